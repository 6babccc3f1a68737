package com.example.poscode.data.remote

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the logged-in staff session for the whole app; the staff id serves as the session id.
 */
@Singleton
class AuthHolder @Inject constructor() {

    /**
     * Volatile, so a session set on one thread is seen by the network thread that reads the token.
     */
    @Volatile
    private var session: LoginResponse? = null

    fun setSession(response: LoginResponse) {
        session = response
    }

    /**
     * Null until a login succeeds.
     */
    fun getSessionId(): String? = session?.user?.id

    fun getFullName(): String? = session?.user?.fullName

    fun getToken(): String? = session?.token
}
