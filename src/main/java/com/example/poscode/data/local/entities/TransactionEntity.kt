/*
 * Room row for the transactions table, with Int amount columns, a plain-text status, a nullable
 * table id and a Long creation time.
 */
package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey val id: String,
    val tableId: String?,
    val subtotalMinor: Int,
    val taxMinor: Int,
    val discountMinor: Int,
    val totalMinor: Int,
    val status: String,
    val createdAt: Long
)
