package com.example.poscode

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startsAtLoginAndLogsInToTheFloor() {
        rule.onNodeWithText("Username").assertIsDisplayed()
        rule.onNodeWithText("Password").assertIsDisplayed()
        rule.onNodeWithText("Log in").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("HTTP 401", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Username").performTextInput("alice")
        rule.onNodeWithText("Password").performTextInput("pos1234")
        rule.onNodeWithText("Log in").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Floor")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Reserve").assertIsDisplayed()
    }
}
