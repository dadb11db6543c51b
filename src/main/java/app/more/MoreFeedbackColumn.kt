/*
 * Lays out a column of two chevron rows with a divider between them. One row raises a dialog flag
 * that the caller owns, and the other navigates. The class only holds the palette, flag and
 * navigator it was given, so each invoke call emits the rows afresh.
 */
package app.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController as AppNavigator
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

class MoreFeedbackColumn(
    private val palette: BraverixColors,
    private val dialogState: MutableState<Boolean>,
    private val navigator: AppNavigator,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Clicking writes true into the shared dialogState, so every composable reading that
            // same state recomposes. Nothing here ever sets it back to false.
            SettingsRow(
                            icon        = Icons.Outlined.Feedback,
                            label       = stringResource(R.string.more_feedback_label),
                            onClick     = { dialogState.value = true },
                            palette     = palette,
                            showChevron = true,
                        )
            SectionDivider(palette)
            // The click handler is a NavigationAction built from the navigator and the number 3,
            // and it is created anew on each recomposition.
            SettingsRow(
                            icon        = Icons.Outlined.Info,
                            label       = stringResource(R.string.more_about_label),
                            onClick     = NavigationAction(navigator, 3),
                            palette     = palette,
                            showChevron = true,
                        )
        }
    }
}
