/*
 * Reads and writes AndroidActionResponse as a JSON object whose one required key, event, is handed
 * to the Moshi adapter for AndroidBridgeEvent. Any other keys are skipped on reading, so extra
 * server fields do not fail parsing.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AndroidActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AndroidActionResponse>() {
    /**
     * Only event has an index (0); every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val androidBridgeEventAdapter: JsonAdapter<AndroidBridgeEvent> =
        moshi.adapter(AndroidBridgeEvent::class.java, emptySet(), "event")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AndroidActionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AndroidActionResponse {
        var event: AndroidBridgeEvent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for event throws here; a missing event key throws after
                    // endObject via missingProperty.
                    event = androidBridgeEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                }
            }
        }
        reader.endObject()
        return AndroidActionResponse(
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AndroidActionResponse?) {
        // Writing null throws; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        androidBridgeEventAdapter.toJson(writer, value_.event)
        writer.endObject()
    }
}
