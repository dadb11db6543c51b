/*
 * Shows one translation resource as a row, with its name and author name stacked on the left and,
 * on the right, a small progress spinner while loading or a download icon otherwise. As a
 * ComposableContent, the row is built from its state values first and drawn later by calling
 * invoke() inside composition.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.TranslationResource
import app.theme.AppColors

class BookRow(
    val isLoading: Boolean,
    val colors: AppColors,
    val book: TranslationResource
) : ComposableContent {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left after the 20dp trailing
            // indicator, so the indicator stays at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(book.name, color = colors.text, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                Text(book.authorName, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
            // The spinner and the icon are both 20dp, so toggling isLoading swaps them without
            // moving the text.
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(20.dp), color = colors.primary, strokeWidth = 2.dp)
            } else {
                Icon(Icons.Outlined.CloudDownload, "Download", tint = colors.primary, modifier = Modifier.size(20.dp))
            }
        }
    }
}
