/*
 * Wraps a view model as a composable that takes padding values, applies them as a Modifier and
 * passes 80dp on to TranslationDownloadComponents.TranslationDownloadContent.
 */
package app.quran.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.braverix.app.ui.quran.TranslationDownloadViewModel

class TranslationDownloadContent(val viewModel: TranslationDownloadViewModel) {
    val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        TranslationDownloadComponents.TranslationDownloadContent(viewModel, Modifier.padding(paddingValues), 80.dp)
    }
}
