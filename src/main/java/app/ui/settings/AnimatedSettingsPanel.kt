/*
 * Draws a full-width settings block: a divider, a 12dp gap, then one rounded clickable card whose
 * only content is a SettingsLinkRow showing the given label. Tapping the card sets showDialog to
 * true; closing the dialog is left to other code holding the same state, such as a handler that
 * writes false back.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
internal fun AnimatedSettingsPanel(
    palette: BraverixColors,
    showDialog: MutableState<Boolean>,
    label: String,
) {
    // The two padding calls add together: 16dp on the left and right, then 16dp below, with none
    // on top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(color = palette.border)
        Spacer(modifier = Modifier.height(12.dp))
        // remember has no key, so one lambda survives recompositions and Surface gets the same
        // instance each time; it keeps the showDialog from the first composition.
        val onClick: () -> Unit = remember { { showDialog.value = true } }
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = palette.card,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            SettingsLinkRow(palette, label)
        }
    }
}
