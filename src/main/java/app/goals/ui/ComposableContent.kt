/*
 * Chooses a composable by kind and passes it the two strings: 0 calls showHeader, 1 calls
 * TitledCard, and every other value, negatives included, calls showMessage.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import app.prayers.ui.JournalComposables
import app.quran.ui.QuranSettingsComponents

private class ComposableContent(private val kind: Int, private val primary: String, private val secondary: String) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> BottomSheetButtonContent.showHeader(primary, secondary)
            1 -> QuranSettingsComponents.TitledCard(primary, secondary)
            else -> JournalComposables.showMessage(primary, secondary)
        }
    }
}
