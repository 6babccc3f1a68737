/*
 * Keeps the floor screen's state in one flow. On creation it starts collecting the repository's
 * table stream and starts a loop that, every ten seconds, refreshes tables and fetches arrival
 * alerts. User actions go to the repository in view-model-scoped coroutines, which are cancelled
 * when the view model is cleared. The action methods never change the tables in the state
 * themselves: changes reach the UI only through the collected stream.
 */
package com.example.poscode.ui.floor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.poscode.data.remote.BookingRequest
import com.example.poscode.data.repository.FloorRepository
import com.example.poscode.domain.model.TableStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class FloorViewModel @Inject constructor(
    private val floorRepository: FloorRepository
) : ViewModel() {

    /**
     * Each writer copies the current state and sets only its own fields, so tables, alerts,
     * loading and error share one value.
     */
    private val _uiState = MutableStateFlow(FloorUiState())
    val uiState: StateFlow<FloorUiState> = _uiState.asStateFlow()

    init {
        loadTables()
        startPolling()
    }

    private fun startPolling() {
        viewModelScope.launch {
            while (isActive) {
                try {
                    // Refresh every 10 seconds
                    floorRepository.refreshTables("venue-main") 
                    val alerts = floorRepository.getArrivalAlerts()
                    // Alerts update only when the refresh succeeds, because a throw from the
                    // refresh skips this line.
                    _uiState.value = _uiState.value.copy(arrivalAlerts = alerts)
                } catch (e: Exception) {
                    // Handle error silently during polling
                }
                // The wait runs after every attempt, whether it failed or not, so each cycle takes
                // ten seconds plus the request time.
                delay(10_000)
            }
        }
    }

    private fun loadTables() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            
            // This collection runs for the view model's whole life. The loading flag clears on the
            // first emission and stays set if the stream never emits.
            floorRepository.getTables().collectLatest { tables ->
                _uiState.value = _uiState.value.copy(
                    tables = tables,
                    isLoading = false
                )
            }
        }
    }

    fun updateTableStatus(tableId: String, status: TableStatus) {
        viewModelScope.launch {
            floorRepository.updateTableStatus(tableId, status)
        }
    }

    fun claimTable(tableId: String) {
        viewModelScope.launch {
            floorRepository.claimTable(tableId)
        }
    }

    fun notifyTableReady(tableId: String) {
        viewModelScope.launch {
            floorRepository.notifyTableReady(tableId)
        }
    }

    fun createBooking(request: BookingRequest, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            // The repository's Result goes straight to the caller, and the state is left
            // unchanged.
            onResult(floorRepository.createBooking(request))
        }
    }

    /**
     * Unlike polling, errors here are shown.
     */
    fun refresh(venueId: String) {
        viewModelScope.launch {
            try {
                floorRepository.refreshTables(venueId)
                // A successful refresh clears any earlier error.
                _uiState.value = _uiState.value.copy(error = null)
            } catch (e: Exception) {
                // A null exception message also leaves the error null.
                _uiState.value = _uiState.value.copy(error = e.message)
            }
        }
    }
}
