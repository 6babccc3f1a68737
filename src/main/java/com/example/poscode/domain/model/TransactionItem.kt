/*
 * One sale line; the class does not derive totalMinor from quantity and unit price.
 */
package com.example.poscode.domain.model

data class TransactionItem(
    val productId: String,
    val productName: String,
    val quantity: Int,
    val unitPriceMinor: Int,
    val totalMinor: Int
)
