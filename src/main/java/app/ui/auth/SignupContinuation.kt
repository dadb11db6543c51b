/*
 * Signs a user up from the email, password and display name in the given state, while uiState
 * shows loading. On success it clears the signup fields and starts a cleanup sync in
 * viewModelScope. On failure it shows the error message.
 */
package app.ui.auth

import androidx.lifecycle.viewModelScope
import app.domain.model.SignupCredentials
import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun signup(viewModel: AuthViewModel, state: AuthUiState) {
    viewModel.uiState.update {
        it.copy(
            isLoading = true,
            error = null
        )
    }

    // Credentials come from the state passed in, not from uiState. The confirm password field is
    // not part of them.
    val credentials = SignupCredentials(state.signupEmail, state.signupPassword, state.signupDisplayName)

    val result = viewModel.authRepository.signUp(credentials)

    if (result.isSuccess) {
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                signupEmail = "",
                signupPassword = "",
                signupConfirmPassword = "",
                signupDisplayName = ""
            )
        }
        // A separate coroutine lets signup return without waiting for the sync. launchAuthCleanup
        // keeps the sync running even if this coroutine is cancelled.
        viewModel.viewModelScope.launch {
            launchAuthCleanup(viewModel)
        }
    } else {
        viewModel.uiState.update {
            // Falls back to "Signup failed" when the failure carries no message.
            it.copy(
                isLoading = false,
                error = result.exceptionOrNull()?.message ?: "Signup failed"
            )
        }
    }
}
