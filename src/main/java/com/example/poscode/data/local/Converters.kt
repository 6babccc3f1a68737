/*
 * Lets Room store Date values as epoch-millisecond Longs and lists of TransactionItemEntity as one
 * JSON text column, using a Moshi instance with Kotlin reflection support.
 */
package com.example.poscode.data.local

import androidx.room.TypeConverter
import com.example.poscode.data.local.entities.TransactionItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.Date

class Converters {

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // Null passes through in both directions, so a nullable date column stays null rather than
        // becoming epoch zero.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromTransactionItemList(value: String): List<TransactionItemEntity> {
        val type = Types.newParameterizedType(List::class.java, TransactionItemEntity::class.java)
        val adapter: JsonAdapter<List<TransactionItemEntity>> = moshi.adapter(type)
        // A stored JSON literal null yields an empty list, while malformed text makes fromJson
        // throw instead of returning empty.
        return adapter.fromJson(value) ?: emptyList()
    }

    @TypeConverter
    fun transactionItemListToString(list: List<TransactionItemEntity>): String {
        val type = Types.newParameterizedType(List::class.java, TransactionItemEntity::class.java)
        val adapter: JsonAdapter<List<TransactionItemEntity>> = moshi.adapter(type)
        // This uses the same parameterized list type as the reader, so the text it writes reads
        // back as the same list.
        return adapter.toJson(list)
    }
}
