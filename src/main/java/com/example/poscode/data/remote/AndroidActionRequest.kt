/*
 * JSON request body naming a device, an action and optional string details.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidActionRequest(
    val deviceId: String,
    val action: String,
    val detail: Map<String, String> = emptyMap()
)
