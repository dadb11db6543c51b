/*
 * Serializable record of a chosen adhan with separate regular and Fajr paths; both URLs default to
 * null when absent.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectedAdhan(
    val id: String,
    val name: String,
    val regularPath: String,
    val fajrPath: String,
    val regularUrl: String? = null,
    val fajrUrl: String? = null,
)
