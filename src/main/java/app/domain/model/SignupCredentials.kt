/*
 * Bundles email, password and display name for signup; it carries no serialization annotation.
 */
package app.domain.model

data class SignupCredentials(
    val email: String,
    val password: String,
    val displayName: String,
)
