/*
 * Builds lazy-list contents as a function of LazyListScope that a screen hands to its lazy column.
 * Each public constructor captures its arguments in a lambda that adds items in a fixed order.
 * invoke only runs that lambda on the given scope, so the same object can fill a list again on
 * each call.
 */
package app.more

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.domain.model.User
import app.theme.AppColors
import app.ui.auth.ComposeContentLambda as CardItem
import app.ui.settings.DataAndSecuritySection as ActionSectionItem
import app.ui.settings.HeaderItem as AccountSectionItem
import app.ui.settings.SettingsBottomSpacerItem
import app.ui.settings.SettingsNavigationSectionItem
import com.braverix.app.ui.more.MoreViewModel

/** Items of the lazy columns on the More screen and on the Settings screen. */
class SettingsLazyContent private constructor(
    private val content: (LazyListScope) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Settings-screen layout: navigation section, data actions, account section and bottom spacer,
     * always these four items in this order.
     */
    constructor(
        onFirstItemClick: NavigationAction,
        colors: AppColors,
        onSecondItemClick: NavigationAction,
        onThirdItemClick: NavigationAction,
        onFourthItemClick: NavigationAction,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        isLoggedIn: Boolean,
        showResetDialogState: MutableState<Boolean>,
        showDeleteAccountDialogState: MutableState<Boolean>
    ) : this({ scope ->
        scope.item { SettingsNavigationSectionItem(onFirstItemClick, colors, onSecondItemClick, onThirdItemClick, onFourthItemClick) }
        scope.item { ActionSectionItem(onPrimaryAction, colors, onSecondaryAction) }
        scope.item { AccountSectionItem(isLoggedIn, colors, showResetDialogState, showDeleteAccountDialogState) }
        scope.item { SettingsBottomSpacerItem(this) }
    })

    /**
     * More-screen layout, in which the account cards shown depend on isLoggedIn and user.
     */
    constructor(
        isLoggedIn: Boolean,
        user: User?,
        colors: AppColors,
        navController: NavController,
        isDarkModeState: State<Boolean>,
        viewModel: MoreViewModel,
        selectedLanguageState: State<AppLanguage>,
        showLanguageDialogState: MutableState<Boolean>,
        showFeedbackDialogState: MutableState<Boolean>,
        onShowSignOutDialog: () -> Unit
    ) : this({ scope ->
        if (isLoggedIn) {
            // When logged in with a null user, no profile card is added, so the list starts at the
            // header item.
            if (user != null) {
                scope.item { CardItem(2, user, colors).content(this) }
            }
        }
        // The kind-3 card is added only when logged out, so at most one of the two leading cards
        // is ever present.
        if (!isLoggedIn) {
            scope.item { CardItem(3, colors, navController).content(this) }
        }
        scope.item { MoreHeaderItem(colors, isDarkModeState, viewModel, selectedLanguageState, showLanguageDialogState)(this) }
        scope.item { MoreSettingsItem(colors, navController)(this) }
        scope.item { MoreFeedbackItem(colors, showFeedbackDialogState, navController)(this) }
        // The kind-4 card, which carries the sign-out callback, is added only when logged in and
        // sits just before the spacer.
        if (isLoggedIn) {
            scope.item { CardItem(4, colors, onShowSignOutDialog).content(this) }
        }
        scope.item { BottomSpacerItem() }
    })

    override fun invoke(scope: LazyListScope) {
        content(scope)
    }
}
