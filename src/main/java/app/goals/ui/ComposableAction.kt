/*
 * Renders one of several composables chosen by an integer kind, passing it the two untyped
 * captured values cast to the types that composable expects, plus the theme flag. Each kind fixes
 * which target is used, so a kind paired with the wrong argument types fails with a
 * ClassCastException while composing.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.domain.model.TranslationResource
import app.pager.ui.QuranScreens
import app.prayers.ui.DailyEntry
import app.prayers.ui.JournalComposables
import app.prayers.ui.PrayerListModel
import app.quran.ui.LanguageInfo
import app.quran.ui.LanguageRow
import app.quran.ui.OptionItem
import app.quran.ui.SelectableItem
import app.quran.ui.SelectableOption
import app.quran.ui.TranslationInfo
import app.quran.ui.translationCard

class ComposableAction(
    private val onClick: Any?,
    private val second: Any?,
    private val theme: Boolean,
    private val kind: Int
) {
    // Re-invokes the composable selected by kind with the captured arguments.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kinds 0 through 7 each map to one fixed target, and any other value, negatives included,
        // falls through to the journal summary.
        when (kind) {
            // Only here may second be null, since it is cast to a nullable AddGoalAction.
            0 -> showGoalSheet(theme, onClick as () -> Unit, second as AddGoalAction?)
            1 -> CategoryRow(
                second as DhikrCategory,
                theme,
                onClick as () -> Unit
            )
            2 -> GoalTypeRow(second as GoalCategory, theme, onClick as () -> Unit)
            3 -> SelectableOption(
                second as TranslationInfo,
                theme,
                onClick as () -> Unit
            )
            4 -> SelectableItem(second as OptionItem, theme, onClick as () -> Unit)
            5 -> LanguageRow(second as LanguageInfo, theme, onClick as () -> Unit)
            6 -> translationCard(
                second as TranslationResource,
                theme,
                onClick as () -> Unit
            )
            // From kind 7 on, onClick is not a click callback but the first data argument: a
            // nullable heading string here, and a DailyEntry in the fallback branch.
            7 -> QuranScreens.Heading(
                onClick as String?,
                second as FontFamily,
                theme
            )
            else -> JournalComposables.showSummary(
                onClick as DailyEntry,
                second as PrayerListModel?,
                theme
            )
        }
    }
}
