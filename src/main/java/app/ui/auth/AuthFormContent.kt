package app.ui.auth

import androidx.compose.runtime.Composable

import app.data.repository.CallbackWrapper

/**
 * Composable wrapper that renders AuthScreens.SignUpForm from its captured values. The arguments
 * are passed by position, so their order must match that function's parameter list.
 */
class AuthFormContent(
    val displayName: String,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val enabled: Boolean,
    val showPassword: Boolean,
    val isError: Boolean,
    val onNameChange: AuthCallbacks,
    val onEmailChange: AuthCallbacks,
    val onPasswordChange: AuthCallbacks,
    val onConfirmChange: AuthCallbacks,
    val onSignUp: GoalData,
    val onBack: GoalData,
    val onNavigate: GoalData,
    val onForgotPassword: GoalData,
    val uiState: CallbackWrapper
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AuthScreens.SignUpForm(
            displayName, email, password, confirmPassword,
            enabled, showPassword, isError,
            onNameChange, onEmailChange, onPasswordChange, onConfirmChange,
            onSignUp, onBack, onNavigate, onForgotPassword,
            uiState
        )
    }
}
