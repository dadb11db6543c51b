/*
 * Builds the body of a sheet for choosing duas. A header shows a title and a count, followed by a
 * full-width confirm button and a divider, then either a spinner or a three-column grid whose
 * cells come from DuaLazyListBuilder. The composable keeps no state of its own: every value
 * arrives through the constructor, and the selection MutableState is passed straight to the grid
 * builder. The companion adds a string matcher that compares full values and their last path
 * segments.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.permissions.ui.PickerAction
import app.ui.dua.DuaLazyListBuilder
import com.braverix.app.R

/**
 * invoke reads these properties on every composition; isDisabled controls both whether the button
 * can be pressed and what the button shows.
 */
class ModalSheetContent2(
    val isDisabled: Boolean,
    val colors: AppColors,
    val onConfirm: PickerAction,
    val isLoading: Boolean,
    val items: List<Any>,
    val options: List<Any>,
    val selectedIds: List<Any>,
    val listener: ClickHandler,
    val selection: MutableState<Any>
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // This column caps the sheet at 90% of the available height; the weighted spinner box or
        // grid below takes whatever space is left after the header, button and divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.settings_select_dua),
                        color = colors.text,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                        
                    )
                    // The count comes from items.size, not from selectedIds, so with two items the
                    // string is formatted with 2.
                    Text(
                        text = stringResource(
                            R.string.zikr_selected_count,
                            items.size
                        ),
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                        
                    )
                }
                
            }
            
            // onConfirm is passed positionally as Button's onClick argument.
            Button(
                onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 16.dp), enabled = !isDisabled,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.primary
                )
            ) {
                // The flag that disables the button is also passed as loading, so the disabled
                // state and the loading look always change together.
                UploadStatusButtonContent(loading = isDisabled)
                
            }
            HorizontalDivider(
                color = colors.border
            )
            // weight(1f) resolves against the enclosing Column's scope, not the scope parameter,
            // so the spinner takes the same slot the grid would fill.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colors.primary
                    )
                }
                
            } else {
                // Three fixed columns split the width equally after the 16dp content padding and
                // the two 8dp gaps between columns.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = DuaLazyListBuilder(
                        options,
                        selectedIds,
                        listener,
                        items,
                        selection,
                    )
                    
                )
                
            }
            
        }
        
    }

    companion object {
        // True when an entry equals the value or is related to it by the string checks below
        @JvmStatic
        fun matchesAny(list: List<String>, value: String): Boolean =
            list.any { entry ->
                entry == value || entry.endsWith(value.substringAfterLast('/'), false) ||
                    value.endsWith(entry.substringAfterLast('/'), false) || entry.contains(value.substringAfterLast('/'), false)
            }
    }
    
}
