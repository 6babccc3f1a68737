package com.example.poscode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.example.poscode.data.repository.SyncViewModel
import com.example.poscode.ui.cart.CartViewModel
import com.example.poscode.ui.navigation.POSNavGraph

/**
 * The app's start: the cart and the device sync live at activity scope, so every screen shares
 * them, and the sync status shows under every screen.
 */
@Composable
fun AppNavigation() {
    // Remembered across recompositions, so the backend's navigation requests below drive the same
    // controller the graph uses.
    val navController = rememberNavController()
    // Obtained here rather than inside each screen, so the catalog and the floor plan add to and
    // read one shared cart.
    val cartViewModel: CartViewModel = hiltViewModel()
    val syncViewModel: SyncViewModel = hiltViewModel()
    val syncStatus by syncViewModel.syncStatus.collectAsState()

    // A screen requested from the backend (ui.navigation_requested) is a route of Screen.
    LaunchedEffect(syncViewModel) {
        // Keyed on the view model, so this collector starts once and restarts only if a different
        // instance is returned.
        syncViewModel.navigationEvents.collect { route -> navController.navigate(route) }
    }

    MaterialTheme {
        // The scaffold's padding goes to the graph, so screens are not drawn under the sync status
        // text.
        Scaffold(
            bottomBar = {
                Text(
                    text = syncStatus,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.fillMaxWidth().padding(8.dp)
                )
            }
        ) { padding ->
            POSNavGraph(navController, cartViewModel, Modifier.padding(padding))
        }
    }
}
