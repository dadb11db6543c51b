package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User preferences for dhikr counter
 */
@Serializable
@SerialName("com.braverix.app.domain.model.DhikrSettings")
data class DhikrSettings(
    val hapticFeedback: Boolean = true,
    val soundEnabled: Boolean = true,
    val soundType: DhikrSoundType = DhikrSoundType.CLICK,
    val language: DhikrLanguage = DhikrLanguage.BOTH,
    val showTransliteration: Boolean = true,
    val autoAdvanceSequence: Boolean = true,
    val goalReminders: Boolean = true,
    val dailyGoal: Int? = null,
    val resetTime: String = "00:00" // HH:mm format for daily reset
)
