/*
 * Names the four seating areas as plain constants with no extra data.
 */
package com.example.poscode.domain.model

enum class SeatingArea {
    INDOOR,
    OUTDOOR,
    BAR,
    PRIVATE_ROOM
}
