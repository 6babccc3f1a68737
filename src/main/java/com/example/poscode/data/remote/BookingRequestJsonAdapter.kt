/*
 * Converts BookingRequest objects to and from JSON for Moshi. fromJson matches each key to an
 * index through options, reads values with the shared String, Int and nullable String adapters,
 * then builds the object. toJson writes the same ten keys back in a fixed order. A bitmask records
 * whether preorder appeared, and that picks between the plain constructor and a cached defaults
 * constructor. Required fields that are null or missing throw instead of yielding a partial
 * object.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class BookingRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingRequest>() {
  /**
   * The key order here fixes the indices selectName returns, so it must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerName", "customerPhone",
      "customerEmail", "date", "time", "partySize", "seating", "channel", "prepay", "preorder")

  /**
   * One adapter serves all eight required String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "partySize")

  /**
   * Used only for preorder, whose JSON null is kept as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "preorder")

  /**
   * Caches the reflective defaults constructor so the lookup runs only while this is still null.
   */
  @Volatile
  private var constructorRef: Constructor<BookingRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BookingRequest").append(')') }

  override fun fromJson(reader: JsonReader): BookingRequest {
    var customerName: String? = null
    var customerPhone: String? = null
    var customerEmail: String? = null
    var date: String? = null
    var time: String? = null
    var partySize: Int? = null
    var seating: String? = null
    var channel: String? = null
    var prepay: String? = null
    var preorder: String? = null
    // -1 sets every bit. Bit 9 (0x200) stands for preorder and stays set while preorder is unread,
    // which means its default should be used.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value. A required field given an explicit JSON null
    // throws at once via unexpectedNull, before any missing-field check.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customerName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerName", "customerName", reader)
        1 -> customerPhone = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerPhone", "customerPhone", reader)
        2 -> customerEmail = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerEmail", "customerEmail", reader)
        3 -> date = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("date", "date", reader)
        4 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        5 -> partySize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partySize",
            "partySize", reader)
        6 -> seating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seating",
            "seating", reader)
        7 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        8 -> prepay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepay", "prepay",
            reader)
        9 -> {
          // Clear the default bit so the explicitly read value (even null) is used.
          preorder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x200).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -513 is -1 with only bit 9 cleared (-1 and not 512), so this branch runs exactly when
    // preorder was read and the plain constructor can take it directly.
    if (mask0 == -513) {
      return BookingRequest(
        customerName = customerName ?: throw Util.missingProperty("customerName", "customerName",
            reader),
        customerPhone = customerPhone ?: throw Util.missingProperty("customerPhone",
            "customerPhone", reader),
        customerEmail = customerEmail ?: throw Util.missingProperty("customerEmail",
            "customerEmail", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        partySize = partySize ?: throw Util.missingProperty("partySize", "partySize", reader),
        seating = seating ?: throw Util.missingProperty("seating", "seating", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        prepay = prepay ?: throw Util.missingProperty("prepay", "prepay", reader),
        preorder = preorder
      )
    } else {
      // Reads the volatile field once into a local so the null check and the use see the same
      // value.
      val localConstructorRef = this.constructorRef
      // The parameter types are the ten properties, then the Int mask and the marker type, which
      // is the shape of the constructor that applies defaults.
      val constructor = localConstructorRef ?: BookingRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each do the lookup and store; they find the same constructor,
        // so the last write changes nothing.
        this.constructorRef = it 
      }
      // With bit 9 still set in mask0, the constructor ignores the preorder argument (null here)
      // and applies its default. The trailing null fills the marker slot.
      return constructor.newInstance(
          customerName ?: throw Util.missingProperty("customerName", "customerName", reader),
          customerPhone ?: throw Util.missingProperty("customerPhone", "customerPhone", reader),
          customerEmail ?: throw Util.missingProperty("customerEmail", "customerEmail", reader),
          date ?: throw Util.missingProperty("date", "date", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          partySize ?: throw Util.missingProperty("partySize", "partySize", reader),
          seating ?: throw Util.missingProperty("seating", "seating", reader),
          channel ?: throw Util.missingProperty("channel", "channel", reader),
          prepay ?: throw Util.missingProperty("prepay", "prepay", reader),
          preorder,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null object instead of writing JSON null; writing null needs this adapter wrapped
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BookingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerName")
    stringAdapter.toJson(writer, value_.customerName)
    writer.name("customerPhone")
    stringAdapter.toJson(writer, value_.customerPhone)
    writer.name("customerEmail")
    stringAdapter.toJson(writer, value_.customerEmail)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("partySize")
    intAdapter.toJson(writer, value_.partySize)
    writer.name("seating")
    stringAdapter.toJson(writer, value_.seating)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("prepay")
    stringAdapter.toJson(writer, value_.prepay)
    // The preorder key is always written, but whether a null value appears in the output depends
    // on the writer's serializeNulls setting.
    writer.name("preorder")
    nullableStringAdapter.toJson(writer, value_.preorder)
    writer.endObject()
  }
}
