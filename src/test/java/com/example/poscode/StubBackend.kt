package com.example.poscode

import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.remote.PosApiService
import com.example.poscode.di.NetworkModule
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.rules.ExternalResource

/**
 * Talks to the stub backend (stubs/server.js) at the API setting, as another client of it would.
 */
object StubBackend {
    private val client = OkHttpClient()

    /**
     * GET sends no body. Any other method without a body sends an empty JSON-typed one, because
     * OkHttp rejects a null body for POST and PATCH. The reply must be a JSON object.
     */
    fun call(method: String, path: String, body: String? = null): JSONObject {
        val request = Request.Builder()
            .url(BuildConfig.API_BASE_URL + path)
            .header("X-API-Key", BuildConfig.API_KEY)
            .method(method, (body ?: if (method == "GET") null else "").let { it?.toRequestBody("application/json".toMediaType()) })
            .build()
        // use closes the response once its body is read.
        return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    fun reset() = call("POST", "_reset")

    /**
     * Throws NoSuchElementException when no table has this id.
     */
    fun table(id: String): JSONObject {
        val tables = call("GET", "floor/tables").getJSONArray("tables")
        return (0 until tables.length()).map { tables.getJSONObject(it) }.first { it.getString("id") == id }
    }
}

/**
 * Puts the stub backend back to its seed before the app starts (order the rule before the compose rule).
 */
class ResetBackend : ExternalResource() {
    /**
     * Runs before each test, ahead of the app's start when its rule has the lower order.
     */
    override fun before() {
        StubBackend.reset()
    }
}

/**
 * The app's own API client, built as NetworkModule builds it; each call whose path [fails] picks fails as it
 * would with the network down.
 */
fun apiService(authHolder: AuthHolder = AuthHolder(), fails: (String) -> Boolean): PosApiService {
    // Added after NetworkModule's interceptors and matched on the encoded path. The thrown
    // IOException reaches callers as a network failure whose message the tests compare.
    val client = NetworkModule.provideOkHttpClient(authHolder).newBuilder().addInterceptor { chain ->
        if (fails(chain.request().url.encodedPath)) throw IOException("Network is down")
        chain.proceed(chain.request())
    }.build()
    return NetworkModule.providePosApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
}
