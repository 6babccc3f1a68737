/*
 * Carries a booking request's fields for Moshi JSON conversion; every field is required except
 * preorder, which may be absent or null.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRequest(
    val customerName: String,
    val customerPhone: String,
    val customerEmail: String,
    val date: String,
    val time: String,
    val partySize: Int,
    val seating: String,
    val channel: String,
    val prepay: String,
    val preorder: String? = null, // optional; null when not provided
)
