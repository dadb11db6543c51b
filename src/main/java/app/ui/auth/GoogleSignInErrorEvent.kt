/*
 * Data class holding an error message, with toString naming GoogleSignInError.
 */
package app.ui.auth

data class GoogleSignInErrorEvent(val message: String) : AuthEventHelper() {
    override fun toString() = "GoogleSignInError(message=$message)"
}
