/*
 * Builds a sheet body for picking one translation: a header with cancel, title and save, then a
 * divider, then either an empty message or a scrolling list. The choice lives in the caller-owned
 * selection state. Tapping a row only reports its index through onItemSelected, so the caller must
 * write selection for the highlight to move. Save closes the sheet, then passes the selected value
 * to the controller as a one-element list.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

private class SheetContent(
  private val items: List<String>,
  private val onClose: () -> Unit,
  private val controller: SettingsController,
  private val selection: MutableState<Int>,
  private val onItemSelected: Function1<Int, Unit>,
) {
  @Composable
  operator fun invoke() { Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      Row(
          modifier =
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Cancel only closes the sheet and never reaches the controller, so any change in the
          // highlighted row is not stored here.
          IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = "Cancel")
          }
          Text(
            text = stringResource(id = UiRes.string.translation),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
          )

          // onClose runs before updateTranslationIds. If onClose throws, the update is skipped.
          TextButton(onClick = {
            onClose()
            controller.updateTranslationIds(listOf(selection.value))
          }) {
            Text("Save")
          }
        }

      HorizontalDivider()

      // An empty list shows a centred no-items message instead of an empty LazyColumn.
      if (items.isEmpty()) {
          Box(
              modifier = Modifier.fillMaxWidth().padding(32.dp),
              contentAlignment = Alignment.Center,
          ) {
            Text(
                text = stringResource(id = UiRes.string.no_items_found),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
          }
      } else {
          // A row counts as selected when its position equals selection.value. That makes
          // selection an index, and the value saved through updateTranslationIds is that same
          // position.
          LazyColumn(
              modifier = Modifier.fillMaxWidth(),
              contentPadding = PaddingValues(16.dp),
          ) { itemsIndexed(items) { i, item -> SettingItem(
              text = item,
              selected = i == selection.value,
              onClick = { onItemSelected(i) },
            ) } }
      }
  }
}
}
