/*
 * Holds a list of hadiths as one serializable top-level object.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class HadithsData(
    val hadiths: List<Hadith>
)
