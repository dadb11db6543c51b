/*
 * Renders one settings section inside a lazy list: an uppercased section label, an 8 dp gap, a
 * rounded surface holding the section body, then a 24 dp gap before the next item. The class keeps
 * every value the body needs and passes them unchanged to SectionHeaderSurfaceContent when the
 * list invokes it.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.R
import java.util.Locale

/**
 * Implements the composable item-lambda type directly, so an instance can be passed wherever a
 * LazyItemScope content block is expected.
 */
class SectionHeaderItem2(
    val state: MutableState<Any>,
    val onItemClick: ClickHandler,
    val onToggle: ClickHandler,
    val onEdit: ClickHandler,
    val onLongClick: ButtonColors2,
    val onDismiss: ButtonColors2,
    val colors: AppColors,
    val title: String,
    val items: List<Any>,
    val enabled: Boolean,
    val checked: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // Locale.ROOT keeps the uppercased label the same on every device language instead of
        // following locale-specific casing rules.
        val text = stringResource(id = R.string.developer_section).uppercase(Locale.ROOT)
        Text(text = text, color = colors.textSecondary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.height(8.dp))
        // Zero tonal and shadow elevation keep the surface flat, so only its 12 dp rounded shape
        // and background colour set it apart.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = colors.background,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            SectionHeaderSurfaceContent(state, onItemClick, onToggle, onEdit, onLongClick, onDismiss, colors, title, items, enabled, checked)
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
