/*
 * Room queries for the catalog's categories and products. List reads are Flows sorted by id that
 * Room re-emits whenever the table changes. Bulk inserts replace any row with the same primary
 * key, so loading the catalog again overwrites the rows rather than duplicating them.
 */
package com.example.poscode.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.poscode.data.local.entities.CategoryEntity
import com.example.poscode.data.local.entities.ProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {
    @Query("SELECT * FROM categories ORDER BY id")
    fun getAllCategories(): Flow<List<CategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<CategoryEntity>)

    @Query("SELECT * FROM products ORDER BY id")
    fun getAllProducts(): Flow<List<ProductEntity>>

    /**
     * A categoryId with no products gives an empty list, not an error.
     */
    @Query("SELECT * FROM products WHERE categoryId = :categoryId ORDER BY id")
    fun getProductsByCategory(categoryId: String): Flow<List<ProductEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(products: List<ProductEntity>)

    @Query("SELECT COUNT(*) FROM categories")
    suspend fun getCategoryCount(): Int
}
