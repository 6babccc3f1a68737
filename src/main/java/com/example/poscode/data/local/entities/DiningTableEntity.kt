package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.poscode.domain.model.DiningTable
import com.example.poscode.domain.model.SeatingArea
import com.example.poscode.domain.model.TableStatus

/**
 * Stored form of a [com.example.poscode.domain.model.DiningTable].
 *
 * The area and status enums are kept as their [Enum.name] strings and turned back
 * into enum constants when mapped to the domain model.
 */
@Entity(tableName = "dining_tables")
data class DiningTableEntity(
    @PrimaryKey val id: String,
    val label: String,
    val minCapacity: Int,
    val maxCapacity: Int,
    val area: String, // SeatingArea name
    val status: String, // TableStatus name
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val rotation: Float,
    val assignedServerName: String?,
    val customerName: String?,
    val statusChangedAt: String?,
    val expectedTurnMinutes: Int
)

/**
 * SeatingArea.valueOf and TableStatus.valueOf throw IllegalArgumentException when the stored text
 * matches no constant, for example after a constant is renamed. One such row makes the whole
 * mapping fail.
 */
fun DiningTableEntity.toDomain(): DiningTable = DiningTable(
    id = id,
    label = label,
    minCapacity = minCapacity,
    maxCapacity = maxCapacity,
    area = SeatingArea.valueOf(area),
    status = TableStatus.valueOf(status),
    x = x,
    y = y,
    width = width,
    height = height,
    rotation = rotation,
    assignedServerName = assignedServerName,
    customerName = customerName,
    statusChangedAt = statusChangedAt,
    expectedTurnMinutes = expectedTurnMinutes
)

fun DiningTable.toEntity(): DiningTableEntity = DiningTableEntity(
    id = id,
    label = label,
    minCapacity = minCapacity,
    maxCapacity = maxCapacity,
    area = area.name,
    status = status.name,
    x = x,
    y = y,
    width = width,
    height = height,
    rotation = rotation,
    assignedServerName = assignedServerName,
    customerName = customerName,
    statusChangedAt = statusChangedAt,
    expectedTurnMinutes = expectedTurnMinutes
)
