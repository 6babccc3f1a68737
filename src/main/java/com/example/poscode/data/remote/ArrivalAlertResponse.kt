/*
 * Holds one arrival alert: three required strings plus optional latitude and longitude.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArrivalAlertResponse(
    val id: String,
    val customerName: String,
    val tableLabel: String,
    val latitude: Double?,
    val longitude: Double?,
)
