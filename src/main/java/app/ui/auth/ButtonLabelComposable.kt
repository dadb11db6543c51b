/*
 * Shows one of three start button labels, picked from string resources by position.
 */
package app.ui.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R

/** Button label text, chosen by index. */
@Composable
fun ButtonLabelComposable(index: Int) {
    // Index 0 and 1 get their own labels, and any other value, such as 5 or -1, falls to
    // start_btn_label_3.
    when (index) {
        0 -> Text(stringResource(id = R.string.start_btn_label))
        1 -> Text(stringResource(id = R.string.start_btn_label_2))
        else -> Text(stringResource(id = R.string.start_btn_label_3))
    }
}
