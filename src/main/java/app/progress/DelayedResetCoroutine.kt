/*
 * Waits 300 ms, then clears the verse list, resets session data and ends loading, in that order.
 */
package app.progress

import androidx.compose.runtime.MutableState
import app.domain.model.Verse

// Coroutine for delayed reset
internal suspend fun delayedReset(
    sessionVerses: MutableState<List<Verse>>,
    sessionData: MutableState<CardContentItem?>,
    isLoading: MutableState<Boolean>
) {
    kotlinx.coroutines.delay(300)
    sessionVerses.value = emptyList()
    // A default instance, not null.
    sessionData.value = CardContentItem()
    isLoading.value = false
}
