/*
 * Room queries on the dining_tables table: the table list is a Flow ordered by label, which Room
 * emits again after each write, while the bulk insert, the status change and the count are suspend
 * calls.
 */
package com.example.poscode.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.poscode.data.local.entities.DiningTableEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FloorDao {
    @Query("SELECT * FROM dining_tables ORDER BY label")
    fun getAllTables(): Flow<List<DiningTableEntity>>

    // Replace: a refresh re-inserts the server's rows over the local ones.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTables(tables: List<DiningTableEntity>)

    /**
     * Matches by id only; an id with no row changes nothing and raises no error.
     */
    @Query("UPDATE dining_tables SET status = :status WHERE id = :tableId")
    suspend fun updateTableStatus(tableId: String, status: String)

    @Query("SELECT COUNT(*) FROM dining_tables")
    suspend fun getTableCount(): Int
}
