/*
 * Carries one transaction for syncing to the remote side, and @Json maps tableId, totalMinor and
 * createdAt to snake_case keys.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionSyncRequest(
    val id: String,
    @Json(name = "table_id") val tableId: String?,
    @Json(name = "total_minor") val totalMinor: Int,
    val status: String,
    @Json(name = "created_at") val createdAt: String
)
