/*
 * Picks the signup or the sign-in form from the current auth UI state, as the body of an animated
 * visibility block. Every field value is read from uiState, and every user event becomes an
 * AuthAction sent to viewModel.onAction, so neither form keeps its own copy of the input. Both
 * forms share one Google sign-in callback, which hands context and launcher to launchGoogleSignIn.
 */
package app.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.braverix.app.ui.auth.AuthViewModel

@Composable
internal fun AnimatedVisibilityScope.AuthFormVisibilityContent(
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
    uiState: State<AuthUiState>,
    viewModel: AuthViewModel,
) {
    // The lambda only captures context and launcher. Any sign-in result goes to the callback that
    // launcher was registered with, not back into this function.
    val launch = { launchGoogleSignIn(context, launcher) }

    // Signup and login values come from separate fields of the state. isSignupMode only decides
    // which set is shown and edited.
    if (uiState.value.isSignupMode) {
        // Both password toggles act on flags shared with the sign-in form. Submit carries no mode,
        // so what it does depends on the view model's state. The sign-in link sends MorphToLogin.
        AuthFormContent(
            email = uiState.value.signupEmail,
            password = uiState.value.signupPassword,
            confirmPassword = uiState.value.signupConfirmPassword,
            displayName = uiState.value.signupDisplayName,
            isLoading = uiState.value.isLoading,
            passwordVisible = uiState.value.passwordVisible,
            confirmPasswordVisible = uiState.value.confirmPasswordVisible,
            onEmailChange = { viewModel.onAction(AuthAction.OnSignupEmailChange(it)) },
            onPasswordChange = { viewModel.onAction(AuthAction.OnSignupPasswordChange(it)) },
            onConfirmPasswordChange = { viewModel.onAction(AuthAction.OnSignupConfirmPasswordChange(it)) },
            onFirstNameChange = { viewModel.onAction(AuthAction.OnSignupFirstNameChange(it)) },
            onTogglePassword = { viewModel.onAction(AuthAction.TogglePasswordVisibility) },
            onToggleConfirmPassword = { viewModel.onAction(AuthAction.ToggleConfirmPasswordVisibility) },
            onSubmit = { viewModel.onAction(AuthAction.Submit) },
            onSignInLink = { viewModel.onAction(AuthAction.MorphToLogin) },
            onGoogleSignIn = launch,
        )()
    } else {
        // Only sign-in mode offers ShowForgot. Its signup link sends MorphToSignup, the reverse of
        // the signup form's link.
        SignInForm(
            email = uiState.value.loginEmail,
            password = uiState.value.loginPassword,
            isLoading = uiState.value.isLoading,
            passwordVisible = uiState.value.passwordVisible,
            onEmailChange = { viewModel.onAction(AuthAction.OnLoginEmailChange(it)) },
            onPasswordChange = { viewModel.onAction(AuthAction.OnLoginPasswordChange(it)) },
            onTogglePassword = { viewModel.onAction(AuthAction.TogglePasswordVisibility) },
            onSubmit = { viewModel.onAction(AuthAction.Submit) },
            onSignUpLink = { viewModel.onAction(AuthAction.MorphToSignup) },
            onForgotPassword = { viewModel.onAction(AuthAction.ShowForgot) },
            onGoogleSignIn = launch,
        )
    }
}
