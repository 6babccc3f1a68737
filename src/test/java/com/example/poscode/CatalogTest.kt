/*
 * Drives the catalog end to end against the stub backend. A table order is built by tapping and
 * scanning products, priced in the cart, checked out into the local database and the backend, and
 * printed through the recording print manager. Two more tests build a view model or repository by
 * hand over an apiService whose chosen paths fail. They check that a failed catalog refresh shows
 * its message and that a sale whose sync failed goes out with the next one. ResetBackend runs
 * before the compose rule starts MainActivity, so each test begins on the backend's seed.
 */
package com.example.poscode

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.poscode.data.repository.ProductRepository
import com.example.poscode.data.repository.TransactionRepository
import com.example.poscode.domain.model.Transaction
import com.example.poscode.domain.model.TransactionStatus
import com.example.poscode.ui.catalog.CatalogViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingPrintManager::class])
class CatalogTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Adds a product to the cart by typing its SKU into the scan dialog opened from the Scan icon.
     */
    private fun scan(sku: String) {
        rule.onNodeWithContentDescription("Scan").performClick()
        rule.onNodeWithText("SKU").performTextInput(sku)
        rule.onNodeWithText("Add").performClick()
    }

    @Test fun orderForATableFromCatalogToCheckoutAndReceipt() {
        rule.logIn()
        rule.clickOnTable("T2", "New order")
        rule.waitForText("Catalog")

        rule.waitForText("Main Course")
        rule.onNodeWithText("Main Course").performClick()
        rule.waitForText("Beef Tenderloin")
        rule.onNodeWithText("Mushroom Risotto").assertIsDisplayed()
        // While Main Course is chosen, Crispy Calamari must not be listed.
        rule.onAllNodesWithText("Crispy Calamari").assertCountEquals(0)
        // Two taps raise this product's quantity to 2 rather than adding a second line, as the 2x
        // line in the cart shows.
        rule.onNodeWithText("Grilled Salmon").performClick()
        rule.onNodeWithText("Grilled Salmon").performClick()
        rule.onNodeWithText("Drinks").performClick()
        rule.waitForText("Craft IPA")
        rule.onNodeWithText("Craft IPA").performClick()
        // The catalog's refresh brings the product that only the server has.
        rule.onNodeWithText("Desserts").performClick()
        rule.waitForText("Lemon Tart")

        rule.onNodeWithContentDescription("Cart").performClick()
        rule.onNodeWithText("Table: table-2").assertIsDisplayed()
        rule.onNodeWithText("2x Grilled Salmon").assertIsDisplayed()
        // Worked totals: 2 x 24.50 + 7.50 = 56.50, tax 5.65 (a tenth), total 62.15.
        rule.onNodeWithText("Subtotal: 56.50").assertIsDisplayed()
        rule.onNodeWithText("Tax: 5.65").assertIsDisplayed()
        rule.onNodeWithText("Total: 62.15").assertIsDisplayed()
        // Removing takes off one unit, not the whole line: 24.50 + 7.50 = 32.00, tax 3.20, total
        // 35.20.
        rule.onNodeWithText("Remove Grilled Salmon").performClick()
        rule.onNodeWithText("Subtotal: 32.00").assertIsDisplayed()
        rule.onNodeWithText("Tax: 3.20").assertIsDisplayed()
        rule.onNodeWithText("Total: 35.20").assertIsDisplayed()

        // A SKU that matches no product adds nothing, which the later item count of 3 bears out.
        scan("NOPE-404")
        scan("DESS-001")
        rule.waitForText("1x Chocolate Lava Cake")
        // Products that a refresh stores again do not add the scanned product a second time.
        rule.onNodeWithText("Refresh").performClick()
        // The timeout exception is the pass: no 2x line may appear within two seconds.
        assertThrows(ComposeTimeoutException::class.java) { rule.waitFor(hasText("2x Chocolate Lava Cake"), 2_000) }
        rule.onNodeWithText("Items: 3").assertIsDisplayed()
        // Adding the 8.50 cake gives 32.00 + 8.50 = 40.50, plus 4.05 tax = 44.55.
        rule.onNodeWithText("Total: 44.55").assertIsDisplayed()

        rule.onNodeWithText("Checkout").performClick()
        rule.waitForText("Order complete")
        val database = (rule.activity.application as POSCodeApp).database
        // single() fails unless checkout stored exactly one transaction. Its total is kept in
        // minor units, so 44.55 becomes 4455.
        val sale = runBlocking { database.transactionDao().getAllTransactions().first() }.single()
        assertEquals("table-2", sale.tableId)
        assertEquals(4455, sale.totalMinor)
        database.query("SELECT productName, quantity FROM transaction_items WHERE transactionId = ? ORDER BY productName", arrayOf(sale.id)).use {
            // Reads each row as "<quantity>x <name>" until the cursor runs out. The query's ORDER
            // BY makes the list order fixed.
            val lines = generateSequence { if (it.moveToNext()) "${it.getInt(1)}x ${it.getString(0)}" else null }.toList()
            assertEquals(listOf("1x Chocolate Lava Cake", "1x Craft IPA", "1x Grilled Salmon"), lines)
        }
        // The upload to the backend happens after checkout, so the test polls the stub until the
        // sale's id shows up.
        rule.waitUntil(10_000) { StubBackend.call("GET", "transactions").toString().contains(sale.id) }
        // The backend holds the status in lower case, while the local floor row follows later in
        // upper case.
        assertEquals("occupied", StubBackend.table("table-2").getString("status"))
        rule.waitUntil(10_000) { runBlocking { database.floorDao().getAllTables().first() }.any { it.id == "table-2" && it.status == "OCCUPIED" } }

        rule.onNodeWithText("Print receipt").performClick()
        // The last recorded job's name carries the sale id.
        assertEquals("POSCode_Receipt_${sale.id}", RecordingPrintManager.jobs.last().first)
        rule.onNodeWithText("New order").performClick()
        // Starting a new order empties the cart.
        rule.waitFor(hasText("Items: 0"))
    }

    @Test fun aRefreshThatFailsShowsItsError() {
        val database = (rule.activity.application as POSCodeApp).database
        // Only the categories call fails, so the error seen comes from that request's IOException
        // message.
        val viewModel = CatalogViewModel(ProductRepository(database.productDao(), apiService { it.endsWith("/categories") }))

        viewModel.refresh()
        rule.idleUntil { viewModel.uiState.value.error == "Network is down" }
    }

    @Test fun aSaleWhoseSyncFailedIsSentWithTheNextSale() {
        var down = true
        val repository = TransactionRepository((rule.activity.application as POSCodeApp).database.transactionDao(),
            apiService { down && it.endsWith("transactions/sync") })
        fun sale(id: String) = Transaction(id, null, emptyList(), 1000, 100, 0, 1100, TransactionStatus.COMPLETED)

        // The first save's sync fails because the flag is still set. The second save runs with the
        // network up and must carry both sales, in save order.
        runBlocking { repository.saveTransaction(sale("sale-1")) }
        down = false
        runBlocking { repository.saveTransaction(sale("sale-2")) }

        val synced = StubBackend.call("GET", "transactions").getJSONArray("transactions")
        assertEquals(listOf("sale-1", "sale-2"), (0 until synced.length()).map { synced.getJSONObject(it).getString("id") })
    }
}
