/*
 * Builds a reusable composable block that lays out a 16 dp Add icon, an 8 dp gap and a semibold
 * label from a string resource in one padded Row, with icon and text both tinted with the same
 * color. Because the class implements the composable function type itself, an instance can be
 * passed wherever a @Composable () -> Unit slot is expected.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braverix.app.R

/** "Add" icon followed by its label, both tinted with [color]. */
internal class AddIconLabel(
    private val color: Color,
) : @Composable () -> Unit {
    /**
     * The body runs on each invocation and reads the color fixed at construction.
     */
    @Composable
    override fun invoke() {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The content description is null, so the icon adds nothing to accessibility output
            // and the label text carries the meaning.
            Icon(Icons.Default.Add, null, Modifier.size(16.dp), color)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.add_to_your_dua_list), color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
