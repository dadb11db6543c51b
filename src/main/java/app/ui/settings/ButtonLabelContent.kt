/*
 * Button label showing the localized retry string.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braverix.app.R

/**
 * As a RowScope extension, it can only be called inside row content, such as a Button's content
 * lambda.
 */
@Composable
fun RowScope.ButtonLabelContent() {
    Text(text = stringResource(R.string.retry), modifier = Modifier.padding(vertical = 8.dp))
}
