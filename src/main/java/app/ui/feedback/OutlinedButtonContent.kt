/*
 * Supplies the row content for an outlined button, showing only the localized cancel label.
 */
package app.ui.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.btn_cancel))
}
