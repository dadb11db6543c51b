/*
 * Saves dhikr settings remotely as a suspending block. invoke copies six fields of DhikrSettings
 * into DhikrSettingsData, renaming autoAdvanceSequence to autoAdvance and goalReminders to
 * reminderEnabled, and passes the result to pushProgress. The scope argument is not used.
 */
package app.dhikr.ui

import app.data.remote.DhikrSettingsData
import app.domain.model.DhikrSettings
import com.braverix.app.ui.dhikr.DhikrViewModel
import kotlinx.coroutines.CoroutineScope

internal class SaveSettingsCoroutine(
    private val model: DhikrViewModel,
    private val settings: DhikrSettings,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.userDataRepository.pushProgress(
                DhikrSettingsData(
                    hapticFeedback = settings.hapticFeedback,
                    soundEnabled = settings.soundEnabled,
                    showTransliteration = settings.showTransliteration,
                    autoAdvance = settings.autoAdvanceSequence,
                    reminderEnabled = settings.goalReminders,
                    dailyGoal = settings.dailyGoal,
                )
            )
        } catch (e: Exception) {
            // Best-effort; failures are ignored
        }
    }
}
