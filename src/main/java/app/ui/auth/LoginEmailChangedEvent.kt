/*
 * Data class holding an email, with toString naming LoginEmailChanged.
 */
package app.ui.auth

data class LoginEmailChangedEvent(val email: String) : AuthEventHelper() {
    override fun toString() = "LoginEmailChanged(email=$email)"
}
