package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Price is held as an Int count of minor units, not a decimal amount.
 */
@Entity(tableName = "products")
data class ProductEntity(
    @PrimaryKey val id: String,
    val categoryId: String,
    val name: String,
    val description: String?,
    val priceMinor: Int,
    val imageUrl: String?,
    val sku: String?,
    val isAvailable: Boolean
)
