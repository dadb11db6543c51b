/*
 * Holds one provider's user profile as a serializable value, serialized under the fixed SerialName
 * rather than this package path.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.braverix.app.domain.model.UserProviderData")
data class UserProviderData(
    val uid: String, val displayName: String?, val email: String?, val photoURL: String?, val providerId: String
)
