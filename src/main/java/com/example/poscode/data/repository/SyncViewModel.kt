/*
 * Sets up this device's sync when the view model is created, by starting two coroutines in
 * viewModelScope that run side by side. One registers the device, reads the initial sync state,
 * connects real-time sync and then reports the device online every 30 s until the scope is
 * cancelled. The other collects real-time events: it turns navigation requests into screen names
 * on navigationEvents and answers table events by reloading the venue's tables. syncStatus holds
 * setup progress as text for the UI.
 */
package com.example.poscode.data.repository

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class SyncViewModel @Inject constructor(
    private val bridgeRepository: AndroidBridgeRepository,
    private val floorRepository: FloorRepository,
    private val realtimeSyncManager: RealtimeSyncManager
) : ViewModel() {

    /**
     * Moves from "Initializing..." to "Device Registered. Syncing..." to "Real-time sync active",
     * or to "Sync Error: ..." if a setup step throws; a failed online report in the loop never
     * changes it.
     */
    private val _syncStatus = MutableStateFlow("Initializing...")
    val syncStatus: StateFlow<String> = _syncStatus.asStateFlow()

    // Expose navigation events for the UI to collect
    private val _navigationEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * With no replay, a screen emitted while no UI collector is subscribed is dropped; the
     * one-slot buffer only lets the emitter run ahead of a slow collector by one event.
     */
    val navigationEvents = _navigationEvents.asSharedFlow()

    /**
     * A new id for each view model instance; the same value is used for registration, the
     * real-time connection and every online report.
     */
    private val deviceId = UUID.randomUUID().toString()
    private val tenantId = "tenant-main"
    private val venueId = "venue-main"
    private var lastEventId = 0L

    /**
     * Both coroutines start at once, so event collection can begin before connect has been called.
     */
    init {
        startSync()
        observeRealtimeEvents()
    }

    private fun startSync() {
        viewModelScope.launch {
            try {
                // 1. Register Device
                bridgeRepository.registerDevice(
                    physicalDeviceId = deviceId,
                    deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
                )
                _syncStatus.value = "Device Registered. Syncing..."

                // 2. Initial State Sync
                val state = bridgeRepository.getSyncState()
                // Takes the id of the last event in the returned list, or 0 when that list is
                // empty.
                lastEventId = state.events.lastOrNull()?.id ?: 0
                
                // 3. Connect real-time sync
                realtimeSyncManager.connect(deviceId, tenantId, venueId)
                _syncStatus.value = "Real-time sync active"

                // 4. Periodic reporting-online (every 30s)
                while (isActive) {
                    try {
                        bridgeRepository.reportOnline(deviceId)
                    } catch (e: Exception) {
                        // A failed report is not retried before the next one, 30 s later
                    }
                    delay(30000)
                }
            } catch (e: Exception) {
                // Reached when registerDevice, getSyncState or connect throws, which ends this
                // coroutine before any online report is sent.
                _syncStatus.value = "Sync Error: ${e.message}"
            }
        }
    }

    private fun observeRealtimeEvents() {
        viewModelScope.launch {
            realtimeSyncManager.events.collect { event ->
                handleRemoteEvent(event)
            }
        }
    }

    private suspend fun handleRemoteEvent(event: Map<String, Any>) {
        // An event whose type is missing or not a String is dropped.
        val type = event["type"] as? String ?: return
        
        // Types not named here are ignored.
        when (type) {
            "ui.navigation_requested" -> {
                val screen = event["screen"] as? String
                if (screen != null) {
                    _navigationEvents.emit(screen)
                }
            }
            "table.status_changed", "table.available", "table.claimed" -> {
                // Reload the venue's tables in the floor repository; a failed reload does not stop
                // the events after it
                try {
                    floorRepository.refreshTables(venueId)
                } catch (e: Exception) {
                }
            }
        }
    }
}
