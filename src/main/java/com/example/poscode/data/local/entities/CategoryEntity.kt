/*
 * Maps the categories Room table to the domain Category and back, copying the id, name and
 * nullable image URL field for field.
 */
package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.poscode.domain.model.Category

@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val id: String,
    val name: String,
    val imageUrl: String?
)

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
