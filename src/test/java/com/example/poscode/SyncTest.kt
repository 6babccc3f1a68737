package com.example.poscode

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.remote.PosApiService
import com.example.poscode.data.repository.AndroidBridgeRepository
import com.example.poscode.data.repository.FloorRepository
import com.example.poscode.data.repository.RealtimeSyncManager
import com.example.poscode.data.repository.SyncViewModel
import com.example.poscode.di.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @get:Rule(order = 0) val backend = ResetBackend()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun deviceRegistersReportsOnlineAndFollowsTheBackendsEvents() {
        rule.waitForText("Real-time sync active")
        val device = StubBackend.call("GET", "android/sync/state").getJSONArray("devices").getJSONObject(0)
        assertEquals("android", device.getString("platform"))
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

    @Test fun statusShowsTheErrorWhenTheBackendIsDown() {
        val authHolder = AuthHolder()
        val moshi = NetworkModule.provideMoshi()
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:9/v1/")
            .client(NetworkModule.provideOkHttpClient(authHolder))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(PosApiService::class.java)
        val floorDao = (rule.activity.application as POSCodeApp).database.floorDao()
        val viewModel = SyncViewModel(AndroidBridgeRepository(unreachable), FloorRepository(floorDao, unreachable, authHolder), RealtimeSyncManager(moshi))

        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.syncStatus.value.startsWith("Sync Error: ")
        }
        assertTrue(BuildConfig.API_BASE_URL.startsWith("http://127.0.0.1:"))
    }
}
