/*
 * Converts ClaimTableRequest to and from a JSON object with keys staffId and staffName. fromJson
 * reads the keys in any order into nullable locals, skipping unknown ones. It then requires both
 * values before constructing. toJson always writes staffId first, then staffName.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimTableRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimTableRequest>() {

    /**
     * Index 0 is staffId and index 1 is staffName, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("staffId", "staffName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "staffId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ClaimTableRequest" + ")"

    override fun fromJson(reader: JsonReader): ClaimTableRequest {
        var staffId: String? = null
        var staffName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A present key with a JSON null value fails here with unexpectedNull, naming the
                // field.
                0 -> staffId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("staffId", "staffId", reader)
                1 -> staffName = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("staffName", "staffName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in step for the next
                    // hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"staffId":"s7"} leaves staffName null, so missingProperty is thrown for
        // staffName.
        return ClaimTableRequest(
            staffId = staffId ?: throw Util.missingProperty("staffId", "staffId", reader),
            staffName = staffName ?: throw Util.missingProperty("staffName", "staffName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClaimTableRequest?) {
        // Null input is refused outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("staffId")
        this.stringAdapter.toJson(writer, value_.staffId)
        writer.name("staffName")
        this.stringAdapter.toJson(writer, value_.staffName)
        writer.endObject()
    }
}
