/*
 * Names seven table states as plain constants; the enum enforces no order between them.
 */
package com.example.poscode.domain.model

enum class TableStatus {
    AVAILABLE,
    WAITING,
    RESERVED,
    OCCUPIED,
    CLEANING,
    DELAYED,
    BLOCKED
}
