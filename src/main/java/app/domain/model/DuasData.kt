/*
 * Wraps a list of Dua records under one required duas field for serialization.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DuasData(
    val duas: List<Dua>
)
