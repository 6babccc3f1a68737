/*
 * Holds the staff account nested under user in the login response; every field in it is required.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffAccountResponse(
    val id: String,
    val username: String,
    val email: String,
    @Json(name = "fullName") val fullName: String,
    val role: String,
)
