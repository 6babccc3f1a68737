/*
 * Logs in through the UI. A wrong password keeps the login screen and shows the server's error,
 * and the right one for the seeded staff account reaches the floor, which offers Reserve.
 */
package com.example.poscode

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun wrongPasswordShowsTheErrorAndTheStaffAccountReachesTheFloor() {
        rule.onNodeWithText("Username").performTextInput("alice")
        rule.onNodeWithText("Password").performTextInput("nope")
        rule.onNodeWithText("Log in").performClick()
        // The error text holds the HTTP status among other words, so the match is by substring.
        rule.waitForText("HTTP 401", substring = true)
        rule.onNodeWithText("Log in").assertIsDisplayed()

        // Replacement clears the wrong password, whereas typing would add to it.
        rule.onNodeWithText("Password").performTextReplacement("pos1234")
        rule.onNodeWithText("Log in").performClick()
        rule.waitForText("Floor")
        rule.onNodeWithText("Reserve").assertIsDisplayed()
    }
}
