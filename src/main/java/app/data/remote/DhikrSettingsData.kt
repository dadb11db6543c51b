/*
 * Settings record in which every field has a default value.
 */
package app.data.remote

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, absent fields decode to these defaults; dailyGoal alone is nullable
 * and defaults to null.
 */
@Serializable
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
