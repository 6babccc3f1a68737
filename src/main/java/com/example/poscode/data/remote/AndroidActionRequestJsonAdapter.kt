/*
 * Converts AndroidActionRequest to and from JSON with Moshi. It matches keys by fixed index
 * through options and hands each value to a shared string or map adapter. Reading requires
 * deviceId and action. When detail is absent, the object is built through Kotlin's
 * default-argument constructor, which is found by reflection once and cached, so detail gets its
 * declared empty default. Writing always emits all three keys.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidActionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AndroidActionRequest>() {
    /**
     * The index order here (0 deviceId, 1 action, 2 detail) must match the when branches in
     * fromJson; reordering one without the other maps values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "action",
        "detail"
    )

    /**
     * Reused for both the deviceId and action values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "detail")

    /**
     * Holds the reflected default-argument constructor after its first lookup; being volatile, a
     * value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AndroidActionRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AndroidActionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AndroidActionRequest {
        var deviceId: String? = null
        var action: String? = null
        var detail: Map<String, String>? = null
        // Each set bit marks a parameter that should take its default; only bit 2 (value 4, for
        // detail) is ever cleared below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while an absent key is caught only after
                    // the loop through missingProperty.
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                1 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                }
                2 -> {
                    // A null detail is rejected rather than replaced by the empty default.
                    detail = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
                    // $mask is inverted
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -5, every bit but bit 2, meaning detail was read and the plain constructor
        // suffices. For example, {"deviceId":"d","action":"a"} leaves mask0 at -1 and takes the
        // else branch.
        if (mask0 == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AndroidActionRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                detail = detail as Map<String, String>
            )
        } else {
            // Looks up the constructor taking the three fields, the mask and a marker, and stores
            // it so later calls skip the reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AndroidActionRequest> =
                this.constructorRef ?:
                    AndroidActionRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            // With detail null and bit 2 set in mask0, the constructor substitutes emptyMap(); the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                detail,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AndroidActionRequest?) {
        // Null values are refused; callers must wrap the adapter with nullSafe() to write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("detail")
        // detail is always written, as {} when empty.
        mapOfStringStringAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }
}
