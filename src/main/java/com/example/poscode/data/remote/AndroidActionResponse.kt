/*
 * Response wrapper carrying the single bridge event returned for an action.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidActionResponse(
    val event: AndroidBridgeEvent
)
