/*
 * Draws the body of a mosque picker: a title row with a close button, a search field, and then one
 * of three content states. The caller owns the query text, the loading flag and the mosque list;
 * this code only reports edits, closing and picks through its callbacks. Loading takes priority
 * over an empty list. Otherwise an empty list shows a placeholder, and a non-empty list shows each
 * item as a tappable row.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.theme.AppColors

/**
 * Holds no state of its own. The text field shows a new query only after the caller passes it back
 * through query, following onQueryChange. Because this is a ColumnScope extension, it can only be
 * called inside a Column.
 */
@Composable
fun ColumnScope.MosqueSelectorSheet(
    query: String,
    onQueryChange: (String) -> Unit,
    loading: Boolean,
    mosques: List<Any?>,
    colors: AppColors,
    onClose: () -> Unit,
    onSelect: (Any?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 32.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Select Mosque", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = colors.text)
            // Close only invokes onClose; hiding the sheet is left to the caller.
            IconButton(onClick = onClose) { Icon(Icons.Default.Close, null, tint = colors.textMuted) }
        }
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            placeholder = { Text("Search mosques", color = colors.textSecondary) },
            leadingIcon = { Icon(Icons.Default.Search, null, tint = colors.textSecondary) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Clearing sends an empty string through onQueryChange, the same path that
                    // typing uses. The button disappears once the caller passes an empty query
                    // back.
                    IconButton(onClick = { onQueryChange("") }) { Icon(Icons.Default.Clear, null, tint = colors.textSecondary) }
                }
            },
            singleLine = true
        )
        Spacer(Modifier.height(16.dp))
        // Loading is checked first, so when loading is true and the list is empty, the spinner
        // shows instead of the empty message.
        if (loading) {
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colors.primary)
            }
        } else if (mosques.isEmpty()) {
            // Uses the same 200dp height as the loading box, so switching between these two states
            // keeps the sheet's height unchanged.
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Outlined.Business, null, modifier = Modifier.size(64.dp), tint = colors.textTertiary)
                    Spacer(Modifier.height(16.dp))
                    Text("No mosques found", style = MaterialTheme.typography.bodyLarge, color = colors.textSecondary)
                }
            }
        } else {
            // Every mosque is composed inside one Card, in list order; nothing here limits how
            // many rows are shown or adds scrolling.
            Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = colors.card)) {
                // Each row shows the item's toString() because items are untyped, and a tap passes
                // the same object back through onSelect. The clickable modifier comes before
                // padding, so the 16dp padding lies inside the tap area.
                mosques.forEach { mosque ->
                    Text(
                        mosque.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(mosque) }.padding(16.dp),
                        color = colors.text
                    )
                }
            }
        }
    }
}
