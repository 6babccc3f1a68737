package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored form of a Category; fields map one to one.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val id: String,
    val name: String,
    val imageUrl: String?
)
