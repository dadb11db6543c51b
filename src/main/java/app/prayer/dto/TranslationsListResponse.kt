/*
 * Wraps the decoded list of translation resources under the key translations.
 */
package app.prayer.dto

import kotlinx.serialization.Serializable

@Serializable
data class TranslationsListResponse(
    val translations: List<TranslationResourceDto>,
)
