/*
 * Holds authentication status; every field defaults to null or false, giving an empty state.
 */
package app.domain.model

data class AuthState(
    val user: User? = null,
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false,
    val error: String? = null
)
