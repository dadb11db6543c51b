/*
 * Holds a title and composable content and, when invoked, hands both to one of five section
 * layouts chosen by contentKind.
 */
package app.quran.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.settings.AdhanClockSettingsContent
import app.ui.settings.OptionComposables
import app.ui.settings.PrayerScreens
import app.ui.settings.SettingsSectionCard

class TitledContentHost(
    private val title: String,
    private val content: ComposableLambda,
    private val changedFlags: Int,
    private val contentKind: Int
) {
    /** Draws the titled section selected by [contentKind]. */
    @Composable
    operator fun invoke() {
        // Kinds 0 to 3 map to fixed layouts, and every other value, negatives included, falls
        // through to OptionComposables.SectionCard.
        when (contentKind) {
            0 -> QuranSettingsComponents.SectionHeader(title, content)
            1 -> AdhanClockSettingsContent.SectionHeader(title, content)
            2 -> SettingsSectionCard(title, content)
            3 -> PrayerScreens.LabeledCard(title, content)
            else -> OptionComposables.SectionCard(title, content)
        }
    }
}
