/*
 * Wraps the sign-up form as a composable function object. The constructor captures every field
 * value, visibility flag and callback, and invoke passes them unchanged to SignUpForm by position.
 * The two parameter lists must stay in the same order, because neighbouring parameters of the same
 * type would be silently swapped.
 */
package app.ui.auth

import androidx.compose.runtime.Composable

class AuthFormContent(
    val displayName: String,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val isLoading: Boolean,
    val passwordVisible: Boolean,
    val confirmPasswordVisible: Boolean,
    val onFirstNameChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onConfirmPasswordChange: (String) -> Unit,
    val onTogglePassword: () -> Unit,
    val onToggleConfirmPassword: () -> Unit,
    val onSubmit: () -> Unit,
    val onSignInLink: () -> Unit,
    val onGoogleSignIn: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SignUpForm(
            displayName, email, password, confirmPassword,
            isLoading, passwordVisible, confirmPasswordVisible,
            onFirstNameChange, onEmailChange, onPasswordChange, onConfirmPasswordChange,
            onTogglePassword, onToggleConfirmPassword, onSubmit, onSignInLink,
            onGoogleSignIn
        )
    }
}
