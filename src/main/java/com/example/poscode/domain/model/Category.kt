/*
 * A catalog category; the catalog screen shows its name as a filter chip.
 */
package com.example.poscode.domain.model

data class Category(
    val id: String,
    val name: String,
    val imageUrl: String?
)
