/*
 * Holds the booking details read back from the server through Moshi, including its bookingId and
 * start time.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingResponse(
    val bookingId: String,
    val customerName: String,
    val customerPhone: String,
    val customerEmail: String,
    val partySize: Int,
    val startsAt: String,
)
