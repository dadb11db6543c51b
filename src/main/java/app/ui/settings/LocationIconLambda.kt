package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Centered location icon.
 *
 * @param colors Theme colors for the location icon.
 * @param locationEnabled Auto-location state.
 * @param isLoading Loading state.
 */
internal class LocationIconLambda(
    private val colors: AppColors,
    private val locationEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
) : ComposableContent {
    /** Emits the location icon, tinted primary unless location is enabled or loading. */
    @Composable
    override fun invoke() {
        // The icon is centred inside the Box.
        Box(contentAlignment = Alignment.Center) {
            // Primary tint is used only when location is off and nothing is loading. Either flag
            // being true gives the muted tint.
            Icon(
                imageVector = Icons.Default.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if ((!locationEnabled.value) && !(isLoading.value)) colors.primary else colors.textMuted,
            )
        }
    }
}
