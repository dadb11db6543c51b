/*
 * One device linked to a user; deviceType may be absent and defaults to null.
 */
package app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LinkedDevice(
    val id: String,
    val userId: String,
    val linkedAt: Long,
    val deviceType: String? = null
)
