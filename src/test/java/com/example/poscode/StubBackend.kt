package com.example.poscode

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.rules.ExternalResource

/**
 * Talks to the stub backend (stubs/server.js) at the API setting, as another client of it would.
 */
object StubBackend {
    fun call(method: String, path: String, body: String? = null): JSONObject {
        val connection = URL(BuildConfig.API_BASE_URL + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-API-Key", BuildConfig.API_KEY)
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JSONObject(stream.bufferedReader().use { it.readText() })
    }

    fun reset() = call("POST", "_reset")

    fun table(id: String): JSONObject {
        val tables = call("GET", "floor/tables").getJSONArray("tables")
        return (0 until tables.length()).map { tables.getJSONObject(it) }.first { it.getString("id") == id }
    }
}

/**
 * Puts the stub backend back to its seed before the app starts (order the rule before the compose rule).
 */
class ResetBackend : ExternalResource() {
    override fun before() {
        StubBackend.reset()
    }
}
