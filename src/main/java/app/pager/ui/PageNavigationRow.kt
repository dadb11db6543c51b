/*
 * Lays out a row with a round button that toggles the current page's read mark, plus a text with
 * the pagesReadTotal count. The button colours and the icon all come from pagesRead in the same UI
 * state. So a toggle through the view model recolours the button once that state updates.
 */
package app.pager.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import app.theme.AppColors

internal class PageNavigationRow(
    private val colors: AppColors,
    private val bookmarks: State<MushafUiState>,
    private val currentPage: State<Int>,
    private val viewModel: MushafViewModel,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is computed inside the Row content, so read status is checked again on every
            // recomposition.
            val isRead = bookmarks.value.pagesRead.contains(currentPage.value)
            // The click reads currentPage at tap time and marks whichever page is showing then.
            // Read pages get the success colour with white content, and other pages get the card
            // colour with the text colour.
            FloatingActionButton(
                onClick = { viewModel.togglePageRead(currentPage.value) },
                modifier = Modifier.size(48.dp),
                containerColor = if (isRead) colors.success else colors.card,
                contentColor = if (bookmarks.value.pagesRead.contains(currentPage.value)) {
                    Color.White
                } else {
                    colors.text
                },
            ) {
                // ReadMarkIcon is built from the same two state holders and invoked right away to
                // draw the icon.
                ReadMarkIcon(bookmarks, currentPage)()
            }
            // The pages recorded for the reading goal, beside the mark that adds to them.
            Text(text = "Pages read: ${bookmarks.value.pagesReadTotal}", color = colors.textSecondary)
        }
    }
}
