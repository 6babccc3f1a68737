package com.example.poscode.data.local.entities

/**
 * Price is held as an Int count of minor units, not a decimal amount.
 */
data class ProductEntity(
    val id: String,
    val categoryId: String,
    val name: String,
    val description: String?,
    val priceMinor: Int,
    val imageUrl: String?,
    val sku: String?,
    val isAvailable: Boolean
)
