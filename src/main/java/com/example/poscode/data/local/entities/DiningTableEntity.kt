package com.example.poscode.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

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
