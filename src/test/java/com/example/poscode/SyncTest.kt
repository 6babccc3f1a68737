/*
 * Covers SyncViewModel. At start the device registers with the backend, reports itself online, and
 * follows the backend's events over its socket, so a table change made elsewhere reaches the floor
 * and a show_screen action navigates. Other tests build SyncViewModel by hand over an apiService
 * with failing paths. They check that the status shows a backend error, that a failed online
 * report does not stop the next one, and that a failed table reload does not stop later events.
 */
package com.example.poscode

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.viewModelScope
import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.remote.PosApiService
import com.example.poscode.data.repository.AndroidBridgeRepository
import com.example.poscode.data.repository.FloorRepository
import com.example.poscode.data.repository.RealtimeSyncManager
import com.example.poscode.data.repository.SyncViewModel
import com.example.poscode.di.NetworkModule
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun deviceRegistersReportsOnlineAndFollowsTheBackendsEvents() {
        rule.waitForText("Real-time sync active")
        val device = StubBackend.call("GET", "android/sync/state").getJSONArray("devices").getJSONObject(0)
        assertEquals("android", device.getString("platform"))
        // The online report is an event whose source is this device's id. It is sent after
        // registration, so the test polls for it.
        rule.waitUntil(10_000) {
            val events = StubBackend.call("GET", "android/sync/state").getJSONArray("events")
            (0 until events.length()).any { events.getJSONObject(it).getString("source") == device.getString("deviceId") }
        }

        rule.logIn()
        rule.waitFor(onTable("T4", hasText("CLEANING")))
        // Another client changes a table: the floor follows without a refresh.
        StubBackend.call("PATCH", "floor/tables/table-4/status", """{"status":"blocked"}""")
        rule.waitFor(onTable("T4", hasText("BLOCKED")))

        // Another client asks the devices to show the catalog.
        StubBackend.call("POST", "android/actions", """{"deviceId":"manager-tablet","action":"show_screen","detail":{"screen":"catalog"}}""")
        rule.waitForText("Catalog")
    }

    /**
     * Builds the view model outside Hilt so each test picks its own API client. The tests below
     * rely on it starting its work as soon as it is constructed.
     */
    private fun syncViewModel(api: PosApiService) = SyncViewModel(AndroidBridgeRepository(api),
        FloorRepository((rule.activity.application as POSCodeApp).database.floorDao(), api, AuthHolder()),
        RealtimeSyncManager(NetworkModule.provideMoshi()))

    @Test fun statusShowsTheErrorWhenTheBackendIsDown() {
        // Every call fails, so the status carries the IOException's message.
        val viewModel = syncViewModel(apiService { true })

        rule.idleUntil { viewModel.syncStatus.value == "Sync Error: Network is down" }
        // The backend the tests reach is on the loopback address.
        assertTrue(BuildConfig.API_BASE_URL.startsWith("http://127.0.0.1:"))
    }

    @Test fun aFailedOnlineReportDoesNotStopTheNextOne() {
        var reports = 0
        // Fails only the first online report, and reports counts each attempt at that path.
        val viewModel = syncViewModel(apiService { it.endsWith("android/actions") && ++reports == 1 })

        rule.idleUntil { reports == 1 }
        // Advances the main looper by thirty seconds so the next scheduled report runs. That
        // report must succeed and leave the status active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        rule.idleUntil { reports == 2 }
        assertEquals("Real-time sync active", viewModel.syncStatus.value)
    }

    @Test fun aTableEventWhoseReloadFailsDoesNotStopTheEventsAfterIt() {
        // Every floor table reload fails, while events and actions still go through.
        val viewModel = syncViewModel(apiService { it.endsWith("floor/tables") })
        val screens = mutableListOf<String>()
        // Collects navigation events into a list that the checks below read.
        viewModel.viewModelScope.launch { viewModel.navigationEvents.collect { screens += it } }
        fun show(screen: String) = StubBackend.call("POST", "android/actions",
            """{"deviceId":"manager-tablet","action":"show_screen","detail":{"screen":"$screen"}}""")

        // Once its socket is connected, a table change comes in and its reload fails.
        rule.idleUntil { show("catalog"); "catalog" in screens }
        StubBackend.call("PATCH", "floor/tables/table-4/status", """{"status":"blocked"}""")
        // An action sent after the failed reload must still arrive.
        show("reserve")
        rule.idleUntil { "reserve" in screens }
    }
}
