/*
 * Request body naming the staff member who claims a table; both fields are required.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimTableRequest(
    @Json(name = "staffId") val staffId: String,
    @Json(name = "staffName") val staffName: String,
)
