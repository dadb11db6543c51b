/*
 * Renders one lazy-list entry: a small heading in the secondary text colour, then a rounded
 * surface that wraps the rows of MoreFeedbackColumn. The same palette, dialog flag and navigator
 * are forwarded unchanged.
 */
package app.more

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController as AppNavigator
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

class MoreFeedbackItem(
    private val palette: BraverixColors,
    private val dialogState: MutableState<Boolean>,
    private val navigator: AppNavigator,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A start and bottom padding of 4 dp indents the heading slightly and keeps it off the
        // surface below.
        Text(
            text      = stringResource(R.string.more_feedback_heading),
            modifier  = Modifier.padding(start = 4.dp, bottom = 4.dp),
            color     = palette.textSecondary,
            style     = MaterialTheme.typography.labelLarge,
        )
        RoundedSurface(palette) {
            // The column keeps no state of its own, so building a fresh instance on each
            // recomposition loses nothing.
            MoreFeedbackColumn(palette, dialogState, navigator).invoke()
        }
    }
}
