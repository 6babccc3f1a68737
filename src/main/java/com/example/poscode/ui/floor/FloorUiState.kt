/*
 * Immutable snapshot of floor screen data: tables, arrival alerts, loading flag and optional error
 * text.
 */
package com.example.poscode.ui.floor

import com.example.poscode.domain.model.ArrivalAlert
import com.example.poscode.domain.model.DiningTable

/**
 * Defaults describe an empty, idle state with a null error.
 */
data class FloorUiState(
    val tables: List<DiningTable> = emptyList(),
    val arrivalAlerts: List<ArrivalAlert> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
