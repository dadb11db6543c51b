package app.ui.auth

import androidx.lifecycle.viewModelScope
import app.domain.model.LoginCredentials
import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Body of the login coroutine: signs in with the entered credentials and reports
 * the result in the UI state; failures fall back to "Login failed".
 */
internal class LoginContinuation(
    private val model: AuthViewModel,
    private val state: AuthUiState,
) {
    suspend fun run() {
        model._uiState.update { it.copy(isLoading = true, error = null) }
        // Credentials come from the state snapshot passed in, so edits made after this coroutine
        // started are not used.
        val credentials = LoginCredentials(email = state.loginEmail, password = state.loginPassword)
        // Post sign-in work is launched separately in viewModelScope, so this coroutine finishes
        // without waiting for it.
        model.authRepository.login(credentials).fold(
            onSuccess = {
                model._uiState.update {
                    // Only the login fields are cleared; sign-up and reset fields keep their
                    // values.
                    it.copy(
                        isLoading = false,
                        // Clear form data on success
                        loginEmail = "",
                        loginPassword = "",
                    )
                }
                model.viewModelScope.launch { launchSequentialCleanup(model) }
            },
            onFailure = { e ->
                model._uiState.update { it.copy(isLoading = false, error = e.message ?: "Login failed") }
            },
        )
    }
}
