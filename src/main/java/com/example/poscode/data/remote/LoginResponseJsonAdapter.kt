/*
 * Reads and writes the login response JSON object with Moshi, mapping the keys user, token and
 * permissions onto LoginResponse. Construction asks the given Moshi for one delegate adapter per
 * field type. fromJson and toJson pass each field's value to its delegate. fromJson gathers fields
 * into nullable locals while scanning keys in any order, and builds the result only after every
 * key has been seen with a non-null value.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponse>() {
    /**
     * Key order fixes the indices that selectName returns: user is 0, token 1 and permissions 2.
     * Reordering these keys means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "token",
        "permissions",
    )

    private val staffAccountResponseAdapter: JsonAdapter<StaffAccountResponse> =
        moshi.adapter(StaffAccountResponse::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "permissions")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }

    /**
     * A key repeated in the input overwrites the earlier value, because each branch only reassigns
     * its local. Example: an object with token and user but no permissions reads both, then fails
     * when the result is built, with a missing-property error for permissions.
     */
    override fun fromJson(reader: JsonReader): LoginResponse {
        var user: StaffAccountResponse? = null
        var token: String? = null
        var permissions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys fails right here, while a
                // missing key is only reported after the whole object has been read.
                0 -> user = staffAccountResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user", "user", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                2 -> permissions = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("permissions", "permissions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so an object lacking both token and
        // permissions reports token.
        return LoginResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
                reader),
        )
    }

    /**
     * All three keys are always written, in the fixed order user, token, permissions; the null
     * check runs first, so nothing is written for a null value.
     */
    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        staffAccountResponseAdapter.toJson(writer, value_.user)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("permissions")
        listOfStringAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }
}
