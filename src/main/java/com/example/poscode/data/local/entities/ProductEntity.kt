/*
 * Holds the Room row for a product and the field-for-field mappers to and from the domain Product,
 * so neither direction changes any value.
 */
package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.poscode.domain.model.Product

/**
 * categoryId is a plain column because the annotation declares no foreign key, so Room does not
 * check that the category row exists.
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

fun ProductEntity.toDomain(): Product = Product(
    id = id,
    categoryId = categoryId,
    name = name,
    description = description,
    priceMinor = priceMinor,
    imageUrl = imageUrl,
    sku = sku,
    isAvailable = isAvailable
)

fun Product.toEntity(): ProductEntity = ProductEntity(
    id = id,
    categoryId = categoryId,
    name = name,
    description = description,
    priceMinor = priceMinor,
    imageUrl = imageUrl,
    sku = sku,
    isAvailable = isAvailable
)
