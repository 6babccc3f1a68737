package com.example.poscode.ui.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.example.poscode.ui.cart.CartUiState

/**
 * Held in a top-level val so the same lambda instance is reused on every recomposition. The
 * content description gives screen readers a label for the icon-only scan button.
 */
internal val scanIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.QrCodeScanner,
        contentDescription = "Scan"
    )
}

/**
 * Same single shared lambda as the scan icon, with a spoken label for the cart button.
 */
internal val cartIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ShoppingCart,
        contentDescription = "Cart"
    )
}

// Cart content with default state for table "T1" and no-op callbacks
internal val cartContentPreview: @Composable () -> Unit = {
    val previewUiState = CartUiState(
        selectedTableId = "T1"
    )
    CartContent(
        previewUiState,
        {},
        {}
    )
}
