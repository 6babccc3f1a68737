/*
 * Converts between a product JSON object and ProductResponse, translating the keys category_id,
 * price_minor, image_url and is_available into Kotlin property names. Four delegate adapters are
 * taken from Moshi at construction. One string adapter is shared by id, categoryId and name, and
 * one nullable string adapter by description, imageUrl and sku. fromJson reads keys in any order
 * into nullable locals and builds the object after the closing brace. toJson writes all eight keys
 * in a fixed order.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductResponse>() {
    /**
     * Indices 0 to 7 follow this key order and must match the when branches in fromJson;
     * price_minor, for example, is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "category_id",
        "name",
        "description",
        "price_minor",
        "image_url",
        "sku",
        "is_available",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "priceMinor")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAvailable")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductResponse").append(')')
    }

    /**
     * Required fields are id, categoryId, name, priceMinor and isAvailable. Example:
     * {"id":"p1","category_id":"c1","name":"Tea","price_minor":250,"is_available":true} yields a
     * product whose description, imageUrl and sku are all null.
     */
    override fun fromJson(reader: JsonReader): ProductResponse {
        var id: String? = null
        var categoryId: String? = null
        var name: String? = null
        var description: String? = null
        var priceMinor: Int? = null
        var imageUrl: String? = null
        var sku: String? = null
        var isAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the value that was read earlier.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> categoryId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("categoryId", "category_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // This branch has no null check, so an explicit JSON null is stored in the same
                // way as an absent key.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> priceMinor = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("priceMinor", "price_minor", reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                6 -> sku = nullableStringAdapter.fromJson(reader)
                7 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isAvailable", "is_available", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in constructor order, so an object lacking both name
        // and price_minor fails on name.
        return ProductResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", 
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            priceMinor = priceMinor ?: throw Util.missingProperty("priceMinor", "price_minor", 
                reader),
            imageUrl = imageUrl,
            sku = sku,
            isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "is_available", 
                reader),
        )
    }

    /**
     * Null values in the nullable fields reach the writer as JSON null, so whether their keys
     * appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("price_minor")
        intAdapter.toJson(writer, value_.priceMinor)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }
}
