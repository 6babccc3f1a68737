/*
 * Keeps at most one Socket.IO connection to the API gateway and republishes each "domain_event"
 * payload as a string-keyed map on a shared flow. connect builds and starts the socket, and
 * disconnect closes it and clears the reference so a later connect starts fresh. Collectors of
 * events receive only events emitted while they are subscribed. Payloads arrive as JSONObject and
 * are turned into maps with Moshi.
 */
package com.example.poscode.data.repository

import android.util.Log
import com.example.poscode.BuildConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

@Singleton
class RealtimeSyncManager @Inject constructor(
    private val moshi: Moshi,
) {

    /**
     * Null before connect creates a socket and again after disconnect.
     */
    private var socket: Socket? = null

    /**
     * With no replay, events emitted while nothing collects are lost; the ten extra slots let
     * tryEmit succeed while slow collectors catch up, and tryEmit returns false once they are
     * full.
     */
    private val _events = MutableSharedFlow<Map<String, Any>>(extraBufferCapacity = 10)
    val events: SharedFlow<Map<String, Any>> = _events.asSharedFlow()

    fun connect(deviceId: String, tenantId: String, venueId: String) {
        // A socket that is connected, connecting or reconnecting is kept; disconnect clears it.
        if (socket != null) return
        
        try {
            // Determine gateway Base URL without "/v1/" trailing
            val baseUrl = BuildConfig.API_BASE_URL.replace("/v1/", "")
            val options = IO.Options().apply {
                query = "deviceId=$deviceId&tenantId=$tenantId&venueId=$venueId"
                // Only the websocket transport is used, with no HTTP long-polling; reconnection
                // lets the client retry after drops without another connect call.
                transports = arrayOf("websocket")
                reconnection = true
            }
            
            socket = IO.socket(baseUrl, options)
            
            socket?.on(Socket.EVENT_CONNECT) {
                Log.i("RealtimeSyncManager", "Connected to WebSocket gateway")
            }
            
            socket?.on("domain_event") { args ->
                val data = args.getOrNull(0)
                if (data is JSONObject) {
                    val map = jsonToMap(data)
                    Log.d("RealtimeSyncManager", "Received domain event: ${map["type"]}")
                    // tryEmit is used because the socket callback cannot suspend.
                    _events.tryEmit(map)
                }
            }
            
            socket?.on(Socket.EVENT_DISCONNECT) {
                Log.w("RealtimeSyncManager", "Disconnected from WebSocket gateway")
            }
            
            socket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
                Log.e("RealtimeSyncManager", "WebSocket connection error: ${args.getOrNull(0)}")
            }
            
            socket?.connect()
        } catch (e: Exception) {
            Log.e("RealtimeSyncManager", "Failed to initialize WebSocket", e)
        }
    }

    fun disconnect() {
        // When socket is null, this only leaves the field null.
        socket?.disconnect()
        socket = null
    }

    private fun jsonToMap(json: JSONObject): Map<String, Any> {
        // A new adapter is built on every call.
        val jsonAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
        // The JSONObject is serialized to text and parsed by Moshi; a null result becomes an empty
        // map.
        return jsonAdapter.fromJson(json.toString()) ?: emptyMap()
    }
}
