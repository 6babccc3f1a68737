/*
 * Floor view for staff: it lists every table from FloorViewModel with arrival alerts above them,
 * and each card turns its buttons into view-model calls keyed by the table's id. Starting a new
 * order selects the table on the shared CartViewModel before navigating to the catalog, so the
 * cart carries that table. The status menu offers every TableStatus value.
 */
package com.example.poscode.ui.floor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.poscode.domain.model.DiningTable
import com.example.poscode.domain.model.TableStatus
import com.example.poscode.ui.cart.CartViewModel
import com.example.poscode.ui.navigation.Screen

/**
 * Navigation happens here with the passed controller; the view models receive only ids and
 * statuses.
 */
@Composable
fun FloorScreen(
    viewModel: FloorViewModel,
    cartViewModel: CartViewModel,
    navController: NavHostController
) {
    val uiState by viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Floor", style = MaterialTheme.typography.headlineSmall)
            // The venue id is fixed in the call, so this button always refreshes venue-main.
            TextButton(onClick = { viewModel.refresh("venue-main") }) { Text("Refresh") }
            // Opens the reservation route without passing a table.
            TextButton(onClick = { navController.navigate(Screen.Reserve.route) }) { Text("Reserve") }
        }
        if (uiState.isLoading) {
            CircularProgressIndicator()
        }
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Each alert shows the guest and the table label; the reported position is not displayed.
        uiState.arrivalAlerts.forEach { alert ->
            Text(
                "Arrived: ${alert.customerName} for ${alert.tableLabel}",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
        }
        // Each card's callbacks capture its own table.id; for a new order, selectTable runs before
        // navigate, so the catalog opens with the table already set.
        uiState.tables.forEach { table ->
            TableCard(
                table = table,
                onStatus = { viewModel.updateTableStatus(table.id, it) },
                onClaim = { viewModel.claimTable(table.id) },
                onNotifyReady = { viewModel.notifyTableReady(table.id) },
                onNewOrder = {
                    cartViewModel.selectTable(table.id)
                    navController.navigate(Screen.Catalog.route)
                }
            )
        }
    }
}

/**
 * Holds no state except whether its status menu is open; every change goes out through the
 * callbacks, and the card shows the status the view model reports rather than the one picked.
 */
@Composable
private fun TableCard(
    table: DiningTable,
    onStatus: (TableStatus) -> Unit,
    onClaim: () -> Unit,
    onNotifyReady: () -> Unit,
    onNewOrder: () -> Unit
) {
    // Each card keeps its own menu flag.
    var statusMenu by remember { mutableStateOf(false) }
    // The tag is table- plus the label, e.g. table-T4, so UI tests can find a card by its label.
    Card(modifier = Modifier.fillMaxWidth().testTag("table-${table.label}")) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(table.label, fontWeight = FontWeight.Bold)
                Text(table.status.name)
                // Shows the capacity range, e.g. min 2 and max 4 as Seats 2–4.
                Text("Seats ${table.minCapacity}–${table.maxCapacity}")
            }
            // The server and customer lines appear only when those fields are non-null.
            table.assignedServerName?.let { Text("Server: $it") }
            table.customerName?.let { Text("Customer: $it") }
            Row {
                TextButton(onClick = onNewOrder) { Text("New order") }
                TextButton(onClick = onClaim) { Text("Claim") }
                TextButton(onClick = onNotifyReady) { Text("Notify ready") }
                Box {
                    TextButton(onClick = { statusMenu = true }) { Text("Status") }
                    DropdownMenu(expanded = statusMenu, onDismissRequest = { statusMenu = false }) {
                        // entries yields every constant in declaration order; choosing one closes
                        // the menu before the callback runs.
                        TableStatus.entries.forEach { status ->
                            DropdownMenuItem(
                                text = { Text(status.name) },
                                onClick = {
                                    statusMenu = false
                                    onStatus(status)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
