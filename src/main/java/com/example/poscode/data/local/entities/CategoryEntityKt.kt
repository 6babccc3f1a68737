@file:JvmName("CategoryEntityKt")

package com.example.poscode.data.local.entities

import com.example.poscode.domain.model.Category

/**
 * Straight field copy; toEntity is its inverse, so a round trip changes nothing.
 */
fun CategoryEntity.toDomain(): Category = Category(
    id = id,
    name = name,
    imageUrl = imageUrl
)

fun Category.toEntity(): CategoryEntity = CategoryEntity(
    id = id,
    name = name,
    imageUrl = imageUrl
)
