package com.example.poscode.domain.model

/**
 * A table on the floor plan; x, y, width and height place it on the plan.
 */
data class DiningTable(
    val id: String,
    val label: String,
    val minCapacity: Int,
    val maxCapacity: Int,
    val area: SeatingArea,
    val status: TableStatus,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val rotation: Float = 0f,
    val assignedServerName: String?,
    val customerName: String?,
    val statusChangedAt: String?,
    val expectedTurnMinutes: Int
)
