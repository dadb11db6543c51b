/*
 * Replays one of thirty composables with arguments captured earlier, so a screen or component can
 * run again when invoked with a composer. A kind number picks the composable, and three untyped
 * slots hold its arguments, which invoke casts back to the expected types. Two secondary
 * constructors reorder their parameters into the slots so that they match the argument order
 * specific branches read.
 */
package app.ui.auth

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.audio.ViewModelActionLambda
import app.data.repository.QuranRepository
import app.data.repository.ReciterDatabase
import app.data.repository.ReciterSummary
import app.data.repository.SalaatRepository
import app.dhikr.ui.ActionLambda
import app.dhikr.ui.ClickAction
import app.dhikr.ui.DhikrList
import app.dhikr.ui.DhikrPicker
import app.dhikr.ui.DhikrScreen
import app.domain.model.Surah
import app.domain.model.TranslationResource
import app.goal.showDashboard
import app.goal.showGoalDialog
import app.goals.ui.showGoalsScreen
import app.goals.ui.showNavigationRow
import app.model.NavCallback
import app.model.NavigateAction
import app.more.NavigationAction
import app.permissions.ui.PermissionsScreen
import app.prayers.ui.showDateHeader
import app.quran.DownloadProgress
import app.quran.HadithRepository
import app.quran.ui.Category
import app.quran.ui.ChoiceSelectLambda
import app.quran.ui.ConfirmDialog
import app.quran.ui.LastReadPosition
import app.quran.ui.QuranActionHandler
import app.quran.ui.QuranDisplayMode
import app.quran.ui.QuranSettingsScreen
import app.quran.ui.SurahPickerRow
import app.quran.ui.TranslationItem
import app.quran.ui.ViewModelDispatcher
import app.quran.ui.searchBar
import app.quran.ui.showOptionSheet
import app.quran.ui.showSelectionSheet
import app.quran.ui.translationDetailsCard
import app.theme.AppColors
import app.ui.dashboard.SurahItem
import app.ui.dashboard.SurahProgress
import app.ui.dua.MainScreen
import app.ui.settings.AdhanClockSettingsHandler
import app.ui.settings.AdhanClockSettingsScreen
import app.ui.settings.AudioItemRow
import app.ui.settings.ColorPickerSheet
import app.ui.settings.LabeledValueRow
import app.ui.settings.LanguageSheet
import app.ui.settings.ListCard
import app.ui.settings.PrayerTimesScreen
import app.ui.settings.SettingsScaffold
import app.ui.settings.SummaryCard
import app.ui.settings.TemplateSelectionHandler
import com.braverix.app.ui.dhikr.DhikrViewModel
import com.braverix.app.ui.dua.DuaViewModel
import com.braverix.app.ui.permissions.PermissionsViewModel
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import app.ui.bottombar.BottomBar
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

