/*
 * Data class holding an ID token, with toString naming GoogleSignIn.
 */
package app.ui.auth

data class GoogleSignInEvent(val idToken: String) : AuthEventHelper() {
    override fun toString() = "GoogleSignIn(idToken=$idToken)"
}
