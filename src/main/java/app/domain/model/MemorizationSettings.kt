/*
 * Holds memorization preferences as an immutable serializable value whose every property has a
 * default, so a no-argument instance is valid.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the encoded type name apart from the Kotlin package, and
 * properties missing from stored data decode to their defaults.
 */
@Serializable
@SerialName("com.braverix.app.domain.model.MemorizationSettings")
data class MemorizationSettings(
    val defaultRepetitions: Int = 10,
    val showTranslation: Boolean = true,
    val showTransliteration: Boolean = true,
    val autoPlayNext: Boolean = true,
    val spacedRepetitionEnabled: Boolean = false,
    val reviewNotificationsEnabled: Boolean = false,
    val preferredReciter: String? = null,
    val memorizeInOrder: Boolean = true,
    val showProgressAfterSession: Boolean = true,
    val playbackSpeed: Float = 1.0f,
    val audioMode: String = VerseDisplayMode.SINGLE_VERSE.value,
)
