/*
 * Room row for one product line of a transaction, holding quantity and integer minor-unit prices;
 * Room assigns id on insert.
 */
package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "transaction_items")
data class TransactionItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val transactionId: String,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val unitPriceMinor: Int,
    val totalMinor: Int
)
