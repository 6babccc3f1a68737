/*
 * Bundles a venue's sync snapshot: its tables, arrival alerts, devices and events, plus
 * tableReadyDeliveries as untyped maps that default to an empty list.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidSyncStateResponse(
    val tenantId: String,
    val venueId: String,
    val tables: List<TableResponse>,
    val arrivalAlerts: List<ArrivalAlertResponse>,
    val tableReadyDeliveries: List<Map<String, Any?>> = emptyList(),
    val devices: List<AndroidDeviceResponse>,
    val events: List<AndroidBridgeEvent>,
)
