/*
 * Sales screen for one order: it shows the catalog from CatalogViewModel and the shared cart from
 * CartViewModel, swapping between them in one scrolling column. Tapping a product or confirming a
 * scanned SKU adds it through the cart view model, and checkout, clearing and receipt printing act
 * on the cart state. Prices are integer minor units and become text through formatMoney.
 */
package com.example.poscode.ui.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.poscode.ui.cart.CartUiState
import com.example.poscode.ui.cart.CartViewModel
import com.example.poscode.ui.receipt.ReceiptPrinter
import java.util.Locale

/**
 * Minor units shown as money, e.g. 2450 as "24.50".
 */
internal fun formatMoney(minor: Int): String = String.format(Locale.US, "%.2f", minor / 100.0)

/**
 * Both view models come from the caller, so the caller decides which cart instance this screen
 * fills.
 */
@Composable
fun CatalogScreen(
    viewModel: CatalogViewModel,
    cartViewModel: CartViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    val cartState by cartViewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Plain remember state: an open cart view or scan dialog is forgotten when the screen leaves
    // composition.
    var showCart by remember { mutableStateOf(false) }
    var showScan by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Catalog", style = MaterialTheme.typography.headlineSmall)
            TextButton(onClick = { viewModel.refresh() }) { Text("Refresh") }
            IconButton(onClick = { showScan = true }, content = scanIcon)
            IconButton(onClick = { showCart = !showCart }, content = cartIcon)
            // Counts units, not lines: two of one product plus one of another shows Items: 3.
            Text("Items: ${cartState.items.sumOf { it.quantity }}", modifier = Modifier.padding(top = 12.dp))
        }
        // While open, the cart replaces the catalog; tapping the cart icon again switches back.
        if (showCart) {
            CartContent(
                cartState,
                { productId -> cartViewModel.removeItem(productId) },
                { cartViewModel.checkout() }
            )
            Row {
                TextButton(onClick = { cartViewModel.clearCart() }) { Text("Clear cart") }
                // Print receipt and New order appear only when checkout succeeded and left a
                // transaction; if either is missing, neither button shows.
                cartState.lastTransaction?.takeIf { cartState.checkoutSuccess }?.let { transaction ->
                    TextButton(onClick = { ReceiptPrinter(context).printReceipt(transaction) }) { Text("Print receipt") }
                    TextButton(onClick = { cartViewModel.resetCheckout() }) { Text("New order") }
                }
            }
        } else {
            // The spinner and error sit above the chips and list rather than replacing them, so
            // any products the state holds stay visible.
            if (uiState.isLoading) {
                CircularProgressIndicator()
            }
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is marked selected when its id equals selectedCategoryId, so with no
                // match none is marked; the view model decides what the products list holds.
                uiState.categories.forEach { category ->
                    FilterChip(
                        selected = category.id == uiState.selectedCategoryId,
                        onClick = { viewModel.selectCategory(category.id) },
                        label = { Text(category.name) }
                    )
                }
            }
            // A tap anywhere on the card calls addItem with that product.
            uiState.products.forEach { product ->
                Card(modifier = Modifier.fillMaxWidth().clickable { cartViewModel.addItem(product) }) {
                    Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(product.name, fontWeight = FontWeight.Bold)
                        // priceMinor 1999 shows as 19.99; Locale.US keeps the dot as the decimal
                        // separator whatever the device locale is.
                        Text(formatMoney(product.priceMinor))
                    }
                }
            }
        }
    }

    // sku is remembered inside this if, so it starts empty each time the dialog opens.
    if (showScan) {
        // A barcode scanner on the till types the code like a keyboard.
        var sku by remember { mutableStateOf("") }
        // Add trims the code and closes the dialog at once; the product reaches the cart only if
        // findProductBySku invokes the callback.
        AlertDialog(
            onDismissRequest = { showScan = false },
            title = { Text("Scan") },
            text = { OutlinedTextField(sku, { sku = it }, label = { Text("SKU") }, singleLine = true) },
            confirmButton = {
                Button(onClick = {
                    viewModel.findProductBySku(sku.trim()) { cartViewModel.addItem(it) }
                    showScan = false
                }) { Text("Add") }
            },
            dismissButton = { TextButton(onClick = { showScan = false }) { Text("Cancel") } }
        )
    }
}

/**
 * The cart's lines and totals; removing a line takes one unit off it.
 */
@Composable
fun CartContent(
    uiState: CartUiState,
    onRemoveItem: (String) -> Unit,
    onCheckout: () -> Unit
) {
    // Only shows the given state and forwards taps; it holds no state of its own, so the preview
    // can feed it a bare CartUiState.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Cart", style = MaterialTheme.typography.titleMedium)
        // Shows the raw table id, or none when no table is selected.
        Text("Table: ${uiState.selectedTableId ?: "none"}")
        uiState.items.forEach { item ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("${item.quantity}x ${item.productName}")
                Text(formatMoney(item.totalMinor))
                TextButton(onClick = { onRemoveItem(item.productId) }) { Text("Remove ${item.productName}") }
            }
        }
        // All four amounts arrive precomputed in the state; nothing is summed here, and each is
        // formatted from minor units.
        Text("Subtotal: ${formatMoney(uiState.subtotalMinor)}")
        Text("Tax: ${formatMoney(uiState.taxMinor)}")
        Text("Discount: ${formatMoney(uiState.discountMinor)}")
        Text("Total: ${formatMoney(uiState.totalMinor)}", fontWeight = FontWeight.Bold)
        if (uiState.isProcessing) {
            CircularProgressIndicator()
        }
        // After success the button gives way to a message, so the cart cannot be checked out again
        // from here until checkoutSuccess is false; while processing, the button is disabled.
        if (uiState.checkoutSuccess) {
            Text("Order complete")
        } else {
            Button(onClick = onCheckout, enabled = !uiState.isProcessing) { Text("Checkout") }
        }
    }
}

/**
 * Icon content for IconButton; the content descriptions are what accessibility services read
 * aloud.
 */
internal val scanIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.QrCodeScanner,
        contentDescription = "Scan"
    )
}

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
