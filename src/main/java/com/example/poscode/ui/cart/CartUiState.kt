/*
 * Holds the cart screen's state: line items, money in minor units, the chosen table, checkout
 * progress and the transaction that checkout produced.
 */
package com.example.poscode.ui.cart

import com.example.poscode.domain.model.Transaction
import com.example.poscode.domain.model.TransactionItem

data class CartUiState(
    val items: List<TransactionItem> = emptyList(),
    val subtotalMinor: Int = 0,
    val taxMinor: Int = 0,
    val discountMinor: Int = 0,
    val totalMinor: Int = 0,
    val selectedTableId: String? = null,
    val isProcessing: Boolean = false,
    val checkoutSuccess: Boolean = false,
    val lastTransaction: Transaction? = null
)
