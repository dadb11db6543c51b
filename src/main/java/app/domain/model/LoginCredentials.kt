package app.domain.model

/**
 * Email and password used for a login attempt.
 */
data class LoginCredentials(
    val email: String,
    val password: String
)
