/*
 * Holds one product's catalog data; price is an Int, and new products default to available with no
 * image or SKU.
 */
package com.example.poscode.domain.model

data class Product(
    val id: String,
    val categoryId: String,
    val name: String,
    val description: String?,
    val priceMinor: Int,
    val imageUrl: String? = null,
    val sku: String? = null,
    val isAvailable: Boolean = true
)
