/*
 * Shows each non-null auth message as a snackbar and then sends ClearMessage. The effect restarts
 * whenever the message changes. showSnackbar suspends until the snackbar is dismissed, so the
 * message is cleared only after that.
 */
package app.ui.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.braverix.app.ui.auth.AuthViewModel

@Composable
internal fun ErrorSnackbarEffect(
    uiState: State<AuthUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: AuthViewModel,
) {
    LaunchedEffect(uiState.value.message) {
        uiState.value.message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.onAction(AuthAction.ClearMessage)
        }
    }
}
