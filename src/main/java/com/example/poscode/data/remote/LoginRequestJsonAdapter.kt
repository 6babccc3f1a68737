/*
 * Converts LoginRequest to and from a JSON object holding username and password strings. fromJson
 * collects both values while walking the object and ignores any other keys. It then throws if
 * either value is missing. toJson writes username first, then password.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {

    /**
     * Option order gives username index 0 and password index 1, which matches the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "username")

    override fun toString(): String = "GeneratedJsonAdapter(" + "LoginRequest" + ")"

    override fun fromJson(reader: JsonReader): LoginRequest {
        var username: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null username or password in the input throws at once instead of being stored.
                0 -> username = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                1 -> password = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are consumed along with their values, so they never reach
                    // LoginRequest.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must have been seen; {"username":"a"} throws missingProperty for password.
        return LoginRequest(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
        // A null LoginRequest cannot be written without wrapping this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("username")
        this.stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
