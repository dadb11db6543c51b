/*
 * Draws a full-width page navigation bar: a row holding a previous button, a tappable page number
 * and a next button, followed by a thin divider. Colors come from the AppColors value passed in,
 * and the three callbacks go straight to the controls, so the caller owns every page change. Each
 * button is enabled from the page value alone: previous only above page 1, next only below page
 * 604.
 */
package app.pager.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The bar keeps no mutable state, so showing another page needs a PageNavBar built with that
 * number.
 */
class PageNavBar(
    private val state: AppColors,
    private val previousIcon: () -> Unit,
    private val page: Int,
    private val onClick: () -> Unit,
    private val nextIcon: () -> Unit
) : ComposableContent {
    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(state.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment =Alignment.Start
        ) {
            // SpaceBetween pushes the two arrow buttons to the edges inside 24dp of side padding,
            // with the page number between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Previous Page Button
                IconButton(
                    onClick = previousIcon,
                    enabled = page > 1
                ) {
                    // At page 1 the check 1 > 1 fails and the button is disabled, but the icon is
                    // still composed with the page and colors.
                    PreviousPageButton(page, state)
                }

                // Current Page Number
                Surface(
                    onClick = onClick,
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Transparent
                ) {
                    // The transparent Surface adds an 8dp rounded click area for onClick without
                    // painting over the bar background.
                    PageNumberLabel( page, state)
                }

                // Next Page Button
                IconButton(
                    onClick = nextIcon,
                    enabled = page < 604
                ) {
                    // At page 604 the check 604 < 604 fails and next is disabled, while page 603
                    // still enables it.
                    NextPageButton(page, state)
                }
            }

            // The divider sits under the row inside the Column, so it spans the full width in the
            // border color.
            HorizontalDivider(
                thickness = 0.5.dp,
                color = state.border
            )
        }
    }
}
