/*
 * Runs one of fourteen single-argument composables from one Function2<Composer, Int, Unit>. kind
 * picks the target, and value holds its one argument, cast to the target's type at invoke. Every
 * target receives the stored flags with bit 0 set, after updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.goals.ui.GoalComposables
import app.goals.ui.GoalStatistics
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import app.dhikr.ui.DhikrScreens
import app.ui.dua.DuaScreensKt
import app.help.HelpScreens
import app.help.HelpSection
import app.more.MoreComposables
import help.SectionItem
import app.progress.CardContentItem
import app.progress.HomeComponentsKt
import app.more.MoreComposablesKt
import app.more.NavigationAction
import app.quran.ui.QuranScreensKt
import app.prayers.ui.PrayerListModel
import reading.ReadingStatsScreens
import app.theme.AppColors

/**
 * value must match the type its kind's branch casts to, or invoke throws ClassCastException.
 */
class ScreenSectionLambda(
    val value: Any?,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Computed once before the switch, so every branch gets the same flags.
        val changedFlags = updateChangedFlags(flags or 1)
        // Any kind outside 0 to 12, negatives included, reaches TargetCountControls, which casts
        // value to () -> Unit.
        when (this.kind) {
            0 -> LinkedDevicesScreens.EmptyDevicesState(value as () -> Unit, composer, changedFlags)
            1 -> LinkedDevicesScreens.DeviceList(value as LinkedDevicesViewModel, composer, changedFlags)
            2 -> DhikrScreens.CounterScreen(value as NavigationAction, composer, changedFlags)
            // EmptySearchState takes composer and flags before the string, unlike the other
            // targets.
            3 -> DuaScreensKt.EmptySearchState(composer, changedFlags, value as String)
            4 -> GoalComposables.showGoalsScreenStatistics(value as GoalStatistics, composer, changedFlags)
            5 -> HelpScreens.renderScreen(value as NavigationAction, composer, changedFlags)
            6 -> HelpScreens.renderSection(value as HelpSection, composer, changedFlags)
            7 -> MoreComposables.SettingsScreenRoute(value as NavigationAction, composer, changedFlags)
            8 -> MoreComposables.SettingsSectionRoute(value as SectionItem, composer, changedFlags)
            9 -> HomeComponentsKt.InfoCard(value as CardContentItem, composer, changedFlags)
            10 -> MoreComposablesKt.SectionDivider(value as AppColors, composer, changedFlags)
            11 -> QuranScreensKt.SurahList(value as Function1<*, *>, composer, changedFlags)
            12 -> ReadingStatsScreens.ReadingList(value as PrayerListModel, composer, changedFlags)
            else -> ReadingStatsScreens.TargetCountControls(value as () -> Unit, composer, changedFlags)
        }
    }
}
