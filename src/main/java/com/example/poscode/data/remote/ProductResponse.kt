/*
 * Holds one product as the API sends it, with snake_case JSON keys mapped to Kotlin names; the
 * nullable fields may be absent or null.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductResponse(
    val id: String,
    @Json(name = "category_id") val categoryId: String,
    val name: String,
    val description: String?,
    @Json(name = "price_minor") val priceMinor: Int,
    @Json(name = "image_url") val imageUrl: String?,
    val sku: String?,
    @Json(name = "is_available") val isAvailable: Boolean,
)
