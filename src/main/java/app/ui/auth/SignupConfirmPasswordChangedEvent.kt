/*
 * Data class holding a confirm password, with toString naming SignupConfirmPasswordChanged.
 */
package app.ui.auth

data class SignupConfirmPasswordChangedEvent(val password: String) : AuthEventHelper() {
    override fun toString() = "SignupConfirmPasswordChanged(password=$password)"
}
