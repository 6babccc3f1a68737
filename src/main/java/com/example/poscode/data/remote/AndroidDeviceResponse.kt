/*
 * Holds one device record from the server; every field must be present and non-null except
 * pushToken, which may be null.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidDeviceResponse(
    val deviceId: String,
    val deviceName: String,
    val tenantId: String,
    val venueId: String,
    val platform: String,
    val appVersion: String,
    val pushToken: String?,
    val lastSeenAt: String,
)
