package com.example.poscode.ui.navigation

/**
 * Each route string must be unique, since NavHost matches destinations by it.
 */
sealed class Screen(val route: String) {
    object Login   : Screen("login")
    object Floor   : Screen("floor")     // mesas
    object Catalog : Screen("catalog")   // catálogo de productos (crear pedido)
    object Reserve : Screen("reserve")
}
