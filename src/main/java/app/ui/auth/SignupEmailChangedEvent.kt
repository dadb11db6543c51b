/*
 * Data class holding an email, with toString naming SignupEmailChanged.
 */
package app.ui.auth

data class SignupEmailChangedEvent(val email: String) : AuthEventHelper() {
    override fun toString() = "SignupEmailChanged(email=$email)"
}
