/*
 * Category payload where id and name are required and imageUrl may be null.
 */
package com.example.poscode.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(val id: String, val name: String, val imageUrl: String?)
