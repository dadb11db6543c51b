/*
 * Draws the mark-as-read icon of a mushaf page. It shows a 20 dp check when the current page is in
 * the UI state's pagesRead, and a 24 dp outlined check circle otherwise.
 */
package app.pager.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ReadMarkIcon(
    private val uiState: State<MushafUiState>,
    private val pageState: State<Int>
) {
    @Composable
    operator fun invoke() {
        // Reads both States here, so the icon updates when either the read set or the current page
        // changes.
        val isRead = uiState.value.pagesRead.contains(pageState.value)
        Icon(
            if (isRead) Icons.Default.Check else Icons.Outlined.CheckCircle,
            "Mark as read",
            Modifier.size(if (isRead) 20.dp else 24.dp)
        )
    }
}
