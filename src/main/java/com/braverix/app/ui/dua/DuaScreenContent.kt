/*
 * Picks between an empty state and a single results card for the dua screen. Both branches fill
 * the space and apply the caller's padding pad. A non-empty list is handed whole to
 * CategoryCardItem, and row taps reach onDuas.
 */
package com.braverix.app.ui.dua

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.repository.DuaData
import app.theme.AppColors as BraverixColors

@Composable
fun DuaScreenContent(
    pad: PaddingValues,
    results: List<DuaData>,
    c: BraverixColors,
    onDuas: (DuaData) -> Unit
) {
    // An empty list shows a centered book icon over a "No duas found" title, in muted and
    // secondary theme colors.
    if (results.isEmpty()) {
        Box(Modifier.fillMaxSize().padding(pad), androidx.compose.ui.Alignment.Center)
        { Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) { Icon(Icons.Default.Book, null, modifier = Modifier.size(64.dp), tint = c.textMuted); Spacer(Modifier.height(16.dp)); Text("No duas found", style = MaterialTheme.typography.titleMedium, color = c.textSecondary) }
        }
    } else {
        LazyColumn(Modifier.fillMaxSize().padding(pad), contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)) {
            // The whole card is one lazy item, so every row composes at once rather than per row,
            // with the 20dp and 8dp content padding around it.
            item { CategoryCardItem(results, c, onDuas) }
        }
    }
}
