/*
 * Shows a scrolling form for a new booking whose fields each live in their own remembered state,
 * and on Reserve packs them into a BookingRequest for FloorViewModel.createBooking. The view model
 * answers through a callback with a Result. Success hands control to onReserve, while failure
 * keeps the form open and shows the error's message above the button. Choices draws a
 * single-select row of filter chips that report the picked string back to the caller's state.
 */
package com.example.poscode.ui.floor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.poscode.data.remote.BookingRequest
import com.example.poscode.domain.model.SeatingArea

@Composable
fun ReservationScreen(
    onReserve: () -> Unit,
    viewModel: FloorViewModel = hiltViewModel()
) {
    // Each field is held by remember, so its value survives recomposition but not a rebuild of the
    // screen's composition.
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var date by remember { mutableStateOf("") }
    var time by remember { mutableStateOf("") }
    // Party size is kept as raw text and only turned into a number when the request is built.
    var partySize by remember { mutableStateOf("2") }
    // Seating is stored as the enum constant's name, the same strings that the chips below show
    // and compare against.
    var seating by remember { mutableStateOf(SeatingArea.INDOOR.name) }
    var channel by remember { mutableStateOf("phone") }
    var prepay by remember { mutableStateOf("no") }
    var preorder by remember { mutableStateOf("") }
    // A null error shows no message line, and only a failed booking sets it.
    var error by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("New reservation", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(name, { name = it }, label = { Text("Customer name") }, singleLine = true)
        OutlinedTextField(phone, { phone = it }, label = { Text("Phone") }, singleLine = true)
        OutlinedTextField(email, { email = it }, label = { Text("Email") }, singleLine = true)
        OutlinedTextField(date, { date = it }, label = { Text("Date (YYYY-MM-DD)") }, singleLine = true)
        OutlinedTextField(time, { time = it }, label = { Text("Time (HH:MM)") }, singleLine = true)
        OutlinedTextField(partySize, { partySize = it }, label = { Text("Party size") }, singleLine = true)
        Choices(SeatingArea.entries.map { it.name }, seating) { seating = it }
        Choices(listOf("phone", "walk-in", "online"), channel) { channel = it }
        Choices(listOf("no", "yes"), prepay, label = "Prepay") { prepay = it }
        OutlinedTextField(preorder, { preorder = it }, label = { Text("Pre-order (optional)") })
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Fields are sent as typed, with no checks here. A party size that is not an integer, such
        // as "four", becomes 0, and a blank pre-order becomes null. Any refusal comes back from
        // createBooking as a failure.
        Button(onClick = {
            val request = BookingRequest(
                customerName = name,
                customerPhone = phone,
                customerEmail = email,
                date = date,
                time = time,
                partySize = partySize.toIntOrNull() ?: 0,
                seating = seating,
                channel = channel,
                prepay = prepay,
                preorder = preorder.ifBlank { null }
            )
            viewModel.createBooking(request) { result ->
                result.fold(onSuccess = { onReserve() }, onFailure = { error = it.message ?: "Booking failed" })
            }
        }) {
            Text("Reserve")
        }
    }
}

@Composable
private fun Choices(options: List<String>, selected: String, label: String? = null, onSelect: (String) -> Unit) {
    // A chip is selected when its option equals the current value as a string, so exactly one chip
    // lights when the value is one of the options and none lights otherwise.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The optional label is pushed down 12 dp to line up with the chips.
        label?.let { Text(it, modifier = Modifier.padding(top = 12.dp)) }
        options.forEach { option ->
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(option) })
        }
    }
}
