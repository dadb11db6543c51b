/*
 * Builds the scrolling body shown inside a scaffold: a full-size LazyColumn inset by the padding
 * it receives, whose items all come from SettingsLazyContent. All ten constructor values are
 * forwarded in the same order, so this class only fixes layout and spacing.
 */
package app.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.model.User
import androidx.navigation.NavController as AppNavigator
import app.theme.AppColors as BraverixColors
import com.braverix.app.ui.more.MoreViewModel

class MoreScaffoldContent(
    private val showExtras: Boolean,
    private val settings: User?,
    private val palette: BraverixColors,
    private val navigator: AppNavigator,
    private val userState: State<Boolean>,
    private val viewModel: MoreViewModel,
    private val uiState: State<AppLanguage>,
    private val dialogState: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize comes before padding, so the list first claims the whole space and then
        // insets itself by paddingValues.
        val modifier = Modifier.fillMaxSize().padding(paddingValues)
        // Applied inside the scroll area, this gives the first and last items 16 dp of room while
        // letting items scroll through that space.
        val contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)
        LazyColumn(
            modifier            = modifier,
            contentPadding      = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Passing this hands over the LazyListScope so SettingsLazyContent can add the items.
            SettingsLazyContent(showExtras, settings, palette, navigator, userState, viewModel, uiState, dialogState, expanded, onAction).invoke(this)
        }
    }
}
