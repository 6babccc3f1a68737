/*
 * Starts MainActivity without resetting the backend, checks the login screen and prints its
 * semantics tree. It then checks that the app seeds its database once and not again on a second
 * onCreate.
 */
package com.example.poscode

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the README's start command runs this class alone and prints the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startSeedsTheDatabaseOnceAndShowsLogin() {
        rule.onNodeWithText("Username").assertIsDisplayed()
        rule.onNodeWithText("Log in").assertIsDisplayed()
        println("First screen:\n" + rule.onRoot(useUnmergedTree = true).printToString())

        val app = rule.activity.application as POSCodeApp
        val products = app.database.productDao()
        val tables = app.database.floorDao()
        // Seeding runs in the background, so the table count is polled rather than read at once.
        rule.waitUntil(10_000) { runBlocking { tables.getTableCount() } == 6 }
        runBlocking {
            assertEquals(4, products.getCategoryCount())
            // Prices are in minor units, in the order getAllProducts returns them.
            assertEquals(listOf(1200, 950, 2450, 3200, 1850, 850, 1100, 750), products.getAllProducts().first().map { it.priceMinor })

            // A second start finds the rows and seeds nothing over them.
            tables.updateTableStatus("table-1", "BLOCKED")
            // Calls onCreate a second time on the same database. The sleep gives any seeding it
            // starts a second to run before the checks.
            app.onCreate()
            Thread.sleep(1_000)
            assertEquals(6, tables.getTableCount())
            // The BLOCKED status set above survives, so the seed did not overwrite table-1.
            assertEquals("BLOCKED", tables.getAllTables().first().first { it.id == "table-1" }.status)
        }
    }
}
