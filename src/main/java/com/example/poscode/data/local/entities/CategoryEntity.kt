package com.example.poscode.data.local.entities

/**
 * Stored form of a Category; fields map one to one.
 */
data class CategoryEntity(
    val id: String,
    val name: String,
    val imageUrl: String?
)
