/*
 * Thin wrapper over the API service for the device bridge: each method makes one suspend network
 * call and returns only the part of the response that callers use. Nothing is caught here, so
 * network and parsing exceptions reach the caller.
 */
package com.example.poscode.data.repository

import com.example.poscode.BuildConfig
import com.example.poscode.data.remote.AndroidActionRequest
import com.example.poscode.data.remote.AndroidBridgeEvent
import com.example.poscode.data.remote.AndroidDeviceRegisterRequest
import com.example.poscode.data.remote.AndroidDeviceResponse
import com.example.poscode.data.remote.AndroidSyncStateResponse
import com.example.poscode.data.remote.PosApiService
import javax.inject.Inject

/**
 * The device's side of the backend's Android bridge: registration, sync state and presence.
 */
class AndroidBridgeRepository @Inject constructor(
    private val apiService: PosApiService
) {
    /**
     * Sends the app's build version together with the device id and name, and keeps only the
     * device from the response.
     */
    suspend fun registerDevice(physicalDeviceId: String, deviceName: String): AndroidDeviceResponse =
        apiService.registerAndroidDevice(
            AndroidDeviceRegisterRequest(physicalDeviceId, deviceName, BuildConfig.VERSION_NAME)
        ).device

    suspend fun getSyncState(): AndroidSyncStateResponse = apiService.getAndroidSyncState()

    /**
     * Posts the action named device.online for the given device and returns the event from the
     * response.
     */
    suspend fun reportOnline(deviceId: String): AndroidBridgeEvent =
        apiService.sendAndroidAction(AndroidActionRequest(deviceId, "device.online")).event
}
