/*
 * Shows any pending auth error in a snackbar, then reports it as shown to the view model.
 */
package app.ui.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.braverix.app.ui.auth.AuthViewModel

suspend fun AuthSnackbarEffect(
    uiState: State<AuthUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: AuthViewModel,
) {
    uiState.value.error.let { error ->
        if (error != null) {
            snackbarHostState.showSnackbar(error)
            // showSnackbar suspends until the snackbar is dismissed, so this runs after the
            // snackbar is gone.
            viewModel.onAction(AuthAction.ErrorShown)
        }
    }
}
