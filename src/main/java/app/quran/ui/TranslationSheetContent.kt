/*
 * Builds the translation picker sheet: a header with close, title and Done, a divider, then a
 * scrolling list with one TranslationItemCard per translation. The pending choice lives in the
 * caller-owned selected state, which each card receives along with currentTranslation; nothing is
 * saved until Done is pressed. Done hands selected.value to onSave and then calls onDismiss, while
 * the close button only calls onDismiss and never calls onSave.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.TranslationResource
import com.braverix.app.R

@Composable
private fun ColumnScope.TranslationSheetContent(
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
    selected:      MutableState<String>,
    translations:  List<TranslationResource>,
    currentTranslation: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp)) {
        // Header row
        Row(
            modifier              = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, null)
            }
            Text(
                stringResource(R.string.quran_translations),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            // The lambda is remembered per onSave/onDismiss pair, yet it reads selected.value when
            // clicked rather than when built, so it saves the latest choice without being rebuilt.
            val onDone = remember(onSave, onDismiss) {
                {
                    onSave(selected.value)
                    onDismiss()
                }
            }
            TextButton(onClick = onDone) {
                Text(stringResource(R.string.quran_sheet_done), fontWeight = FontWeight.SemiBold)
            }
        }
        HorizontalDivider()
        LazyColumn(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(16.dp)) {
            // The items have no explicit key, so list entries are tracked by their position.
            items(translations) { translation ->
                TranslationItemCard(translation, currentTranslation, selected)
            }
        }
    }
}
