/*
 * Draws one lazy-list item chosen by kind: 0 shows the empty state with content as its action, 1
 * shows a translation download status card from a UI state, and anything else shows a prayer
 * journal card.
 */
package app.goals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.quran.ui.TranslationDownloadComponents
import app.quran.ui.TranslationDownloadUiState
import app.prayers.ui.JournalComposables
import app.prayers.ui.PrayerListModel

class ListItemContent(
    private val content: Any?,
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> showEmptyState(onAction = content as () -> Unit)
            1 -> {
                val state = content as State<TranslationDownloadUiState>
                TranslationDownloadComponents.statusCard(state.value.downloadedTranslations.size, state.value.totalStorageBytes)
            }
            else -> {
                // A null model draws nothing, and kind must match the real type of content or the
                // cast fails.
                val m = content as PrayerListModel?
                if (m != null) {
                    JournalComposables.showCard(content = m)
                }
            }
        }
    }
}
