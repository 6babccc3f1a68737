package com.example.poscode.ui.auth

/**
 * UI state for login.
 */
data class LoginUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isAuthenticated: Boolean = false
)
