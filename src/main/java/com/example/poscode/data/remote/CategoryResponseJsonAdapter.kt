/*
 * Converts CategoryResponse to and from JSON. fromJson gathers id, name and imageUrl into locals
 * while reading the object, then checks that id and name were found before constructing. imageUrl
 * uses a separate nullable adapter, so it may be absent or null. toJson writes all three keys in a
 * fixed order.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {

    /**
     * Option indexes 0, 1 and 2 must match the when branches for id, name and imageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * This adapter lets a JSON null through for imageUrl, where stringAdapter would reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(" + "CategoryResponse" + ")"

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                // No null check here: {"id":"c1","name":"Drinks","imageUrl":null} yields imageUrl
                // null, the same result as leaving the key out.
                2 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys and their values are skipped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and name are checked for absence; imageUrl is passed through as read, possibly
        // null.
        return CategoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        // Writing a null CategoryResponse throws; nullSafe() is needed for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        // A null imageUrl goes through the nullable adapter instead of throwing.
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
