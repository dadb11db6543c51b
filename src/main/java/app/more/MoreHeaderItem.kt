/*
 * Renders one lazy-list entry for appearance: a heading in the secondary text colour, then a
 * rounded surface holding MoreScreenContent. The loading flag, view model, language state and
 * dialog flag are passed straight through, so this class reads none of their values itself.
 */
package app.more

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R
import com.braverix.app.ui.more.MoreViewModel

class MoreHeaderItem(
    private val palette: BraverixColors,
    private val loadingState: State<Boolean>,
    private val viewModel: MoreViewModel,
    private val userState: State<AppLanguage>,
    private val dialogState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Uses the same 4 dp start and bottom padding and labelLarge style as the other section
        // headings, so the sections line up.
        Text(
            text      = stringResource(R.string.more_appearance),
            modifier  = Modifier.padding(start = 4.dp, bottom = 4.dp),
            color     = palette.textSecondary,
            style     = MaterialTheme.typography.labelLarge,
        )
        RoundedSurface(palette) {
            MoreScreenContent(palette, loadingState, viewModel, userState, dialogState)
        }
    }
}
