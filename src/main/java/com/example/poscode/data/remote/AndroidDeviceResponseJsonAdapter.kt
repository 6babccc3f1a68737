/*
 * Converts AndroidDeviceResponse to and from a JSON object. The keys may arrive in any order, and
 * they are written back in the same fixed order as the constructor. fromJson first collects each
 * value into a nullable local and builds the object only after the whole JSON object has been
 * read. It throws if a required field is missing or null. pushToken uses its own adapter so that a
 * null value is kept instead of rejected.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AndroidDeviceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AndroidDeviceResponse>() {
  /**
   * selectName returns the position of a matched name in this list (0 to 7), so the branches in
   * fromJson must keep this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceName",
      "tenantId", "venueId", "platform", "appVersion", "pushToken", "lastSeenAt")

  /**
   * This adapter is shared by the seven non-nullable string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pushToken")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AndroidDeviceResponse").append(')') }

  /**
   * Each local starts as null, so a null left after the loop means the key never appeared. If a
   * key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): AndroidDeviceResponse {
    var deviceId: String? = null
    var deviceName: String? = null
    var tenantId: String? = null
    var venueId: String? = null
    var platform: String? = null
    var appVersion: String? = null
    var pushToken: String? = null
    var lastSeenAt: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"platform":"android"} makes selectName return 4, which fills platform. If
      // the adapter yields null for a required key, unexpectedNull is thrown at once.
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceId", "deviceId", reader)
        1 -> deviceName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceName", "deviceName", reader)
        2 -> tenantId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tenantId", "tenantId", reader)
        3 -> venueId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("venueId", "venueId", reader)
        4 -> platform = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        5 -> appVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appVersion", "appVersion", reader)
        // A null result is kept here, so an explicit JSON null and a missing key both end up as a
        // null pushToken.
        6 -> pushToken = nullableStringAdapter.fromJson(reader)
        7 -> lastSeenAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastSeenAt", "lastSeenAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object has to be fully consumed before the result is built, so the reader is left after
    // this object for the caller.
    reader.endObject()
    // Missing required fields are checked in constructor order, so the first absent one is the one
    // reported. pushToken needs no check.
    return AndroidDeviceResponse(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
        tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
        venueId = venueId ?: throw Util.missingProperty("venueId", "venueId", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        pushToken = pushToken,
        lastSeenAt = lastSeenAt ?: throw Util.missingProperty("lastSeenAt", "lastSeenAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AndroidDeviceResponse?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("tenantId")
    stringAdapter.toJson(writer, value_.tenantId)
    writer.name("venueId")
    stringAdapter.toJson(writer, value_.venueId)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    // The nullable adapter is used, so a null pushToken passes through without throwing.
    writer.name("pushToken")
    nullableStringAdapter.toJson(writer, value_.pushToken)
    writer.name("lastSeenAt")
    stringAdapter.toJson(writer, value_.lastSeenAt)
    writer.endObject()
  }
}
