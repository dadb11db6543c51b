package app.ui.auth

import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update

/** Body of the coroutine that mirrors the repository's auth state into the UI state. */
internal class CollectAuthStateContinuation(
    private val model: AuthViewModel,
) {
    suspend fun run() {
        // Suspends until the flow completes or the coroutine is cancelled; each value replaces
        // only authState.
        model.authRepository.authState.collect { state ->
            model._uiState.update {
                it.copy(authState = state)
            }
        }
    }
}
