/*
 * Logs staff in against the backend; only a successful response is stored in the shared
 * AuthHolder, whose token the HTTP interceptor then adds to later calls.
 */
package com.example.poscode.data.repository

import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.remote.LoginRequest
import com.example.poscode.data.remote.LoginResponse
import com.example.poscode.data.remote.PosApiService
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val apiService: PosApiService,
    private val authHolder: AuthHolder
) {
    /**
     * The session is kept only after the backend accepted the credentials.
     */
    suspend fun login(username: String, password: String): Result<LoginResponse> {
        return try {
            val response = apiService.login(LoginRequest(username, password))
            authHolder.setSession(response)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
