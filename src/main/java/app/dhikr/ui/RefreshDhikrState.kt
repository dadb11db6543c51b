/*
 * Reloads the dhikr settings through the view model's repository and swaps them into the UI state,
 * leaving every other field as it was.
 */
package app.dhikr.ui

import app.domain.model.DhikrSettings
import com.braverix.app.ui.dhikr.DhikrViewModel
import kotlinx.coroutines.flow.update

/**
 * Each field is copied into a new DhikrSettings, and the update lambda only copies, so it is
 * harmless if update retries it after a concurrent change.
 */
internal suspend fun DhikrViewModel.refreshDhikrState() {
    try {
        val settings = userDataRepository.getDhikrSettings()

        // Only the settings part of the state is replaced
        mutableState.update { currentState ->
            currentState.copy(
                settings = DhikrSettings(
                    hapticFeedback = settings.hapticFeedback,
                    soundEnabled = settings.soundEnabled,
                    showTransliteration = settings.showTransliteration,
                    propagateSessionsLocked = settings.propagateSessionsLocked,
                    autoAdvanceSequence = settings.autoAdvanceSequence,
                    goalReminders = settings.goalReminders
                )
            )
        }
    } catch (e: Exception) {
        // The current settings stay if loading fails
    }
}
