/*
 * Builds the app's navigation host, which starts at login and maps each Screen route to its
 * composable. One CartViewModel from the caller is shared by the catalog and floor screens, while
 * each of those destinations gets its own Hilt view model.
 */
package com.example.poscode.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.example.poscode.ui.auth.LoginScreen
import com.example.poscode.ui.cart.CartViewModel
import com.example.poscode.ui.catalog.CatalogScreen
import com.example.poscode.ui.catalog.CatalogViewModel
import com.example.poscode.ui.floor.FloorScreen
import com.example.poscode.ui.floor.FloorViewModel
import com.example.poscode.ui.floor.ReservationScreen

@Composable
fun POSNavGraph(
    navController: NavHostController,
    cartViewModel: CartViewModel,
    modifier: Modifier = Modifier
) {
    NavHost(
        navController = navController,
        startDestination = Screen.Login.route,
        modifier = modifier
    ) {
        composable(Screen.Login.route) {
            LoginScreen(
                onLoginSuccess = {
                    navController.navigate(Screen.Floor.route) {
                        // Dropping login inclusively means Back from the floor screen leaves the
                        // graph instead of returning to login.
                        popUpTo(Screen.Login.route) { inclusive = true }
                    }
                }
            )
        }

        composable(Screen.Catalog.route) {
            // Scoped to this back stack entry, so the catalog state lasts only while this
            // destination stays on the stack.
            val catalogVm: CatalogViewModel = hiltViewModel()
            CatalogScreen(
                viewModel = catalogVm,
                cartViewModel = cartViewModel
            )
        }

        composable(Screen.Floor.route) {
            val floorVm: FloorViewModel = hiltViewModel()
            // Gets the controller so it can navigate onward by itself.
            FloorScreen(
                viewModel = floorVm,
                cartViewModel = cartViewModel,
                navController = navController
            )
        }

        composable(Screen.Reserve.route) {
            // Reserving pops back to whichever screen opened this one.
            ReservationScreen(
                onReserve = { navController.popBackStack() }
            )
        }
    }
}
