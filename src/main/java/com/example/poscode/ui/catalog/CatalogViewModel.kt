/*
 * Exposes the catalog screen state as a StateFlow built from repository flows. The category flow
 * is collected for the life of the ViewModel, and each emission picks a selected category and
 * restarts product collection for it. A background loop asks the repository to refresh every 30
 * seconds, and new data reaches the screen through those same flows. Only an explicit refresh
 * reports errors to the state.
 */
package com.example.poscode.ui.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.poscode.data.repository.ProductRepository
import com.example.poscode.domain.model.Product
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CatalogUiState())
    val uiState: StateFlow<CatalogUiState> = _uiState.asStateFlow()

    /**
     * Holds the current product collection so that the next selection can cancel it.
     */
    private var productsJob: Job? = null

    init {
        loadCategories()
        startPolling()
    }

    private fun startPolling() {
        viewModelScope.launch {
            while (isActive) {
                try {
                    productRepository.refreshCategories()
                    productRepository.refreshProducts()
                } catch (e: Exception) {
                    // Failures are ignored; the next poll tries again
                }
                // The delay comes after the refresh, so the first refresh runs at once. The loop
                // ends when viewModelScope is cancelled.
                delay(30_000)
            }
        }
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // isLoading stays true until the category flow first emits.
            _uiState.value = _uiState.value.copy(isLoading = true)
            productRepository.getCategories()
                .collectLatest { categories ->
                    // A refresh keeps the chosen category while it still exists.
                    val selected = _uiState.value.selectedCategoryId?.takeIf { id -> categories.any { it.id == id } }
                        ?: categories.firstOrNull()?.id
                    // For example, if "b" was selected and the new list is [a, c], the selection
                    // falls back to "a".
                    _uiState.value = _uiState.value.copy(
                        categories = categories,
                        selectedCategoryId = selected,
                        isLoading = false
                    )
                    // With an empty list, selected is null and the earlier products stay in state.
                    if (selected != null) {
                        // This runs on every category emission, so an unchanged selection still
                        // restarts product collection.
                        loadProducts(selected)
                    }
                }
        }
    }

    fun selectCategory(categoryId: String) {
        // The id is not checked against the loaded categories.
        _uiState.value = _uiState.value.copy(selectedCategoryId = categoryId)
        loadProducts(categoryId)
    }

    private fun loadProducts(categoryId: String) {
        // Only the selected category's products are collected.
        productsJob?.cancel()
        productsJob = viewModelScope.launch {
            productRepository.getProducts(categoryId)
                .collectLatest { products ->
                    _uiState.value = _uiState.value.copy(products = products)
                }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                productRepository.refreshCategories()
                productRepository.refreshProducts()
                // The error is cleared only after both refreshes succeed. A failure in either one
                // stores the exception message, which may be null.
                _uiState.value = _uiState.value.copy(error = null)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = e.message)
            }
        }
    }

    /**
     * onFound runs once when the current products hold the SKU and never runs when none matches.
     */
    fun findProductBySku(sku: String, onFound: (Product) -> Unit) {
        viewModelScope.launch {
            // first() takes one snapshot, and the SKU must match exactly.
            productRepository.getProducts(null).first().find { it.sku == sku }?.let { onFound(it) }
        }
    }
}
