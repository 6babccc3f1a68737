/*
 * Records one sale, with an optional table, its line items and Int money amounts; createdAt
 * defaults to the moment the object is built.
 */
package com.example.poscode.domain.model

import java.util.Date

data class Transaction(
    val id: String,
    val tableId: String?,
    val items: List<TransactionItem>,
    val subtotalMinor: Int,
    val taxMinor: Int,
    val discountMinor: Int,
    val totalMinor: Int,
    val status: TransactionStatus,
    val createdAt: Date = Date()
)
