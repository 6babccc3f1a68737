@file:JvmName("DiningTableEntityKt")

package com.example.poscode.data.local.entities

import com.example.poscode.domain.model.DiningTable
import com.example.poscode.domain.model.SeatingArea
import com.example.poscode.domain.model.TableStatus

/**
 * SeatingArea.valueOf and TableStatus.valueOf throw IllegalArgumentException when the stored
 * string is not an exact, case-sensitive constant name, so renaming an enum constant breaks rows
 * already saved.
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
