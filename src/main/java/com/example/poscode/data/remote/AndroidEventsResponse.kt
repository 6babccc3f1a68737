/*
 * Wraps the list of bridge events returned by the server; the list itself is required.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidEventsResponse(
    val events: List<AndroidBridgeEvent>,
)
