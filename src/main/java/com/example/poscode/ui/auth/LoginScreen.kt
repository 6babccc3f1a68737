/*
 * Login form for staff: the typed username and password live in local Compose state, and the view
 * model's uiState drives the error text, the spinner and whether the button is enabled. Pressing
 * the button hands both fields to the view model. When the state reports authentication, an effect
 * calls onLoginSuccess and leaves navigation to the caller.
 */
package com.example.poscode.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Held by remember, so the fields survive recomposition but not leaving the screen or a
    // configuration change.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    // Runs on first composition and on each change of the flag, and calls back only when it is
    // true, not on every recomposition.
    LaunchedEffect(uiState.isAuthenticated) {
        if (uiState.isAuthenticated) onLoginSuccess()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("POSCode", style = MaterialTheme.typography.headlineMedium)
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            label = { Text("Username") },
            singleLine = true
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation()
        )
        // A non-null error is shown as given; a null error shows no line at all.
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (uiState.isLoading) {
            CircularProgressIndicator()
        }
        // Disabled while loading, so a second request cannot start while one is in flight; empty
        // fields are still sent as typed.
        Button(onClick = { viewModel.login(username, password) }, enabled = !uiState.isLoading) {
            Text("Log in")
        }
    }
}
