package com.example.poscode.data.remote

/**
 * The status is sent in the backend's lowercase form.
 */
data class UpdateStatusRequest(val status: String)
