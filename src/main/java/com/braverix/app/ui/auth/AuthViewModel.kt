/*
 * Holds the sign-in screen's state in one MutableStateFlow and turns each UI action into either a
 * direct state change or a background auth call. Field edits and toggles copy the state in place.
 * Login, signup, password reset, Google sign-in and sign-out are first validated on the calling
 * thread, then launched in viewModelScope as calls that receive this ViewModel and write its
 * state. The init block feeds the repository's auth state into the same flow for the ViewModel's
 * lifetime. The screen reads uiStateView and sends Submit, which is routed to whichever form is
 * open.
 */
package com.braverix.app.ui.auth

import app.ui.auth.AuthAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.auth.AuthUiState
import app.ui.auth.ClearErrorEvent
import app.ui.auth.ClearMessageEvent
import app.ui.auth.GoogleSignInErrorEvent
import app.ui.auth.GoogleSignInEvent
import app.ui.auth.LoginEmailChangedEvent
import app.ui.auth.LoginEvent
import app.ui.auth.LoginPasswordChangedEvent
import app.ui.auth.ResetEmailChangedEvent
import app.ui.auth.SendPasswordResetEvent
import app.ui.auth.SignOutEvent
import app.ui.auth.SignupConfirmPasswordChangedEvent
import app.ui.auth.SignupDisplayNameChangedEvent
import app.ui.auth.SignupEmailChangedEvent
import app.ui.auth.SignupEvent
import app.ui.auth.SignupPasswordChangedEvent
import app.ui.auth.ToggleConfirmPasswordVisibilityEvent
import app.ui.auth.ToggleForgotPasswordEvent
import app.ui.auth.TogglePasswordVisibilityEvent
import app.ui.auth.ToggleSignupModeEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.repository.UserDataRepository
import app.data.repository.UserRepository
import app.domain.model.AuthState
import app.ui.auth.GoogleSignInContinuation
import app.ui.auth.LoginContinuation
import app.ui.auth.resetPassword
import app.ui.auth.signOut
import app.ui.auth.signup
import app.ui.auth.ViewModelFlowCollector

@HiltViewModel
class AuthViewModel @Inject constructor(
    val authRepository: UserRepository,
    val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Every writer goes through update, which retries its copy against the latest value, so the
     * collector and the launched calls can't overwrite each other's fields.
     */
    internal val uiState = MutableStateFlow(
        AuthUiState(false, AuthState(), "", "", "", "", "", "", "", null, null, false, false, false, false)
    )
    /**
     * Read-only view handed to the UI, so only this class and its helpers can change the state.
     */
    val uiStateView = uiState.asStateFlow()

    /** The same state under the name the sign-in continuations write it. */
    internal val _uiState get() = uiState

    /**
     * The collection stops when viewModelScope is cancelled as the ViewModel is cleared.
     */
    init {
        // Collect auth state
        viewModelScope.launch {
            // Auth state is taken only from the repository. The calls launched below report only
            // loading, errors and messages; who is signed in reaches the UI through this collector.
            authRepository.authState.collect(ViewModelFlowCollector(this@AuthViewModel, 0))
        }
    }

    /**
     * Runs synchronously on the caller's thread, and only the network-backed branches hand work to
     * viewModelScope.
     */
    fun onAction(action: AuthAction) {
        when (action) {
            is LoginEmailChangedEvent -> {
                // Each text edit also clears error, so a validation message disappears as soon as
                // the user changes a field; the visibility toggles keep it.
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

            // Switching between login and signup also closes the forgot-password panel; from that
            // panel (always opened from login) it goes back to login.
            ToggleSignupModeEvent -> {
                // Login (signup false, forgot false) becomes signup, and signup becomes login.
                // With the forgot panel open, the result is login with the panel closed.
                uiState.update {
                    it.copy(
                        isSignupMode = !it.isSignupMode && !it.showForgotPassword,
                        showForgotPassword = false,
                        error = null
                    )
                }
            }

            ToggleForgotPasswordEvent -> {
                // isSignupMode is left as it is, so closing the panel returns to whichever form
                // was showing.
                uiState.update { it.copy(showForgotPassword = !it.showForgotPassword, error = null) }
            }

            TogglePasswordVisibilityEvent -> {
                uiState.update { it.copy(passwordVisible = !it.passwordVisible) }
            }

            ToggleConfirmPasswordVisibilityEvent -> {
                uiState.update { it.copy(confirmPasswordVisible = !it.confirmPasswordVisible) }
            }

            LoginEvent -> {
                // One snapshot feeds both the checks and the launched call, so edits made while
                // the request runs don't change what is sent.
                val state = uiState.value
                // The checks stop at the first failure, so only one error shows at a time. A
                // whitespace-only value counts as blank.
                if (state.loginEmail.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your email") }
                } else if (state.loginPassword.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your password") }
                } else {
                    viewModelScope.launch {
                        LoginContinuation(this@AuthViewModel, state).run()
                    }
                }
            }

            SignupEvent -> {
                val state = uiState.value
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
                        signup(this@AuthViewModel, state)
                    }
                }
            }

            SendPasswordResetEvent -> {
                // The reset form has its own email field, separate from loginEmail, and only that
                // field is checked before sending.
                val email = uiState.value.resetEmail
                if (email.isBlank()) {
                    uiState.update { it.copy(error = "Please enter your email") }
                } else {
                    viewModelScope.launch {
                        resetPassword(this@AuthViewModel, email)
                    }
                }
            }

            is GoogleSignInEvent -> {
                // The token is passed on unchecked, and Google-side failures arrive instead as
                // GoogleSignInErrorEvent.
                val idToken = action.idToken
                viewModelScope.launch {
                    GoogleSignInContinuation(this@AuthViewModel, idToken).run()
                }
            }

            is GoogleSignInErrorEvent -> {
                // Set error for display in UI
                uiState.update { it.copy(error = action.message) }
            }

            SignOutEvent -> {
                // Sign-out has no local check and runs whenever requested, including through
                // logout().
                viewModelScope.launch {
                    signOut(this@AuthViewModel)
                }
            }

            ClearErrorEvent -> {
                // Lets the UI dismiss an error after showing it, without touching the form fields.
                uiState.update { it.copy(error = null) }
            }

            ClearMessageEvent -> {
                uiState.update { it.copy(message = null) }
            }

            // Both forms send the same Submit: the open form decides which request it is.
            AuthAction.Submit -> onAction(
                when {
                    // The forgot-password panel is checked first, so while it is open Submit
                    // always sends a reset, even if isSignupMode is true.
                    uiState.value.showForgotPassword -> SendPasswordResetEvent
                    uiState.value.isSignupMode -> SignupEvent
                    else -> LoginEvent
                }
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Sign-out confirmed in the More screen's dialog. */
    fun logout() = onAction(SignOutEvent)
}
