/*
 * Converts AndroidBridgeEvent to and from a JSON object with the keys id, createdAt, source and
 * event. Moshi supplies the field adapters once, at construction, and both directions reuse them.
 * fromJson accepts the keys in any order and skips unknown ones. It rejects an explicit null, and
 * after the object closes it requires all four keys. toJson writes the same four keys in a fixed
 * order, whatever order the input had.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AndroidBridgeEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AndroidBridgeEvent>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "createdAt",
        "source",
        "event")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * One String adapter serves both createdAt and source; the field name given here is just the
     * one Moshi is asked with.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    /**
     * Values in the event map come from Moshi's general Object adapter, so nested objects arrive
     * as maps, arrays as lists and JSON numbers as Double.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "event")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AndroidBridgeEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): AndroidBridgeEvent {
        // A null in any of these locals means the key has not been read yet, which is what the
        // checks after endObject rely on.
        var id: Long? = null
        var createdAt: String? = null
        var source: String? = null
        var event: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                // A present key with a JSON null value fails here with unexpectedNull, while an
                // absent key fails only later with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt", "createdAt", reader)
                2 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                        "source", reader)
                3 -> event = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("event", "event", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys still unset at this point makes construction throw missingProperty,
        // naming the first one found missing.
        return AndroidBridgeEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AndroidBridgeEvent?) {
        // Writing a null event is refused; callers that need nulls must use nullSafe() on this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("event")
        mapOfStringNullableAnyAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
