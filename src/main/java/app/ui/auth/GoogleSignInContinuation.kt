package app.ui.auth

import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Body of the Google sign-in coroutine: signs in with the given token and reports the result in the UI state. */
internal class GoogleSignInContinuation(
    private val model: AuthViewModel,
    private val idToken: String,
) {
    suspend fun run() {
        // Clears any earlier error before the request so a stale message is not shown while
        // loading.
        model._uiState.update { it.copy(isLoading = true, error = null) }
        // Post sign-in work is launched separately in viewModelScope, so run() returns without
        // waiting for it; a failure without a message gets a fixed text.
        model.authRepository.signInWithGoogle(idToken).fold(
            onSuccess = {
                model._uiState.update { state -> state.copy(isLoading = false) }
                model.viewModelScope.launch { launchSequentialCleanup(model) }
            },
            onFailure = { error ->
                model._uiState.update { state ->
                    state.copy(isLoading = false, error = error.message ?: "Google sign in failed")
                }
            },
        )
    }
}
