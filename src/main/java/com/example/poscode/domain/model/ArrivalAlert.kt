package com.example.poscode.domain.model

/**
 * A guest with a booking who has reported arriving; the position is where they reported from.
 */
data class ArrivalAlert(
    val bookingId: String,
    val customerName: String,
    val tableLabel: String,
    val notifiedLatitude: Double?,
    val notifiedLongitude: Double?
)
