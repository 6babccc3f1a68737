/*
 * Checks the floor plan against the stub backend. The first poll brings the server's tables, and
 * status changes, claims and ready notices made from a table card reach the backend. A booking and
 * an arrival posted by another client show up as an alert on a later poll. Two smaller tests build
 * FloorRepository by hand: one without a session, one whose table fetch fails.
 */
package com.example.poscode

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.repository.FloorRepository
import com.example.poscode.ui.floor.FloorViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FloorTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun floorShowsTheServersTablesAndActsOnThem() {
        rule.logIn()
        // The first poll brings the server's tables: T6 exists only there, T7's unknown status reads as AVAILABLE.
        rule.waitFor(onTable("T6", hasText("T6")))
        rule.waitFor(onTable("T7", hasText("AVAILABLE")))

        rule.clickOnTable("T4", "Status")
        // Only the option in the status picker has a click action, which separates it from the
        // status text shown on the cards.
        rule.onNode(hasText("AVAILABLE") and hasClickAction()).performClick()
        rule.waitFor(onTable("T4", hasText("AVAILABLE")))
        // The backend keeps statuses in lower case, while the app shows them in upper case.
        assertEquals("available", StubBackend.table("table-4").getString("status"))

        rule.clickOnTable("T5", "Claim")
        // The claim names the logged-in user, alice, by her server name. The card shows it only
        // after the refresh below.
        rule.waitUntil(10_000) { StubBackend.table("table-5").optString("assignedServerName") == "Alice Martin" }
        rule.onNodeWithText("Refresh").performScrollTo().performClick()
        rule.waitFor(onTable("T5", hasText("Server: Alice Martin")))

        rule.clickOnTable("T3", "Notify ready")
        rule.waitUntil(10_000) {
            StubBackend.call("GET", "android/sync/state").getJSONArray("tableReadyDeliveries").toString().contains("table-3")
        }

        // A guest with a booking reports arriving; the next poll shows the alert.
        val booking = StubBackend.call("POST", "customer/reserve",
            """{"customerName":"Omar Haddad","partySize":2,"seating":"INDOOR","date":"2026-12-20","time":"19:00"}""")
        StubBackend.call("POST", "customer/arrivals", """{"bookingId":"${booking.getJSONObject("booking").getString("bookingId")}"}""")
        // Advances the main looper's clock by eleven seconds so the next scheduled poll runs and
        // picks up the arrival.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        rule.waitForText("Arrived: Omar Haddad for T2")
    }

    @Test fun claimingWithoutASessionFailsBeforeAnyCall() {
        // A fresh AuthHolder holds no session, and the API client here never fails on its own, so
        // the error must come from the repository's own check.
        val authHolder = AuthHolder()
        val repository = FloorRepository((rule.activity.application as POSCodeApp).database.floorDao(), apiService(authHolder) { false }, authHolder)

        val result = runBlocking { repository.claimTable("table-2") }

        assertEquals("Not logged in", result.exceptionOrNull()?.message)
        // The backend's table stays unassigned, which shows that no claim went out.
        assertTrue(StubBackend.table("table-2").isNull("assignedServerName"))
    }

    @Test fun aRefreshThatFailsShowsItsError() {
        val api = apiService { it.endsWith("floor/tables") }
        val viewModel = FloorViewModel(FloorRepository((rule.activity.application as POSCodeApp).database.floorDao(), api, AuthHolder()))

        viewModel.refresh("venue-main")
        rule.idleUntil { viewModel.uiState.value.error == "Network is down" }
    }
}
