package app.ui.auth

/**
 * What the auth screens ask of AuthViewModel. The screens name the actions (OnLoginEmailChange,
 * Submit, ...); the view model handles them under its event names, so each name here is the event
 * it stands for. Submit is the one action the view model resolves by its current mode.
 */
sealed interface AuthAction {
    data object Submit : AuthAction

    companion object {
        fun OnLoginEmailChange(email: String): AuthAction = LoginEmailChangedEvent(email)
        fun OnLoginPasswordChange(password: String): AuthAction = LoginPasswordChangedEvent(password)
        fun OnSignupEmailChange(email: String): AuthAction = SignupEmailChangedEvent(email)
        fun OnSignupPasswordChange(password: String): AuthAction = SignupPasswordChangedEvent(password)
        fun OnSignupConfirmPasswordChange(password: String): AuthAction = SignupConfirmPasswordChangedEvent(password)
        fun OnSignupFirstNameChange(name: String): AuthAction = SignupDisplayNameChangedEvent(name)
        fun OnResetEmailChange(email: String): AuthAction = ResetEmailChangedEvent(email)
        val TogglePasswordVisibility: AuthAction = TogglePasswordVisibilityEvent
        val ToggleConfirmPasswordVisibility: AuthAction = ToggleConfirmPasswordVisibilityEvent
        val MorphToLogin: AuthAction = ToggleSignupModeEvent
        val MorphToSignup: AuthAction = ToggleSignupModeEvent
        val ShowForgot: AuthAction = ToggleForgotPasswordEvent
        val ErrorShown: AuthAction = ClearErrorEvent
        val ClearMessage: AuthAction = ClearMessageEvent
        val Logout: AuthAction = SignOutEvent
    }
}

/** Base of the auth events that carry a value. */
abstract class AuthEventHelper : AuthAction

data object ToggleSignupModeEvent : AuthAction
data object ToggleForgotPasswordEvent : AuthAction
data object TogglePasswordVisibilityEvent : AuthAction
data object ToggleConfirmPasswordVisibilityEvent : AuthAction
data object LoginEvent : AuthAction
data object SignupEvent : AuthAction
data object SendPasswordResetEvent : AuthAction
data object SignOutEvent : AuthAction
data object ClearErrorEvent : AuthAction
data object ClearMessageEvent : AuthAction
