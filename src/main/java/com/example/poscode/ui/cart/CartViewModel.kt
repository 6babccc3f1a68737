/*
 * Keeps a cart in memory and turns it into a saved transaction. addItem and removeItem edit a copy
 * of the item list and hand it to updateTotals, which recomputes every amount and publishes the
 * new state. checkout reads that state, saves a COMPLETED Transaction, marks any chosen table
 * occupied and sets checkoutSuccess. resetCheckout then returns everything to an empty cart.
 */
package com.example.poscode.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.poscode.data.repository.FloorRepository
import com.example.poscode.data.repository.TransactionRepository
import com.example.poscode.domain.model.Product
import com.example.poscode.domain.model.TableStatus
import com.example.poscode.domain.model.Transaction
import com.example.poscode.domain.model.TransactionItem
import com.example.poscode.domain.model.TransactionStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(
    private val transactionRepository: TransactionRepository,
    private val floorRepository: FloorRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CartUiState())
    val uiState: StateFlow<CartUiState> = _uiState.asStateFlow()

    /**
     * Applied to the subtotal in updateTotals; the tax is truncated toward zero, not rounded.
     */
    private val TAX_RATE = 0.10 // 10%

    fun addItem(product: Product) {
        val currentItems = _uiState.value.items.toMutableList()
        // Items are merged by productId, so each product appears at most once and a repeated add
        // raises its quantity.
        val existingItemIndex = currentItems.indexOfFirst { it.productId == product.id }

        if (existingItemIndex != -1) {
            val existingItem = currentItems[existingItemIndex]
            // The line total is rebuilt from the stored unit price, e.g. quantity 2 at 250 becomes
            // 3 with total 750, so a later change to the product's price does not reprice this
            // line.
            currentItems[existingItemIndex] = existingItem.copy(
                quantity = existingItem.quantity + 1,
                totalMinor = (existingItem.quantity + 1) * existingItem.unitPriceMinor
            )
        } else {
            val newItem = TransactionItem(
                productId = product.id,
                productName = product.name,
                quantity = 1,
                unitPriceMinor = product.priceMinor,
                totalMinor = product.priceMinor
            )
            currentItems.add(newItem)
        }
        updateTotals(currentItems)
    }

    fun removeItem(productId: String) {
        val currentItems = _uiState.value.items.toMutableList()
        val existingItemIndex = currentItems.indexOfFirst { it.productId == productId }

        if (existingItemIndex != -1) {
            val item = currentItems[existingItemIndex]
            // Takes away one unit, and a line at quantity 1 is removed. An unknown productId
            // leaves the items unchanged but still recomputes the totals.
            if (item.quantity > 1) {
                currentItems[existingItemIndex] = item.copy(
                    quantity = item.quantity - 1,
                    totalMinor = (item.quantity - 1) * item.unitPriceMinor
                )
            } else {
                currentItems.removeAt(existingItemIndex)
            }
        }
        updateTotals(currentItems)
    }

    fun clearCart() {
        // Replacing the whole state also drops the selected table, the discount and the checkout
        // flags.
        _uiState.value = CartUiState()
    }

    fun selectTable(tableId: String?) {
        _uiState.value = _uiState.value.copy(selectedTableId = tableId)
    }

    private fun updateTotals(items: List<TransactionItem>) {
        val subtotal = items.sumOf { it.totalMinor }
        // Example: a subtotal of 1999 gives 199.9, truncated to a tax of 199, so the total is 2198
        // minus discountMinor from the current state.
        val tax = (subtotal * TAX_RATE).toInt()
        val total = subtotal + tax - _uiState.value.discountMinor
        
        _uiState.value = _uiState.value.copy(
            items = items,
            subtotalMinor = subtotal,
            taxMinor = tax,
            totalMinor = total
        )
    }

    fun checkout() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isProcessing = true)
            
            // Amounts are copied from the state as updateTotals last computed them, and the id is
            // a fresh random UUID.
            val transaction = Transaction(
                id = UUID.randomUUID().toString(),
                tableId = _uiState.value.selectedTableId,
                items = _uiState.value.items,
                subtotalMinor = _uiState.value.subtotalMinor,
                taxMinor = _uiState.value.taxMinor,
                discountMinor = _uiState.value.discountMinor,
                totalMinor = _uiState.value.totalMinor,
                status = TransactionStatus.COMPLETED,
                createdAt = Date()
            )

            transactionRepository.saveTransaction(transaction)
            
            // The table status changes only when a table was selected, and only after the save
            // call returns.
            _uiState.value.selectedTableId?.let { tableId ->
                floorRepository.updateTableStatus(tableId, TableStatus.OCCUPIED)
            }

            _uiState.value = _uiState.value.copy(
                isProcessing = false,
                checkoutSuccess = true,
                lastTransaction = transaction
            )
        }
    }

    fun resetCheckout() {
        // Called after a finished checkout to start a new sale. It ends with an empty cart and no
        // table selected.
        _uiState.value = _uiState.value.copy(checkoutSuccess = false, lastTransaction = null)
        clearCart()
    }
}
