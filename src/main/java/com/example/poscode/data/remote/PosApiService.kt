/*
 * Declares the Retrofit endpoints the POS app calls for login, catalog, floor tables,
 * transactions, bookings, arrival alerts and Android sync and device registration, all as suspend
 * functions. The paths are relative, so they resolve against BASE_URL, and its trailing slash
 * keeps the v1 segment in each resolved URL. Several list endpoints return a map from key to list
 * rather than a bare list, so callers must take the list out by its key.
 */
package com.example.poscode.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PosApiService {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    // Catalog
    @GET("categories")
    suspend fun getCategories(): Map<String, List<CategoryResponse>>

    @GET("products")
    suspend fun getProducts(): Map<String, List<ProductResponse>>

    // Floor / Tables
    @GET("floor/tables")
    suspend fun getTables(): Map<String, List<TableResponse>>

    @HTTP(method = "PATCH", path = "floor/tables/{id}/status", hasBody = true)
    suspend fun updateTableStatus(@Path("id") tableId: String, @Body body: UpdateStatusRequest)

    /**
     * A PATCH with an empty request body (OkHttp sends no PATCH without one).
     */
    @HTTP(method = "PATCH", path = "floor/tables/{id}/notify-ready", hasBody = true)
    suspend fun notifyTableReady(@Path("id") tableId: String)

    /**
     * Retrofit URL-encodes the table id and substitutes it for {id} in the path.
     */
    @POST("floor/tables/{id}/claim")
    suspend fun claimTable(@Path("id") tableId: String, @Body body: ClaimTableRequest)

    // Transactions
    @POST("transactions/sync")
    suspend fun syncTransaction(@Body request: TransactionSyncRequest)

    @POST("customer/reserve")
    suspend fun createBooking(@Body request: BookingRequest)

    @GET("customer/arrival-alerts")
    suspend fun getArrivalAlerts(): Map<String, List<ArrivalAlertResponse>>

    @GET("android/sync/state")
    suspend fun getAndroidSyncState(): AndroidSyncStateResponse

    /**
     * since is sent as a query parameter; for example, getAndroidEvents(42) requests
     * android/events?since=42.
     */
    @GET("android/events")
    suspend fun getAndroidEvents(@Query("since") since: Long): AndroidEventsResponse

    @POST("android/actions")
    suspend fun sendAndroidAction(@Body request: AndroidActionRequest): AndroidActionResponse

    @POST("android/devices/register")
    suspend fun registerAndroidDevice(
        @Body request: AndroidDeviceRegisterRequest,
    ): AndroidDeviceRegisterResponse

    companion object {
        // For Android Emulator, 10.0.2.2 points to the host machine's localhost
        val BASE_URL = "http://10.0.2.2:4000/v1/"
    }
}
