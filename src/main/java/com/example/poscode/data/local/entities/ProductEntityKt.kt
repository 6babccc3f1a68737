@file:JvmName("ProductEntityKt")

package com.example.poscode.data.local.entities

import com.example.poscode.domain.model.Product

/**
 * Plain field copy; priceMinor passes through unchanged, with no rounding or conversion.
 */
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
