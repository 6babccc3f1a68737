/*
 * Converts BookingResponse to and from a JSON object with six required keys. fromJson reads the
 * object one key at a time, matches each key against the options table, and keeps each value in a
 * local nullable variable. It builds the BookingResponse only after the closing brace, so every
 * field must be present and non-null. toJson writes the same six keys in a fixed order, using one
 * shared String adapter and one Int adapter.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingResponse>() {

    /**
     * The index of each name here is the branch number in fromJson, from 0 for bookingId to 5 for
     * startsAt. Reordering this list without changing the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingId", "customerName", "customerPhone",
            "customerEmail", "partySize", "startsAt")

    /**
     * This one String adapter serves all five string fields, in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bookingId")

    /**
     * Only partySize goes through this adapter, so a JSON string or other non-integer value for
     * that key fails here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "partySize")

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookingResponse" + ")"

    override fun fromJson(reader: JsonReader): BookingResponse {
        var bookingId: String? = null
        var customerName: String? = null
        var customerPhone: String? = null
        var customerEmail: String? = null
        // Null in these locals means "key not seen yet". If a key appears twice, the later value
        // overwrites the earlier one.
        var partySize: Int? = null
        var startsAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails right away with unexpectedNull. A key that is absent
                // is only caught after the loop, by missingProperty.
                0 -> bookingId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bookingId", "bookingId", reader)
                1 -> customerName = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerName", "customerName", reader)
                2 -> customerPhone = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerPhone", "customerPhone", reader)
                3 -> customerEmail = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerEmail", "customerEmail", reader)
                4 -> partySize = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("partySize", "partySize", reader)
                5 -> startsAt = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startsAt", "startsAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key such as "note":{"a":1} returns -1. The name and its whole
                    // value, nested object included, are skipped, and the loop moves on to the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with no partySize key leaves that local null, so construction throws
        // missingProperty naming partySize.
        return BookingResponse(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader
            ),
            customerName = customerName ?: throw Util.missingProperty("customerName",
                "customerName", reader),
            customerPhone = customerPhone ?: throw Util.missingProperty("customerPhone",
                "customerPhone", reader),
            customerEmail = customerEmail ?: throw Util.missingProperty("customerEmail",
                "customerEmail", reader),
            partySize = partySize ?: throw Util.missingProperty("partySize", "partySize", reader
            ),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "startsAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingResponse?) {
        // A null value is rejected here; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        this.stringAdapter.toJson(writer, value_.bookingId)
        writer.name("customerName")
        this.stringAdapter.toJson(writer, value_.customerName)
        writer.name("customerPhone")
        this.stringAdapter.toJson(writer, value_.customerPhone)
        writer.name("customerEmail")
        this.stringAdapter.toJson(writer, value_.customerEmail)
        writer.name("partySize")
        this.intAdapter.toJson(writer, value_.partySize)
        writer.name("startsAt")
        this.stringAdapter.toJson(writer, value_.startsAt)
        writer.endObject()
    }
}
