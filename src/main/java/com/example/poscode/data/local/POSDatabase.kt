/*
 * Declares the Room database over the five menu, floor and transaction entities. It registers
 * Converters for their Date and item-list columns and exposes one DAO for each area.
 */
package com.example.poscode.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.poscode.data.local.dao.FloorDao
import com.example.poscode.data.local.dao.ProductDao
import com.example.poscode.data.local.dao.TransactionDao
import com.example.poscode.data.local.entities.CategoryEntity
import com.example.poscode.data.local.entities.DiningTableEntity
import com.example.poscode.data.local.entities.ProductEntity
import com.example.poscode.data.local.entities.TransactionEntity
import com.example.poscode.data.local.entities.TransactionItemEntity

/**
 * The version must be raised whenever an entity's columns change. With exportSchema false, no
 * schema JSON is written for migration checks.
 */
@Database(
    entities = [
        CategoryEntity::class,
        ProductEntity::class,
        DiningTableEntity::class,
        TransactionEntity::class,
        TransactionItemEntity::class
    ],
    version = 3,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class POSDatabase : RoomDatabase() {

    abstract fun floorDao(): FloorDao

    abstract fun productDao(): ProductDao

    abstract fun transactionDao(): TransactionDao

    companion object {
        const val DATABASE_NAME = "pos_database"
    }
}
