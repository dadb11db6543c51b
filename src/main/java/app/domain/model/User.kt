package app.domain.model

/**
 * The signed-in account as the app shows it.
 */
data class User(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoURL: String?
)
