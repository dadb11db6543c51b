/*
 * Holds the mosque settings callbacks and palette so that a lazy list can render the whole mosque
 * section as one item: a SectionCard titled with the section string that wraps
 * MosqueSettingsItems.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.more.NavigationAction
import app.theme.AppColors as BraverixColors

internal class MosqueSettingsLazyItem(
    private val onNavigateToDailySchedule: NavigationAction,
    private val palette: BraverixColors,
    private val onNavigateToMosqueDetails: NavigationAction,
    private val onNavigateToMosqueTv: NavigationAction,
    private val onNavigateToTvHistory: NavigationAction,
) {
    /**
     * Because Content is an extension on LazyItemScope, it can only be called inside a lazy list
     * item block; it forwards every stored field unchanged.
     */
    @Composable
    fun LazyItemScope.Content() {
        SectionCard(title = stringResource(R.string.mosque_settings_mosque_section)) {
            MosqueSettingsItems(
                onNavigateToDailySchedule = onNavigateToDailySchedule,
                palette = palette,
                onNavigateToMosqueDetails = onNavigateToMosqueDetails,
                onNavigateToMosqueTv = onNavigateToMosqueTv,
                onNavigateToTvHistory = onNavigateToTvHistory,
            )
        }
    }
}
