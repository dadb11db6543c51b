/*
 * Sends a password reset email through the auth repository and tracks it in uiState. Loading is
 * set and the old error is cleared before the call, then loading is cleared again with either a
 * message or an error.
 */
package app.ui.auth

import com.braverix.app.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.update

suspend fun resetPassword(viewModel: AuthViewModel, email: String) {
    viewModel.uiState.update {
        it.copy(
            isLoading = true,
            error = null
        )
    }

    val result = viewModel.authRepository.sendPasswordResetEmail(email)

    viewModel.uiState.update {
        // On success the reset email field is emptied and the forgot-password view is closed.
        if (result.isSuccess) {
            it.copy(
                isLoading = false,
                resetEmail = "",
                message = "Password reset email sent",
                showForgotPassword = false
            )
        } else {
            // Falls back to a fixed text when the failure has no exception or its message is null.
            it.copy(
                isLoading = false,
                error = result.exceptionOrNull()?.message ?: "Failed to send reset email"
            )
        }
    }
}
