/*
 * Holds a kind number and up to four untyped arguments, and when invoked as a composable casts the
 * arguments back and calls the composable that kind names. The two typed constructors fix kind 12
 * (a downloaded translation item) or kind 6 (a content item card). The two general constructors
 * take the kind and the arguments as given, and one of them takes the click callback as second.
 * Each kind reads the slots in its own parameter order, so callers must put each value in the slot
 * that kind reads, or the casts throw.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.content.ContentItem
import app.content.ui.ContentItemCard
import app.data.repository.DownloadedTranslation
import app.more.AppLanguage
import app.language.ui.LanguagePickerDialog
import app.model.NavigateAction
import app.preferences.LanguageSelectionHandler
import com.braverix.app.ui.settings.OfflineDataViewModel
import app.quran.settings.Reciter
import app.quran.settings.ReciterPickerDialog
import app.quran.ui.SettingsCallback
import app.quran.ui.TranslationInfo
import app.quran.settings.TranslationLanguageDialog
import app.quran.settings.TranslationPickerDialog
import app.quran.ui.SurahList
import app.sessions.ui.SessionHistoryList
import app.sessions.ui.SessionsScreen
import app.theme.AppColors
import app.ui.settings.DownloadedTranslationItem
import app.ui.settings.DownloadedTranslationsList
import app.ui.settings.SettingsRows
import com.braverix.app.ui.goals.GoalsViewModel

/**
 * Calls one of several composables with the captured arguments; [kind] selects which one.
 */
class ComposableDispatch : @Composable () -> Unit {
    /**
     * Selects the branch of invoke; any value other than 0 to 11 gives the downloaded translation
     * item.
     */
    private val kind: Int
    /**
     * The slots are typed only at invoke, where each branch casts them, so a wrong type shows up
     * as a ClassCastException there, not at construction.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val changedFlags: Int

    /**
     * The translation goes to first, the view model to third and the delete callback to second,
     * the slots the kind-12 branch reads them from.
     */
    constructor(
        translation: DownloadedTranslation,
        viewModel: OfflineDataViewModel,
        onDelete: () -> Unit,
        modifier: Modifier,
        changedFlags: Int
    ) {
        kind = 12
        first = translation
        third = viewModel
        second = onDelete
        fourth = modifier
        this.changedFlags = changedFlags
    }

    /**
     * The slots follow the card's parameter order directly: item, click, secondary click,
     * modifier.
     */
    constructor(
        item: ContentItem,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int
    ) {
        kind = 6
        first = item
        second = onClick
        third = onSecondaryClick
        fourth = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Lets callers pass the callback after the other arguments while it is still stored in second,
     * where most dialog and list branches read their trailing callback.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        second: () -> Unit,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
        this.changedFlags = changedFlags
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    /**
     * A lambda with the wrong number of parameters fails the cast, but its parameter types are
     * checked only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> GoalsScreen(
                first as NavigateAction,
                second as () -> Unit,
                third as (Any?) -> Unit,
                fourth as GoalsViewModel
            )
            1 -> IconWithLabel(
                first as String,
                second as String,
                third as ImageVector,
                fourth as AppColors
            )
            2 -> SurahList(
                first as List<*>,
                second as Map<*, *>,
                third as (Any?) -> Unit,
                fourth as Modifier
            )
            3 -> SessionsScreen(
                first as NavigateAction,
                second as () -> Unit,
                third as (Any?) -> Unit,
                fourth as () -> Unit
            )
            // Here second is passed last, so the list's two other callbacks come from third and
            // fourth.
            4 -> SessionHistoryList(
                first as List<*>,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                second as () -> Unit
            )
            5 -> LanguagePickerDialog(
                first as List<*>,
                third as AppLanguage,
                fourth as LanguageSelectionHandler,
                second as () -> Unit
            )
            6 -> ContentItemCard(
                first as ContentItem,
                second as () -> Unit,
                third as () -> Unit,
                fourth as Modifier
            )
            7 -> ReciterPickerDialog(
                first as List<*>,
                third as Reciter,
                fourth as SettingsCallback,
                second as () -> Unit
            )
            8 -> TranslationLanguageDialog(
                first as List<*>,
                third as String,
                fourth as SettingsCallback,
                second as () -> Unit
            )
            // This branch needs first to be an ArrayList, not just any List as the other list
            // branches accept.
            9 -> TranslationPickerDialog(
                first as ArrayList<*>,
                third as TranslationInfo,
                fourth as SettingsCallback,
                second as () -> Unit
            )
            // The icon comes from first and both texts from third and fourth; second is the click
            // callback.
            10 -> SettingsRows(
                first as ImageVector,
                third as String,
                fourth as String,
                second as () -> Unit
            )
            // The same view model type is read from both second and third.
            11 -> DownloadedTranslationsList(
                first as List<*>,
                second as OfflineDataViewModel,
                third as OfflineDataViewModel,
                fourth as Modifier
            )
            else -> DownloadedTranslationItem(
                first as DownloadedTranslation,
                third as OfflineDataViewModel,
                second as () -> Unit,
                fourth as Modifier
            )
        }
    }
}
