package app.data.remote

/**
 * Every field has a default, so DhikrSettingsData() is valid.
 */
data class DhikrSettingsData(
    val hapticFeedback: Boolean = true,
    val soundEnabled: Boolean = true,
    val soundType: String = "click",
    val language: String = "both",
    val showTransliteration: Boolean = true,
    val autoAdvance: Boolean = true,
    val reminderEnabled: Boolean = true,
    val dailyGoal: Int? = null,
    val resetTime: String = "00:00"
)
