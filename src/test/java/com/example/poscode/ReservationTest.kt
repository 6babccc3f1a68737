/*
 * Books a table through the reservation form and checks the booking on the backend and on the
 * floor. It then shows that a party too large for any free table is refused, while the form stays
 * open with the error.
 */
package com.example.poscode

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReservationTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Fills every field of the form and submits. The first Reserve tap opens the form from the
     * floor, and the last one is the form's own button.
     */
    private fun reserve(name: String, partySize: String) {
        rule.onNodeWithText("Reserve").performClick()
        rule.waitForText("New reservation")
        rule.onNodeWithText("Customer name").performTextInput(name)
        rule.onNodeWithText("Phone").performTextInput("555-0101")
        rule.onNodeWithText("Email").performTextInput("guest@example.test")
        rule.onNodeWithText("Date (YYYY-MM-DD)").performTextInput("2026-12-24")
        rule.onNodeWithText("Time (HH:MM)").performTextInput("20:00")
        // Replacement clears the form's default party size of 2 before the new value goes in.
        rule.onNodeWithText("Party size").performTextReplacement(partySize)
        // The form scrolls, so the chip and the button are brought into view before each click.
        rule.onNodeWithText("online").performScrollTo().performClick()
        rule.onNodeWithText("Reserve").performScrollTo().performClick()
    }

    @Test fun bookingFromTheFloorReservesAFittingTable() {
        rule.logIn()
        reserve("Dana Reyes", "4")
        rule.waitForText("Floor")
        // ResetBackend leaves no other bookings, so the first one is this booking.
        val booking = StubBackend.call("GET", "customer/bookings").getJSONArray("bookings").getJSONObject(0)
        assertEquals("Dana Reyes", booking.getString("customerName"))
        assertEquals(4, booking.getInt("partySize"))
        assertEquals("online", booking.getString("channel"))

        rule.onNodeWithText("Refresh").performClick()
        // The floor shows the booking only after a refresh, and T2 is the table the backend picked
        // for four.
        rule.waitFor(onTable("T2", hasText("Customer: Dana Reyes")))
        rule.onNode(onTable("T2", hasText("RESERVED"))).assertIsDisplayed()

        // No free table seats twenty: the refusal shows and the form stays.
        reserve("Big Party", "20")
        // The form shows the failure's message, which holds the HTTP status.
        rule.waitForText("HTTP 409", substring = true)
        rule.onNodeWithText("New reservation").assertExists()
    }
}