/**
 * Implements (Composer, Int) -> Unit so an instance can be stored and invoked later with a fresh
 * composer; the suppression covers the unchecked casts in invoke.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    changed: Int,
    kind: Int,
    arg1: Any?,
    arg2: Any?,
    arg3: Any?,
) : (Composer, Int) -> Unit {
    // Selects which composable is restarted; arg1..arg3 are its captured arguments.
    private val kind = kind
    private val arg1 = arg1
    private val arg2 = arg2
    private val arg3 = arg3
    /**
     * Change mask recorded from the original call; every branch sets its lowest bit and passes it
     * through updateChangedFlags instead of using the flags argument of invoke.
     */
    private val changed = changed

    /**
     * Takes the function-typed argument first, the order read by kinds 6 and 8, which pass arg2
     * before arg1; for example, showGoalDialog receives (arg2, arg1, arg3).
     */
    constructor(arg2: () -> Unit, arg1: Any?, arg3: Any?, changed: Int, kind: Int) : this(changed, kind, arg1, arg2, arg3)
    /**
     * Takes the function-typed argument last, the order read by kinds 11, 14, 15, 16, 23 and 24,
     * which pass arg1, arg3, arg2. Both secondary constructors require arg2 to be a function, so a
     * kind whose arg2 is cast to a non-function type, such as 3 (Set) or 9 (String), must use the
     * primary constructor.
     */
    constructor(arg1: Any?, arg3: Any?, arg2: () -> Unit, changed: Int, kind: Int) : this(changed, kind, arg1, arg2, arg3)

    /**
     * Dispatches on kind and casts each slot to the callee's parameter type. A slot holding a
     * different type fails here with ClassCastException, not at construction. Casts to List<*> and
     * Set<*> check only the collection type.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // Kinds 0, 10, 13 and 22 share a shape: a navigation action, a () -> Unit callback,
            // then a view model.
            0 -> AuthScreen(arg1 as NavigationAction, arg2 as () -> Unit, arg3 as AuthViewModel, composer, updateChangedFlags(changed or 1))
            1 -> DhikrPicker(arg1 as (String) -> Unit, arg2 as () -> Unit, arg3 as () -> Unit, composer, updateChangedFlags(changed or 1))
            2 -> DhikrScreen(arg1 as String, arg2 as NavigationAction, arg3 as DhikrViewModel, composer, updateChangedFlags(changed or 1))
            3 -> DhikrList(arg1 as List<*>, arg2 as Set<*>, arg3 as ViewModelActionLambda, composer, updateChangedFlags(changed or 1))
            4 -> MainScreen(arg1 as NavigationAction, arg2 as NavCallback, arg3 as DuaViewModel, composer, updateChangedFlags(changed or 1))
            // Kind 5 and the fallback branch cast arg1 to NavigateAction, while kinds 0, 4, 10,
            // 13, 21 and 22 expect NavigationAction there.
            5 -> showGoalsScreen(arg1 as NavigateAction, arg2 as () -> Unit, arg3 as () -> Unit, composer, updateChangedFlags(changed or 1))
            6 -> showNavigationRow(arg2 as () -> Unit, arg1 as () -> Unit, arg3 as () -> Unit, composer, updateChangedFlags(changed or 1))
            7 -> SurahItem(arg1 as SurahProgress, arg2 as () -> Unit, arg3 as AppColors, composer, updateChangedFlags(changed or 1))
            8 -> showGoalDialog(arg2 as () -> Unit, arg1 as String, arg3 as String, composer, updateChangedFlags(changed or 1))
            9 -> BottomBar(arg1 as NavHostController, arg2 as String, arg3 as Modifier, composer, updateChangedFlags(changed or 1))
            10 -> PermissionsScreen(arg1 as NavigationAction, arg2 as () -> Unit, arg3 as PermissionsViewModel, composer, updateChangedFlags(changed or 1))
            // arg3 precedes arg2 here, so TranslationItem gets (position, list, callback).
            11 -> TranslationItem(arg1 as LastReadPosition, arg3 as List<*>, arg2 as () -> Unit, composer, updateChangedFlags(changed or 1))
            12 -> SurahPickerRow(arg1 as Surah, arg2 as () -> Unit, arg3 as QuranActionHandler, composer, updateChangedFlags(changed or 1))
            13 -> QuranSettingsScreen(arg1 as NavigationAction, arg2 as () -> Unit, arg3 as QuranSettingsViewModel, composer, updateChangedFlags(changed or 1))
            14 -> showSelectionSheet(arg1 as QuranDisplayMode, arg3 as ChoiceSelectLambda, arg2 as () -> Unit, composer, updateChangedFlags(changed or 1))
            15 -> ConfirmDialog(arg1 as String, arg3 as ActionLambda, arg2 as () -> Unit, composer, updateChangedFlags(changed or 1))
            16 -> showOptionSheet(arg1 as Category, arg3 as ChoiceSelectLambda, arg2 as () -> Unit, composer, updateChangedFlags(changed or 1))
            17 -> translationDetailsCard(arg1 as TranslationResource, arg2 as DownloadProgress, arg3 as ClickAction, composer, updateChangedFlags(changed or 1))
            18 -> searchBar(arg1 as String, arg2 as ViewModelDispatcher, arg3 as Modifier, composer, updateChangedFlags(changed or 1))
            19 -> showDashboard(arg1 as QuranRepository, arg2 as HadithRepository, arg3 as SalaatRepository, composer, updateChangedFlags(changed or 1))
            20 -> showDateHeader(arg1 as String, arg2 as String, arg3 as (String) -> Unit, composer, updateChangedFlags(changed or 1))
            21 -> SettingsScaffold(arg1 as NavigationAction, arg2 as () -> Unit, arg3 as () -> Unit, composer, updateChangedFlags(changed or 1))
            22 -> AdhanClockSettingsScreen(arg1 as NavigationAction, arg2 as () -> Unit, arg3 as AdhanClockSettingsViewModel, composer, updateChangedFlags(changed or 1))
            23 -> LanguageSheet(arg1 as String, arg3 as TemplateSelectionHandler, arg2 as () -> Unit, composer, updateChangedFlags(changed or 1))
            24 -> ColorPickerSheet(arg1 as String, arg3 as AdhanClockSettingsHandler, arg2 as () -> Unit, composer, updateChangedFlags(changed or 1))
            // Kinds 25 to 27 pass a ViewModelDispatcher and a Modifier in arg2 and arg3; only arg1
            // changes type.
            25 -> ListCard(arg1 as List<*>, arg2 as ViewModelDispatcher, arg3 as Modifier, composer, updateChangedFlags(changed or 1))
            26 -> SummaryCard(arg1 as ReciterSummary, arg2 as ViewModelDispatcher, arg3 as Modifier, composer, updateChangedFlags(changed or 1))
            27 -> AudioItemRow(arg1 as ReciterDatabase, arg2 as ViewModelDispatcher, arg3 as Modifier, composer, updateChangedFlags(changed or 1))
            // Kind 28 is the last explicit value; any other kind, such as 29 or -1, falls through
            // to PrayerTimesScreen below.
            28 -> LabeledValueRow(arg1 as String, arg2 as String, arg3 as Modifier, composer, updateChangedFlags(changed or 1))
            else -> PrayerTimesScreen(arg1 as NavigateAction, arg2 as () -> Unit, arg3 as PrayerTimesViewModel, composer, updateChangedFlags(changed or 1))
        }
    }
}
