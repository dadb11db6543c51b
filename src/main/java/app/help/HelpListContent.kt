/*
 * Lays out the help screen body as one scrolling lazy list, where each HelpSection becomes an
 * entry drawn by renderSection and a single footer entry comes last.
 */
package app.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun HelpBodyContent(paddingValues: PaddingValues, sections: List<HelpSection>, colors: AppColors) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Sections keep the order of the caller's list, and the footer follows the last one, with
        // 24dp between every entry.
        items(sections) { section ->
            renderSection(section)
        }
        item {
            HelpFooterItem(colors)
        }
    }
}
