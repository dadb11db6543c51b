/*
 * Builds the entries of a settings choice list inside a lazy list. Picking an option hands its
 * code to the view model, then closes the dialog through a visibility flag that the caller owns.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds one radio row per (code, label) option; both the row and its radio button select the code.
 */
fun LazyListScope.choiceItemContent(
    items: List<Pair<Int, String>>,
    selected: Int,
    viewModel: SettingsViewModel,
    dialogVisible: MutableState<Boolean>,
) {
    items(items) { item ->
        val (code, label) = item
        // The radio state comes only from comparing codes, so nothing is checked when no code
        // equals selected, and options sharing a code would all show as checked.
        val isSelected = code == selected
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // The choice is reported before the dialog is hidden. The radio button repeats
                // these same two steps, so a tap on either target behaves the same way.
                viewModel.onOptionSelected(code)
                dialogVisible.value = false
            }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = isSelected, onClick = {
                viewModel.onOptionSelected(code)
                dialogVisible.value = false
            })
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
    }
}
