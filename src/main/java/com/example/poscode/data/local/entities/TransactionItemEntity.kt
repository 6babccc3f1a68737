package com.example.poscode.data.local.entities

/**
 * Money amounts are held as integer minor units, never as floating point.
 */
data class TransactionItemEntity(
    val id: Long = 0,
    val transactionId: String,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val unitPriceMinor: Int,
    val totalMinor: Int
)
