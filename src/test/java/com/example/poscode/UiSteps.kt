package com.example.poscode

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.robolectric.Shadows.shadowOf

/**
 * Passes once any node matches in the merged tree, within 15 seconds by default.
 */
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, timeoutMillis: Long = 15_000) =
    waitUntil(timeoutMillis) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/** Waits for a view model that a test drives itself, running the main looper's work meanwhile. */
fun ComposeTestRule.idleUntil(condition: () -> Boolean) = waitUntil(10_000) {
    // Runs posted main-looper work on every check, since view models built by the test are not
    // idled by the compose rule.
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitFor(hasText(text, substring))

/** A node inside the floor plan's card for the table with this label. */
fun onTable(label: String, matcher: SemanticsMatcher) = matcher and hasAnyAncestor(hasTestTag("table-$label"))

/**
 * Scrolls first because the card may be off screen, and performClick needs the node to be visible.
 */
fun ComposeTestRule.clickOnTable(label: String, text: String) {
    onNode(onTable(label, hasText(text))).performScrollTo().performClick()
}

/**
 * The staff account seeded in the stub backend. Waiting for "Floor" leaves the app logged in.
 */
fun ComposeTestRule.logIn() {
    onNodeWithText("Username").performTextInput("alice")
    onNodeWithText("Password").performTextInput("pos1234")
    onNodeWithText("Log in").performClick()
    waitForText("Floor")
}
