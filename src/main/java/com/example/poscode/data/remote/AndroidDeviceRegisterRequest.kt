/*
 * Carries a device id, name and app version, plus a push token that defaults to null.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidDeviceRegisterRequest(
    val deviceId: String,
    val deviceName: String,
    val appVersion: String,
    val pushToken: String? = null,
)
