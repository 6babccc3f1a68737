/*
 * Wraps a single AndroidDeviceResponse under the JSON key device.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidDeviceRegisterResponse(
    val device: AndroidDeviceResponse,
)
