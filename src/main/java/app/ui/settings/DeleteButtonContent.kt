/*
 * Emits a delete button's inner content: a sweep icon, an 8 dp gap and the localized delete label,
 * inside the calling button's row.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braverix.app.R

object DeleteButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // No content description is given because the text beside it already names the action.
        Icon(Icons.Outlined.DeleteSweep, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(R.string.btn_delete))
    }
}
