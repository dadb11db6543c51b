/*
 * Holds the manual city setup button's label as a RowScope extension, so it can only be called
 * inside a Row-scoped slot such as a button's content lambda.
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

object ButtonLabel {
    @Composable
    fun RowScope.Content() {
        Text(
            text = stringResource(id = R.string.manual_city_setup_btn),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
        )
    }
}
