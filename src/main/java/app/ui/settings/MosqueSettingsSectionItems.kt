package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.AppColors
import com.braverix.app.ui.settings.MosqueSettingsViewModel

/**
 * Lazy list item that shows one of the mosque settings section cards.
 *
 * @param key 0 for the mosque selection, 1 for prayer times usage, other values for notifications and updates.
 * @param colors Theme colors passed to the section content.
 * @param uiState Mosque settings UI state.
 * @param viewModel View model receiving settings changes.
 */
internal class MosqueSettingsSectionItems(
    private val key: Int,
    private val colors: AppColors,
    private val uiState: State<MosqueSettingsUiState>,
    private val viewModel: MosqueSettingsViewModel,
) {
    /** Adds the section card selected by [key]. */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any key other than 0 or 1, including negative values, falls through to the notifications
        // section.
        when (key) {
            0 ->
                SettingsSectionCard(
                    title = "SELECT MOSQUE",
                ) {
                    // The same uiState object is passed down, so each row reads the current
                    // settings rather than a copy taken here.
                    MosqueSelectionRow(
                        colors = colors,
                        mosqueViewModel = viewModel,
                        selectedMosqueState = uiState,
                    )
                }
            // Each branch emits exactly one card, so one item holds one section.
            1 ->
                SettingsSectionCard(
                    title = "PRAYER TIMES USAGE",
                ) {
                    MosqueDisplayToggles(
                        colors = colors,
                        uiState = uiState,
                        viewModel = viewModel,
                    )
                }
            else ->
                SettingsSectionCard(
                    title = "NOTIFICATIONS & UPDATES",
                ) {
                    // The argument order differs between rows, but named arguments keep the call
                    // correct.
                    MosqueSubscriptionToggles(
                        viewModel = viewModel,
                        colors = colors,
                        uiState = uiState,
                    )
                }
        }
    }
}
