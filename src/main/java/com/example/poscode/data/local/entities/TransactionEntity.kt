package com.example.poscode.data.local.entities

/**
 * Money fields are Int minor units; status is a plain string.
 */
data class TransactionEntity(
    val id: String,
    val tableId: String?,
    val subtotalMinor: Int,
    val taxMinor: Int,
    val discountMinor: Int,
    val totalMinor: Int,
    val status: String,
    val createdAt: Long
)
