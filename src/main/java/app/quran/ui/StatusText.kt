/*
 * Shows a centered localized status label: the reading string only when status is exactly
 * "reading", and the completed string for every other value.
 */
package app.quran.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.braverix.app.R

class StatusText(
    val status: String
) : ComposableContent {
    @Composable
    override fun invoke() {
        Text(
            text = if (status == "reading") stringResource(R.string.reading) else stringResource(R.string.completed),
            textAlign = TextAlign.Center,
        )
    }
}
