/*
 * Holds the catalog screen's immutable state; each field defaults to empty, unselected, not
 * loading, or without error.
 */
package com.example.poscode.ui.catalog

import com.example.poscode.domain.model.Category
import com.example.poscode.domain.model.Product

data class CatalogUiState(
    val categories: List<Category> = emptyList(),
    val products: List<Product> = emptyList(),
    val selectedCategoryId: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
