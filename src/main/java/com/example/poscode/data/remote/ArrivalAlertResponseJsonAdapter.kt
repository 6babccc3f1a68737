/*
 * Converts an ArrivalAlertResponse to and from a five-key JSON object through two delegate
 * adapters, one for the three strings and one for the nullable coordinates. fromJson collects keys
 * in any order, skips unknown ones and builds the object once the JSON object closes; toJson
 * writes all five keys in declaration order.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArrivalAlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArrivalAlertResponse>() {
    /**
     * Indices 0 to 4 follow this listing, which fromJson's when branches depend on.
     */
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    /**
     * Uses the boxed Double type so that a JSON null can be read into latitude or longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?>

    init {
        this.options = JsonReader.Options.of(
            "id",
            "customerName",
            "tableLabel",
            "latitude",
            "longitude",
        )

        this.stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

        this.nullableDoubleAdapter = moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "latitude",
        )
    }

    public override fun toString(): String {
        // 42 is the result's exact length: 21 prefix characters, 20 for the type name and 1 for
        // the closing parenthesis.
        val stringBuilder = StringBuilder(42)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("ArrivalAlertResponse")
        stringBuilder.append(')')

        return stringBuilder.toString()
    }

    public override fun fromJson(reader: JsonReader): ArrivalAlertResponse {
        var id: String? = null
        var customerName: String? = null
        var tableLabel: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for a required string fails immediately; an absent key is
                    // only detected at construction below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    customerName = stringAdapter.fromJson(reader)
                    if (customerName == null) {
                        throw Util.unexpectedNull("customerName", "customerName", reader)
                    }
                }

                2 -> {
                    tableLabel = stringAdapter.fromJson(reader)
                    if (tableLabel == null) {
                        throw Util.unexpectedNull("tableLabel", "tableLabel", reader)
                    }
                }

                // Latitude and longitude accept an explicit null and need no presence check; an
                // absent key leaves them null.
                3 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                }

                4 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Each elvis throws missingProperty for a required key that was never seen; for example,
        // an object with only id and customerName fails on tableLabel.
        return ArrivalAlertResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            customerName = customerName ?: throw Util.missingProperty(
                "customerName",
                "customerName",
                reader,
            ),
            tableLabel = tableLabel ?: throw Util.missingProperty(
                "tableLabel",
                "tableLabel",
                reader,
            ),
            latitude = latitude,
            longitude = longitude,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ArrivalAlertResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("customerName")
        stringAdapter.toJson(writer, value_.customerName)

        writer.name("tableLabel")
        stringAdapter.toJson(writer, value_.tableLabel)

        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)

        writer.endObject()
    }
}
