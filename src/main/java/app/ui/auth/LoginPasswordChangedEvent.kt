/*
 * Data class holding a password, with toString naming LoginPasswordChanged.
 */
package app.ui.auth

data class LoginPasswordChangedEvent(val password: String) : AuthEventHelper() {
    override fun toString() = "LoginPasswordChanged(password=$password)"
}
