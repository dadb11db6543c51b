/*
 * Data class holding a display name, with toString naming SignupDisplayNameChanged.
 */
package app.ui.auth

data class SignupDisplayNameChangedEvent(val name: String) : AuthEventHelper() {
    override fun toString() = "SignupDisplayNameChanged(name=$name)"
}
