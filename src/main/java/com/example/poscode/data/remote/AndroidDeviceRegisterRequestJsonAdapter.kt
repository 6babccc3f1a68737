/*
 * Reads and writes AndroidDeviceRegisterRequest as JSON, taking care to keep the Kotlin default
 * for pushToken when the key is absent. While parsing, fromJson clears a bit in mask0 if pushToken
 * appears. After the object closes, the mask picks the path: either a direct constructor call, or
 * a reflective call to the defaults-aware constructor, which is cached in constructorRef.
 * deviceId, deviceName and appVersion are required and non-null in both paths.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidDeviceRegisterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AndroidDeviceRegisterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
        "deviceName",
        "appVersion",
        "pushToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceId")

    /**
     * Unlike stringAdapter, this adapter lets an explicit JSON null through, so a pushToken
     * written as null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "pushToken")

    /**
     * This holds the defaults-aware constructor after its first lookup. Two threads may both look
     * it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AndroidDeviceRegisterRequest>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AndroidDeviceRegisterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AndroidDeviceRegisterRequest {
        var deviceId: String? = null
        var deviceName: String? = null
        var appVersion: String? = null
        var pushToken: String? = null
        // Every bit starts set, meaning every defaulted parameter is taken as absent; bit 3 (value
        // 8) stands for pushToken, the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId", reader)
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName"
                        , "deviceName", reader)
                2 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appVersion", "appVersion", reader)
                3 -> {
                    pushToken = nullableStringAdapter.fromJson(reader)
                    // Seeing the key, even with a null value, clears bit 3: -1 and 0xfffffff7
                    // gives 0xfffffff7, which is -9 as an Int.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"deviceId":"a","deviceName":"b","appVersion":"c","pushToken":null} leaves
        // mask0 at -9 and takes this direct path with pushToken null. The same JSON without
        // pushToken leaves mask0 at -1 and goes to the reflective path below.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AndroidDeviceRegisterRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName",
                        reader),
                appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
                        reader),
                pushToken = pushToken
            )
        }
        // The lookup matches Kotlin's defaults constructor: the four String parameters, then an
        // Int bit mask, then a DEFAULT_CONSTRUCTOR_MARKER parameter.
        val localConstructor: Constructor<AndroidDeviceRegisterRequest> = this.constructorRef ?:
                AndroidDeviceRegisterRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The required fields are checked as arguments are evaluated, so a missing one throws
        // before the constructor runs. The set bit 3 in mask0 tells the constructor to apply
        // pushToken's default, and null fills the marker slot.
        return localConstructor.newInstance(
            deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
            appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            pushToken,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AndroidDeviceRegisterRequest?) {
        // A null request is refused; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        // A null pushToken is sent to the writer as a null value, so whether the key appears in
        // the output follows the writer's serializeNulls setting.
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, value.pushToken)
        writer.endObject()
    }
}
