/*
 * Builds the body of a sheet for choosing an adhan clock sound: a bold title followed by a
 * four-column grid with a fixed 180dp height. The grid's cells come from LazyListContentLambda,
 * which receives items, selectedId, colors, listener and 3 unchanged. Spacers of 24dp sit above
 * and below the grid inside a column that also has 24dp padding.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.LazyListContentLambda
import com.braverix.app.R

/**
 * A single selected id is held as a String, so this sheet passes exactly one current choice to the
 * grid builder.
 */
class SoundPickerSheetContent(
    val colors: AppColors,
    val items: List<Any>,
    val selectedId: String,
    val listener: Language
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.adhan_clock_select_sound),
                color = colors.text,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
                
            )
            Spacer(Modifier.height(24.dp))
            // The fixed height gives the lazy grid bounded space inside the non-scrolling column;
            // rows that do not fit scroll within the 180dp area, with 12dp gaps between cells in
            // both directions.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.height(180.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = LazyListContentLambda(
                    items,
                    selectedId,
                    colors,
                    listener,
                    3,
                )
                
            )
            // This trailing spacer adds 24dp below the grid on top of the column's own 24dp bottom
            // padding.
            Spacer(Modifier.height(24.dp))
        }
        
    }
    
}
