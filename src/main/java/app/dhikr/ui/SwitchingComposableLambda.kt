/*
 * Lets one callable type stand in for any of twenty composable calls. It keeps two untyped
 * arguments and a captured change mask, and when invoked with a Composer it casts the arguments
 * back for the chosen target. Each branch fixes both the parameter position and the type of each
 * argument, so whoever builds an instance must match arg1 and arg2 to the branch that
 * delegateIndex selects. The secondary constructor builds the DhikrContainer case from a display
 * mode and its change callback.
 */
package app.dhikr.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model.NavigateAction
import app.data.repository.DataEntry
import app.data.repository.DuaData
import app.domain.model.User
import app.prayers.ui.ActiveTabModel
import app.prayers.ui.PrayerEntry
import app.prayers.ui.PrayerListModel
import app.model.showEntryRow
import app.model.showHeader
import app.model.showTabBar
import app.more.NavigationAction
import app.more.RoundedSurface
import app.more.SectionCard
import app.permissions.PermissionStatus
import app.permissions.ui.DialogAction
import app.permissions.ui.PermissionBulletList
import app.permissions.ui.PermissionInfoCard
import app.permissions.ui.PermissionStatusBadge
import app.quran.ui.QuranSettingsScreen
import app.quran.ui.SearchBar
import app.quran.ui.TranslationDownloadScaffold
import app.theme.AppColors as AppColorScheme
import app.ui.dua.DuaItem
import app.ui.dua.HeaderInfo
import app.ui.dua.MenuRow
import app.ui.settings.ConfirmDialog
import app.ui.settings.DetailDialog
import app.ui.settings.MosqueSettingsScreen
import app.ui.settings.OfflineDataScreen
import com.braverix.app.ui.quran.QuranSettingsViewModel
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import com.braverix.app.ui.settings.OfflineDataViewModel

/**
 * Re-invokes one of several composables with its two captured arguments,
 * selected by [delegateIndex].
 */
class SwitchingComposableLambda(
    private val arg2: Any?,
    private val arg1: Any?,
    private val capturedChangedInt: Int,
    private val delegateIndex: Int,
) : (Composer, Int) -> Unit {

    /**
     * Stores mode as arg1 and the callback as arg2 because branch 1, unlike the other branches,
     * passes arg1 first; swapping them would fail the casts when invoke runs.
     */
    constructor(mode: DisplayMode, onModeChange: (DisplayMode) -> Unit, changed: Int) : this(
        arg2 = onModeChange,
        arg1 = mode,
        capturedChangedInt = changed,
        delegateIndex = 1,
    )

    /**
     * A mismatched plain class type fails with ClassCastException only when invoke runs, not at
     * construction. Function and List casts check only the erased type, so a wrong parameter or
     * element type can surface later inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Every branch passes updateChangedFlags(capturedChangedInt or 1), which sets the lowest
        // bit of the captured mask; a captured 6 becomes 7 before the update.
        when (delegateIndex) {
            // Every branch except branch 1 passes arg2 as the first parameter and arg1 as the
            // second.
            0 -> DhikrText(
                arg2 as DhikrItem,
                arg1 as DisplayMode,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            1 -> DhikrContainer(
                arg1 as DisplayMode,
                arg2 as (DisplayMode) -> Unit,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            2 -> DhikrCard(
                arg2 as DhikrItem,
                arg1 as () -> Unit,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            3 -> MenuRow(
                arg2 as String,
                arg1 as HeaderInfo,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            4 -> DuaItem(
                arg2 as DuaData,
                arg1 as () -> Unit,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            // The content passed to RoundedSurface must already be a ComposableLambda, since arg1
            // is cast to that runtime type.
            5 -> RoundedSurface(
                arg2 as AppColorScheme,
                arg1 as ComposableLambda,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            6 -> SectionCard(
                arg2 as User,
                arg1 as AppColorScheme,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            // Branches 7 to 9 take a Modifier in arg1 after their data argument in arg2.
            7 -> PermissionInfoCard(
                arg2 as () -> Unit,
                arg1 as Modifier,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            8 -> PermissionStatusBadge(
                arg2 as PermissionStatus,
                arg1 as Modifier,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            9 -> PermissionBulletList(
                arg2 as List<String>,
                arg1 as Modifier,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            10 -> SearchBar(
                arg2 as String,
                arg1 as (String) -> Unit,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            // Branches 11, 12, 16 and 17 each expect a specific view model in arg1, so arg1 must
            // be exactly that view model type.
            11 -> QuranSettingsScreen(
                arg2 as () -> Unit,
                arg1 as QuranSettingsViewModel,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            12 -> TranslationDownloadScaffold(
                arg2 as NavigateAction,
                arg1 as TranslationDownloadViewModel,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            // Indices 13 to 15 take a PrayerListModel, an ActiveTabModel and a PrayerEntry in
            // arg2, respectively.
            13 -> showHeader(
                arg2 as PrayerListModel,
                arg1 as NavigateAction,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            14 -> showTabBar(
                arg2 as ActiveTabModel,
                arg1 as (ActiveTabModel) -> Unit,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            15 -> showEntryRow(
                arg2 as PrayerEntry,
                arg1 as () -> Unit,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            16 -> MosqueSettingsScreen(
                arg2 as NavigationAction,
                arg1 as MosqueSettingsViewModel,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            17 -> OfflineDataScreen(
                arg2 as NavigationAction,
                arg1 as OfflineDataViewModel,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            // Any index not matched above, including negative values or anything past 18, falls to
            // ConfirmDialog, which needs a DialogAction in both arguments.
            18 -> DetailDialog(
                arg2 as DataEntry,
                arg1 as DialogAction,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )

            else -> ConfirmDialog(
                arg2 as DialogAction,
                arg1 as DialogAction,
                composer,
                updateChangedFlags(capturedChangedInt or 1),
            )
        }
    }
}
