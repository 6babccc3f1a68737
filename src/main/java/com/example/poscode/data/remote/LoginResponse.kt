/*
 * Login result: staff account, token and permission names, all non-null.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val user: StaffAccountResponse,
    val token: String,
    val permissions: List<String>
)
