package app.ui.auth

import app.domain.model.AuthState

/** UI state of the login, sign-up and password-reset screens. */
data class AuthUiState(
    val isLoading: Boolean,
    val authState: AuthState,
    val loginEmail: String,
    val loginPassword: String,
    val signupEmail: String,
    val signupPassword: String,
    val signupConfirmPassword: String,
    val signupDisplayName: String,
    val resetEmail: String,
    val error: String?,
    val message: String?,
    val isSignupMode: Boolean,
    val showForgotPassword: Boolean,
    val passwordVisible: Boolean,
    val confirmPasswordVisible: Boolean,
)
