/*
 * One bridge event: a numeric id, its creation time as text, its source and a free-form payload
 * map.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidBridgeEvent(
    val id: Long,
    val createdAt: String,
    val source: String,
    val event: Map<String, Any?>
)
