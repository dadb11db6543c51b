/*
 * Builds the submit button's row content from the shared submitting flag. While the flag is true
 * it shows a small spinner in the theme's background color; otherwise it shows an email icon, an 8
 * dp gap and the send label. Because the flag's value is read inside the returned composable
 * lambda, the button redraws when SendFeedbackAction changes that flag.
 */
package app.ui.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braverix.app.R
import app.theme.AppColors

fun SubmitButtonContent(
    colors: AppColors,
    isSubmittingState: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    if (isSubmittingState.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = colors.background,
            strokeWidth = 2.dp,
        )
    } else {
        Icon(Icons.Default.Email, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.feedback_btn_send))
    }
}
