/*
 * Emits one lazy-list item: an uppercase section title, an 8dp gap, a rounded surface holding
 * CalculationSliderContent, and a 24dp trailing gap. The two MutableFloatState values are handed
 * to the slider content as references, so the caller and the slider share the same state objects
 * rather than copies.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

class SectionLabelItem(
    private val palette: BraverixColors,
    private val host: ClickHandler,
    private val offsetState: MutableFloatState,
    private val sizeState: MutableFloatState
) {
    @Composable
    fun LazyItemScope.Content() {
        // Kotlin's uppercase() is locale-invariant, so the title's casing does not follow the
        // device language rules.
        Text(
            text = stringResource(R.string.adhan_clock_title).uppercase(),
            style = MaterialTheme.typography.labelMedium,
            color = palette.textSecondary,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Zero tonal and shadow elevation on the background color, so the 12dp rounded shape is
        // the only thing setting this surface apart.
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(12.dp),
            color = palette.background,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = {
                // The slider content reads the float states itself, so they are passed unread
                app.ui.settings.CalculationSliderContent(
                    palette = palette,
                    offsetState = offsetState,
                    sizeState = sizeState
                )
            }
        )
        // This trailing gap separates the item from the next entry in the list.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
