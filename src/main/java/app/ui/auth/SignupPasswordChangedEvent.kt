/*
 * Data class holding a password, with toString naming SignupPasswordChanged.
 */
package app.ui.auth

data class SignupPasswordChangedEvent(val password: String) : AuthEventHelper() {
    override fun toString() = "SignupPasswordChanged(password=$password)"
}
