/*
 * Reads and writes AndroidDeviceRegisterResponse as a JSON object holding one key, device. The
 * nested object goes to the AndroidDeviceResponse adapter that Moshi supplies. Unknown keys are
 * skipped, and a null or absent device throws.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AndroidDeviceRegisterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AndroidDeviceRegisterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    /**
     * How the nested object is parsed, and which of its fields are required, is decided by
     * whatever adapter Moshi returns for AndroidDeviceResponse.
     */
    private val androidDeviceResponseAdapter: JsonAdapter<AndroidDeviceResponse> =
            moshi.adapter(AndroidDeviceResponse::class.java, emptySet(), "device")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AndroidDeviceRegisterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AndroidDeviceRegisterResponse {
        var device: AndroidDeviceResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for device fails here with unexpectedNull.
                0 -> device = androidDeviceResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response object with no device key, such as {}, fails here with missingProperty.
        return AndroidDeviceRegisterResponse(
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AndroidDeviceRegisterResponse?) {
        // Writing a null response throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        androidDeviceResponseAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
