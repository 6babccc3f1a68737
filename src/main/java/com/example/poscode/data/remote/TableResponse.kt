/*
 * Holds one dining table as read from the remote API, with its floor-plan position and size,
 * status, optional assigned server and booking, and turn timing.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this adapter at compile time, and a missing non-null field such as x,
 * expectedTurnMinutes or arrived makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class TableResponse(
    val id: String,
    val label: String,
    val status: String,
    @Json(name = "assignedServerId") val assignedServerId: String?,
    @Json(name = "assignedServerName") val assignedServerName: String?,
    val booking: BookingResponse?,
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float,
    @Json(name = "statusChangedAt") val statusChangedAt: String?,
    @Json(name = "expectedTurnMinutes") val expectedTurnMinutes: Int,
    val arrived: Boolean
)
