/*
 * Data class holding an email, with toString naming ResetEmailChanged.
 */
package app.ui.auth

data class ResetEmailChangedEvent(val email: String) : AuthEventHelper() {
    override fun toString() = "ResetEmailChanged(email=$email)"
}
