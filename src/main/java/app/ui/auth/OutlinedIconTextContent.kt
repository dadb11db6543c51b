/*
 * Draws the same Google sign-in row as a plain RowScope extension composable, so a caller can call
 * it directly inside a Row without creating an object first.
 */
package app.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

/** Row content of an outlined button: an icon followed by a label, both in the text colour. */
@Composable
internal fun RowScope.OutlinedIconTextContent(styles: BraverixColors) {
    // The block passed to run has no receiver of its own, so the children below are still placed
    // by the enclosing RowScope.
    run {
        // Tinting with styles.text recolours the drawable so it matches the label instead of
        // keeping its own colours.
        Icon(painter = painterResource(com.braverix.app.R.drawable.ic_google), contentDescription = null, modifier = Modifier.size(20.dp), tint = styles.text)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(com.braverix.app.R.string.continue_with_google), color = styles.text)
    }
}
