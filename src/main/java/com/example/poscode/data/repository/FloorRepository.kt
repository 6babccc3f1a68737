/*
 * Keeps a local copy of the dining tables in step with the backend and passes floor actions such
 * as status changes, bookings, table claims and ready notices through to the API. Screens read
 * tables only from the local store through a Flow, and refreshTables fills that store from the
 * server. Status updates are written locally only after the API call returns. Every action except
 * refreshTables wraps its errors in a Result or an empty list instead of throwing.
 */
package com.example.poscode.data.repository

import com.example.poscode.data.local.dao.FloorDao
import com.example.poscode.data.local.entities.toDomain
import com.example.poscode.data.local.entities.toEntity
import com.example.poscode.data.remote.AuthHolder
import com.example.poscode.data.remote.BookingRequest
import com.example.poscode.data.remote.ClaimTableRequest
import com.example.poscode.data.remote.PosApiService
import com.example.poscode.data.remote.UpdateStatusRequest
import com.example.poscode.domain.model.ArrivalAlert
import com.example.poscode.domain.model.DiningTable
import com.example.poscode.domain.model.SeatingArea
import com.example.poscode.domain.model.TableStatus

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class FloorRepository @Inject constructor(
    private val floorDao: FloorDao,
    private val apiService: PosApiService,
    private val authHolder: AuthHolder
) {
    /**
     * Reads only the local store, so each emission shows the last data written by refreshTables or
     * updateTableStatus; each row list is mapped to domain objects again.
     */
    fun getTables(): Flow<List<DiningTable>> {
        return floorDao.getAllTables().map { list -> list.map { it.toDomain() } }
    }

    suspend fun refreshTables(venueId: String) {
        // A missing "tables" key yields an empty list, so nothing is inserted and existing rows
        // stay.
        val raw = apiService.getTables()["tables"] ?: emptyList()
        // Capacity is fixed at 2 to 4 and area at INDOOR for every table. The status is uppercased
        // with Locale.ROOT, so "available" becomes AVAILABLE, and any status the enum does not
        // know also becomes AVAILABLE.
        val tables = raw.map { r ->
            DiningTable(
                id = r.id,
                label = r.label,
                minCapacity = 2,
                maxCapacity = 4,
                area = SeatingArea.INDOOR,
                status = try { TableStatus.valueOf(r.status.uppercase(Locale.ROOT)) } catch (e: Exception) { TableStatus.AVAILABLE },
                x = r.x,
                y = r.y,
                width = r.w,
                height = r.h,
                assignedServerName = r.assignedServerName,
                customerName = r.booking?.customerName,
                statusChangedAt = r.statusChangedAt,
                expectedTurnMinutes = r.expectedTurnMinutes
            ).toEntity()
        }
        // This method catches nothing, so API or database errors reach the caller.
        floorDao.insertTables(tables)
    }

    suspend fun getArrivalAlerts(): List<ArrivalAlert> {
        // Both a missing "alerts" key and any exception give an empty list, so callers cannot tell
        // a failure apart from having no alerts.
        return try {
            val list = apiService.getArrivalAlerts()["alerts"] ?: return emptyList()
            list.map {
                ArrivalAlert(
                    bookingId = it.id,
                    customerName = it.customerName,
                    tableLabel = it.tableLabel,
                    notifiedLatitude = it.latitude,
                    notifiedLongitude = it.longitude
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun updateTableStatus(tableId: String, status: TableStatus): Result<Unit> {
        // The local copy is only updated once the backend has accepted the change.
        return try {
            // The backend gets the lowercase name and the local row keeps the enum name, so
            // AVAILABLE is sent as "available" and stored as "AVAILABLE".
            val backendStatus = status.name.lowercase(Locale.ROOT)
            apiService.updateTableStatus(tableId, UpdateStatusRequest(backendStatus))
            floorDao.updateTableStatus(tableId, status.name)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Only the backend is called here; the local table row is not changed.
     */
    suspend fun notifyTableReady(tableId: String): Result<Unit> {
        return try {
            apiService.notifyTableReady(tableId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun createBooking(request: BookingRequest): Result<Unit> {
        return try {
            apiService.createBooking(request)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun claimTable(tableId: String): Result<Unit> {
        return try {
            // With no session, this returns a failure before any network call. With no full name,
            // "Staff" is sent.
            val staffId = authHolder.getSessionId() ?: return Result.failure(Exception("Not logged in"))
            val staffName = authHolder.getFullName() ?: "Staff"
            apiService.claimTable(tableId, ClaimTableRequest(staffId, staffName))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
