/*
 * Reads and writes AndroidEventsResponse as a JSON object with one events array. Each element is
 * handed to whatever adapter Moshi supplies for AndroidBridgeEvent. Unknown keys are skipped. If
 * the events value is missing or null, the parse fails.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AndroidEventsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AndroidEventsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * The adapter is looked up with the parameterized List<AndroidBridgeEvent> type, so Moshi
   * returns an adapter that converts each element as well as the list.
   */
  private val listOfAndroidBridgeEventAdapter: JsonAdapter<List<AndroidBridgeEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AndroidBridgeEvent::class.java),
      emptySet(), "events")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AndroidEventsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AndroidEventsResponse {
    var events: List<AndroidBridgeEvent>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // events is the only known name, at index 0. If it appears twice, the last array wins.
        0 -> events = listOfAndroidBridgeEventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} throws missingProperty here, while an empty array produces an empty list.
    return AndroidEventsResponse(
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AndroidEventsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    listOfAndroidBridgeEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
