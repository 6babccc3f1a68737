/*
 * Stores completed sales: the list is a Flow sorted newest createdAt first, and writes go through
 * one @Transaction method, so a failure in either insert rolls back both.
 */
package com.example.poscode.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.example.poscode.data.local.entities.TransactionEntity
import com.example.poscode.data.local.entities.TransactionItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TransactionDao {
    @Query("SELECT * FROM transactions ORDER BY createdAt DESC")
    abstract fun getAllTransactions(): Flow<List<TransactionEntity>>

    /**
     * Protected, so outside callers cannot store a header without its items; the default ABORT
     * strategy makes a duplicate key throw.
     */
    @Insert
    protected abstract suspend fun insertTransaction(transaction: TransactionEntity)

    @Insert
    protected abstract suspend fun insertItems(items: List<TransactionItemEntity>)

    // One Room transaction: the sale and its lines are stored together or not at all.
    @Transaction
    open suspend fun insertTransactionWithItems(transaction: TransactionEntity, items: List<TransactionItemEntity>) {
        insertTransaction(transaction)
        insertItems(items)
    }
}
