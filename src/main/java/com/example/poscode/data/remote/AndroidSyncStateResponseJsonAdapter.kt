/*
 * Converts an AndroidSyncStateResponse to and from a JSON object with seven keys, using one
 * delegate adapter per field type, each looked up once from the Moshi instance passed to the
 * constructor. fromJson reads keys in any order into local variables and skips unknown keys. It
 * rejects an explicit null as soon as it is read, and it rejects an absent required key only after
 * the object ends. Only tableReadyDeliveries may be absent: a bit mask records whether it was
 * seen. That choice sends construction either to a direct constructor call or to a reflective
 * defaults constructor cached in constructorRef, while toJson writes all seven keys in a fixed
 * order.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AndroidSyncStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AndroidSyncStateResponse>() {
    /**
     * Maps incoming key names to indices 0 to 6 in the order listed in init; fromJson's when
     * branches depend on that order, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options

    /**
     * Shared by tenantId and venueId; the single lookup is labelled with the first name only.
     */
    private val stringAdapter: JsonAdapter<String>

    private val listOfTableResponseAdapter: JsonAdapter<List<TableResponse>>

    private val listOfArrivalAlertResponseAdapter: JsonAdapter<List<ArrivalAlertResponse>>

    /**
     * Decodes tableReadyDeliveries as untyped maps, so values arrive in Moshi's generic shapes
     * (maps, lists, strings, doubles, booleans) rather than as a model class.
     */
    private val listOfMapOfStringNullableAnyAdapter: JsonAdapter<List<Map<String, Any?>>>

    private val listOfAndroidDeviceResponseAdapter: JsonAdapter<List<AndroidDeviceResponse>>

    private val listOfAndroidBridgeEventAdapter: JsonAdapter<List<AndroidBridgeEvent>>

    @Volatile
    private var constructorRef: Constructor<AndroidSyncStateResponse>? =
        null

    init {
        this.options = JsonReader.Options.of(
            "tenantId",
            "venueId",
            "tables",
            "arrivalAlerts",
            "tableReadyDeliveries",
            "devices",
            "events",
        )

        this.stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "tenantId",
        )

        this.listOfTableResponseAdapter = moshi.adapter<List<TableResponse>>(
            Types.newParameterizedType(
                List::class.java,
                TableResponse::class.java,
            ),
            emptySet(),
            "tables",
        )

        this.listOfArrivalAlertResponseAdapter = moshi.adapter<List<ArrivalAlertResponse>>(
            Types.newParameterizedType(
                List::class.java,
                ArrivalAlertResponse::class.java,
            ),
            emptySet(),
            "arrivalAlerts",
        )

        this.listOfMapOfStringNullableAnyAdapter =
            moshi.adapter<List<Map<String, Any?>>>(
                Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Any::class.java,
                    ),
                ),
                emptySet(),
                "tableReadyDeliveries",
            )

        this.listOfAndroidDeviceResponseAdapter = moshi.adapter<List<AndroidDeviceResponse>>(
            Types.newParameterizedType(
                List::class.java,
                AndroidDeviceResponse::class.java,
            ),
            emptySet(),
            "devices",
        )

        this.listOfAndroidBridgeEventAdapter = moshi.adapter<List<AndroidBridgeEvent>>(
            Types.newParameterizedType(
                List::class.java,
                AndroidBridgeEvent::class.java,
            ),
            emptySet(),
            "events",
        )
    }

    public override fun toString(): String {
        // Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of the type
        // name and 1 closing parenthesis.
        val stringBuilder = StringBuilder(46)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("AndroidSyncStateResponse")
        stringBuilder.append(')')

        return stringBuilder.toString()
    }

    public override fun fromJson(reader: JsonReader): AndroidSyncStateResponse {
        var tenantId: String? = null
        var venueId: String? = null
        var tables: List<TableResponse>? = null
        var arrivalAlerts: List<ArrivalAlertResponse>? = null
        var tableReadyDeliveries: List<Map<String, Any?>>? = null
        var devices: List<AndroidDeviceResponse>? = null
        var events: List<AndroidBridgeEvent>? = null

        // Starts with all 32 bits set. Only bit 4 (0x10, the position of tableReadyDeliveries
        // among the constructor parameters) is ever cleared, and a bit still set later tells the
        // defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, since each branch just
            // reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tenantId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once with unexpectedNull, while a key
                    // that never appears is caught after endObject with missingProperty; the other
                    // required fields follow the same pattern.
                    if (tenantId == null) {
                        throw Util.unexpectedNull("tenantId", "tenantId", reader)
                    }
                }

                1 -> {
                    venueId = stringAdapter.fromJson(reader)
                    if (venueId == null) {
                        throw Util.unexpectedNull("venueId", "venueId", reader)
                    }
                }

                2 -> {
                    tables = listOfTableResponseAdapter.fromJson(reader)
                    if (tables == null) {
                        throw Util.unexpectedNull("tables", "tables", reader)
                    }
                }

                3 -> {
                    arrivalAlerts = listOfArrivalAlertResponseAdapter.fromJson(reader)
                    if (arrivalAlerts == null) {
                        throw Util.unexpectedNull("arrivalAlerts", "arrivalAlerts", reader)
                    }
                }

                4 -> {
                    tableReadyDeliveries = listOfMapOfStringNullableAnyAdapter.fromJson(reader)
                    if (tableReadyDeliveries == null) {
                        throw Util.unexpectedNull(
                            "tableReadyDeliveries",
                            "tableReadyDeliveries",
                            reader,
                        )
                    }

                    // Clears bit 4: -1 and not 0x10 gives -17 (0xFFFFFFEF), which the check after
                    // endObject reads as the key having been present.
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    devices = listOfAndroidDeviceResponseAdapter.fromJson(reader)
                    if (devices == null) {
                        throw Util.unexpectedNull("devices", "devices", reader)
                    }
                }

                6 -> {
                    events = listOfAndroidBridgeEventAdapter.fromJson(reader)
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -17 means tableReadyDeliveries was read, so every argument is known; -1 means it was
        // absent and its default must be supplied through the reflective path.
        if (mask == -17) {
            // All parameters with defaults are set, invoke the constructor directly
            if (tenantId == null) {
                throw Util.missingProperty("tenantId", "tenantId", reader)
            }
            if (venueId == null) {
                throw Util.missingProperty("venueId", "venueId", reader)
            }
            if (tables == null) {
                throw Util.missingProperty("tables", "tables", reader)
            }
            if (arrivalAlerts == null) {
                throw Util.missingProperty("arrivalAlerts", "arrivalAlerts", reader)
            }

            if (devices == null) {
                throw Util.missingProperty("devices", "devices", reader)
            }
            if (events == null) {
                throw Util.missingProperty("events", "events", reader)
            }
            // The !! on tableReadyDeliveries cannot fail here, because the mask only reaches -17
            // after the branch that already rejected a null value for that key.
            return AndroidSyncStateResponse(
                tenantId = tenantId,
                venueId = venueId,
                tables = tables,
                arrivalAlerts = arrivalAlerts,
                tableReadyDeliveries = tableReadyDeliveries!!,
                devices = devices,
                events = events,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<AndroidSyncStateResponse>? = constructorRef
            // The lookup runs only for the first object missing tableReadyDeliveries; later calls
            // reuse the cached constructor.
            if (localConstructor == null) {
                // Parameters are the seven fields in declaration order, then the Int bit mask and
                // the marker type that select the defaults constructor over the primary one; any
                // change to the response class's parameters must be mirrored in this list.
                localConstructor =
                    AndroidSyncStateResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        kotlin.collections.List::class.java,
                        kotlin.collections.List::class.java,
                        kotlin.collections.List::class.java,
                        kotlin.collections.List::class.java,
                        kotlin.collections.List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }

            if (tenantId == null) {
                throw Util.missingProperty("tenantId", "tenantId", reader)
            }
            if (venueId == null) {
                throw Util.missingProperty("venueId", "venueId", reader)
            }
            if (tables == null) {
                throw Util.missingProperty("tables", "tables", reader)
            }
            if (arrivalAlerts == null) {
                throw Util.missingProperty("arrivalAlerts", "arrivalAlerts", reader)
            }

            if (devices == null) {
                throw Util.missingProperty("devices", "devices", reader)
            }
            if (events == null) {
                throw Util.missingProperty("events", "events", reader)
            }
            // tableReadyDeliveries is passed as null and replaced by its default because bit 4 of
            // mask is still set; the trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                tenantId,
                venueId,
                tables,
                arrivalAlerts,
                tableReadyDeliveries,
                devices,
                events,
                mask,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AndroidSyncStateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including tableReadyDeliveries, so output read back by fromJson
        // takes the direct-constructor path.
        writer.beginObject()
        writer.name("tenantId")
        stringAdapter.toJson(writer, value_.tenantId)

        writer.name("venueId")
        stringAdapter.toJson(writer, value_.venueId)

        writer.name("tables")
        listOfTableResponseAdapter.toJson(writer, value_.tables)

        writer.name("arrivalAlerts")
        listOfArrivalAlertResponseAdapter.toJson(writer, value_.arrivalAlerts)

        writer.name("tableReadyDeliveries")
        listOfMapOfStringNullableAnyAdapter.toJson(writer, value_.tableReadyDeliveries)

        writer.name("devices")
        listOfAndroidDeviceResponseAdapter.toJson(writer, value_.devices)

        writer.name("events")
        listOfAndroidBridgeEventAdapter.toJson(writer, value_.events)

        writer.endObject()
    }
}
