/*
 * Saves one session record for a card, taking the count from the state and the time from the
 * caller, and swallows any exception.
 */
package app.dhikr.ui

import com.braverix.app.ui.dhikr.DhikrViewModel

internal suspend fun DhikrViewModel.saveDhikrProgress(
    item: CardItem,
    state: DhikrUiState,
    nowMillis: Long,
    isCompleted: Boolean
) {
    try {
        userDataRepository.saveSessionRecord(
            dhikrId = item.id,
            count = state.currentCount,
            timestamp = nowMillis,
            isCompleted = isCompleted
        )
    } catch (e: Exception) {
        // A failed save is ignored
    }
}
