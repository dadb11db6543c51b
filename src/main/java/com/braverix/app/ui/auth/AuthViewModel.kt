package com.braverix.app.ui.auth

import app.ui.auth.AuthAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.auth.AuthUiState
import authscreen.ClearErrorEvent
import authscreen.ClearMessageEvent
import app.ui.auth.GoogleSignInErrorEvent
import app.ui.auth.GoogleSignInEvent
import app.ui.auth.LoginEmailChangedEvent
import authscreen.LoginEvent
import app.ui.auth.LoginPasswordChangedEvent
import app.ui.auth.ResetEmailChangedEvent
import authscreen.SendPasswordResetEvent
import authscreen.SignOutEvent
import app.ui.auth.SignupConfirmPasswordChangedEvent
import app.ui.auth.SignupDisplayNameChangedEvent
import app.ui.auth.SignupEmailChangedEvent
import authscreen.SignupEvent
import app.ui.auth.SignupPasswordChangedEvent
import authscreen.ToggleConfirmPasswordVisibilityEvent
import authscreen.ToggleForgotPasswordEvent
import authscreen.TogglePasswordVisibilityEvent
import authscreen.ToggleSignupModeEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.repository.UserDataRepository
import app.data.repository.UserRepository
import app.domain.model.AuthState

@HiltViewModel
class AuthViewModel @Inject constructor(
    val authRepository: UserRepository,
    val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Starts with empty text fields, nulls and false flags. The arguments are positional, so their
     * order must follow the AuthUiState constructor.
     */
    private val uiState = MutableStateFlow(
        AuthUiState(false, AuthState(), "", "", "", "", "", "", "", null, null, false, false, false, false)
    )
    /**
     * This is a read-only view for the UI. All writes go through onAction or the auth-state
     * collector.
     */
    val uiStateView = uiState.asStateFlow()

    init {
        // Collect auth state
        viewModelScope.launch {
            // Auth state is taken only from the repository. Sign-in, sign-up and sign-out results
            // reach the UI through this collector, not from the calls launched below.
            authRepository.authState.collect { authState ->
                uiState.update { it.copy(authState = authState) }
            }
        }
    }

    fun onAction(action: AuthAction) {
        when (action) {
            is LoginEmailChangedEvent -> {
                // Every text edit clears the current error, so a stale validation message
                // disappears once the user types.
                uiState.update { it.copy(loginEmail = action.email, error = null) }
            }

            is LoginPasswordChangedEvent -> {
                uiState.update { it.copy(loginPassword = action.password, error = null) }
            }

            is SignupEmailChangedEvent -> {
                uiState.update { it.copy(signupEmail = action.email, error = null) }
            }

            is SignupPasswordChangedEvent -> {
                uiState.update { it.copy(signupPassword = action.password, error = null) }
            }

            is SignupConfirmPasswordChangedEvent -> {
                uiState.update { it.copy(signupConfirmPassword = action.password, error = null) }
            }

            is SignupDisplayNameChangedEvent -> {
                uiState.update { it.copy(signupDisplayName = action.name, error = null) }
            }

            is ResetEmailChangedEvent -> {
                uiState.update { it.copy(resetEmail = action.email, error = null) }
            }

            // Switching between login and signup also closes the forgot-password panel.
            ToggleSignupModeEvent -> {
                uiState.update {
                    it.copy(
                        isSignupMode = !it.isSignupMode,
                        showForgotPassword = false,
                        error = null
                    )
                }
            }

            ToggleForgotPasswordEvent -> {
                uiState.update { it.copy(showForgotPassword = !it.showForgotPassword, error = null) }
            }

            // The visibility toggles leave error untouched, unlike the text edits.
            TogglePasswordVisibilityEvent -> {
                uiState.update { it.copy(passwordVisible = !it.passwordVisible) }
            }

            ToggleConfirmPasswordVisibilityEvent -> {
                uiState.update { it.copy(confirmPasswordVisible = !it.confirmPasswordVisible) }
            }

            LoginEvent -> {
                // This snapshot is what gets sent, even if fields change while the call is
                // running.
                val state = uiState.value
                // Only the first failed check becomes the error, and the repository is called only
                // when all checks pass.
                if (state.loginEmail.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your email") }
                } else if (state.loginPassword.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your password") }
                } else {
                    viewModelScope.launch {
                        authRepository.signIn(state.loginEmail, state.loginPassword)
                    }
                }
            }

            SignupEvent -> {
                val state = uiState.value
                // The checks run in order: name, email, password, length, match. Length counts
                // characters, so "abcde" (5) is rejected and "abcdef" (6) passes.
                if (state.signupDisplayName.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your name") }
                } else if (state.signupEmail.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your email") }
                } else if (state.signupPassword.isBlank()) {
                    uiState.update { it.copy(error = "Please enter a password") }
                } else if (state.signupPassword.length < 6) {
                    uiState.update { it.copy(error = "Password must be at least 6 characters") }
                } else if (state.signupPassword != state.signupConfirmPassword) {
                    uiState.update { it.copy(error = "Passwords do not match") }
                } else {
                    viewModelScope.launch {
                        authRepository.signUp(state.signupEmail, state.signupPassword, state.signupDisplayName)
                    }
                }
            }

            SendPasswordResetEvent -> {
                // The reset email is kept apart from the login email, so typing in one never
                // changes the other.
                val email = uiState.value.resetEmail
                if (email.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your email") }
                } else {
                    viewModelScope.launch {
                        authRepository.sendPasswordResetEmail(email)
                    }
                }
            }

            is GoogleSignInEvent -> {
                val idToken = action.idToken
                viewModelScope.launch {
                    authRepository.signInWithGoogle(idToken)
                }
            }

            is GoogleSignInErrorEvent -> {
                // Set error for display in UI
                uiState.update { it.copy(error = action.message) }
            }

            SignOutEvent -> {
                viewModelScope.launch {
                    authRepository.signOut()
                }
            }

            ClearErrorEvent -> {
                uiState.update { it.copy(error = null) }
            }

            ClearMessageEvent -> {
                uiState.update { it.copy(message = null) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
