/*
 * Pairs one page of decoded verses with its pagination details.
 */
package app.prayer.dto

import dto.PaginationDto
import dto.VerseDto
import kotlinx.serialization.Serializable

@Serializable
data class VersesResponse(
    val verses: List<VerseDto>,
    val pagination: PaginationDto,
)
