/*
 * Renders one lazy-list entry: a settings heading in the secondary text colour, then a rounded
 * surface holding a MoreSettingsColumn built from the same palette and navigator.
 */
package app.more

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController as AppNavigator
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

class MoreSettingsItem(
    private val palette: BraverixColors,
    private val navigator: AppNavigator,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The padding and labelLarge style match the other section headings, so the entries line
        // up.
        Text(
            text      = stringResource(R.string.more_settings_heading),
            modifier  = Modifier.padding(start = 4.dp, bottom = 4.dp),
            color     = palette.textSecondary,
            style     = MaterialTheme.typography.labelLarge,
        )
        RoundedSurface(palette) {
            MoreSettingsColumn(palette, navigator).invoke()
        }
    }
}
