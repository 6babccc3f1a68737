/*
 * Saves each sale with its items to the local database, then sends it to the server together with
 * any earlier sales whose sync failed. The queue of unsent requests and the date formatter are
 * used only while holding syncLock, so concurrent saves take turns. The local insert comes first
 * and does not depend on the network result. allTransactions reads straight from the DAO.
 */
package com.example.poscode.data.repository

import com.example.poscode.data.local.dao.TransactionDao
import com.example.poscode.data.local.entities.TransactionEntity
import com.example.poscode.data.local.entities.TransactionItemEntity
import com.example.poscode.data.remote.PosApiService
import com.example.poscode.data.remote.TransactionSyncRequest
import com.example.poscode.domain.model.Transaction
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class TransactionRepository @Inject constructor(
    private val transactionDao: TransactionDao,
    private val apiService: PosApiService
) {
    /**
     * Formats createdAt in UTC with a literal Z, e.g. a Date at epoch 0 becomes
     * 1970-01-01T00:00:00Z; SimpleDateFormat is not thread-safe, which is why it is used only
     * under syncLock.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Sales the server has not accepted yet; each save sends them again.
     */
    private val unsynced = mutableListOf<TransactionSyncRequest>()
    private val syncLock = Mutex()

    val allTransactions: Flow<List<TransactionEntity>>
        get() = transactionDao.getAllTransactions()

    suspend fun saveTransaction(
        transaction: Transaction
    ) {
        val entity = TransactionEntity(
            id = transaction.id,
            tableId = transaction.tableId,
            subtotalMinor = transaction.subtotalMinor,
            taxMinor = transaction.taxMinor,
            discountMinor = transaction.discountMinor,
            totalMinor = transaction.totalMinor,
            status = transaction.status.name,
            createdAt = transaction.createdAt.time
        )
        
        val itemEntities = transaction.items.map { item ->
            TransactionItemEntity(
                transactionId = transaction.id,
                productId = item.productId,
                productName = item.productName,
                quantity = item.quantity,
                unitPriceMinor = item.unitPriceMinor,
                totalMinor = item.totalMinor
            )
        }
        
        // The sale is stored before any network call, so it stays saved locally even when the
        // server call fails.
        transactionDao.insertTransactionWithItems(entity, itemEntities)

        // Sync to the server, with the earlier sales whose sync failed
        syncLock.withLock {
            // Carries only the total, status and time; subtotal, tax, discount and items are not
            // sent.
            val req = TransactionSyncRequest(
                id = transaction.id,
                tableId = transaction.tableId,
                totalMinor = transaction.totalMinor,
                status = transaction.status.name,
                createdAt = dateFormat.format(transaction.createdAt)
            )
            unsynced += req
            // Loops over a copy so that entries can be removed during the loop, oldest first; e.g.
            // with queue [A, B, new] where only B fails, [B] is left.
            for (pending in unsynced.toList()) {
                try {
                    apiService.syncTransaction(pending)
                    // Removed only after the call returns without throwing.
                    unsynced.remove(pending)
                } catch (e: CancellationException) {
                    // Rethrows cancellation so a cancelled save stops; requests not yet sent stay
                    // queued.
                    throw e
                } catch (e: Exception) {
                    // A failed sync stays in unsynced for the next save
                }
            }
        }
    }
}
