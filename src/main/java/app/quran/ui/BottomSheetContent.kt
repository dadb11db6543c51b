/*
 * Builds the translation picker for a bottom sheet: a header row with a dismiss button, a title
 * and a confirm button, then a divider and a scrolling list of the given translation resources.
 * Each list entry is drawn by SelectedItem or NonSelectedItem, depending on whether its id matches
 * selectedBook. The choice reaches QuranViewModel.selectTranslation only through the confirm
 * button, which then calls onDismissRequest. The dismiss button closes the sheet without that
 * call.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.TranslationResource
import com.braverix.app.R

@Composable
fun ColumnScope.BottomSheetContent(
    viewModel: QuranViewModel,
    selectedBook: MutableState<TranslationResource?>,
    items: List<TranslationResource>,
    translationViewModel: TranslationViewModel,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
    ) {
        // Header Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Closes the sheet without calling selectTranslation, so the view model's current
            // translation stays as it was.
            IconButton(onClick = {
                onDismissRequest()
            }) {
                Icon(
                    imageVector = Icons.Outlined.Search,
                    contentDescription = "Search",
                    tint = Color.Transparent
                )
            }

            Text(
                text = stringResource(R.string.quran_translation),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )

            // Remembered per view model and dismiss callback
            val onConfirm = remember(viewModel, onDismissRequest) {
                {
                    // selectedBook.value is read when the button is clicked, not when the lambda
                    // is remembered, so the latest selection is sent even though selectedBook is
                    // not a remember key. It may be null if nothing was picked.
                    viewModel.selectTranslation(selectedBook.value)
                    // Selection comes before dismissal, so the view model receives the choice
                    // before the sheet closes.
                    onDismissRequest()
                }
            }

            TextButton(onClick = onConfirm) {
                Text(
                    text = "",
                    color = Color.Transparent,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        HorizontalDivider()

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp)
        ) {
            items(items) { book ->
                val isSelected = book.id == selectedBook.value?.id
                // Rows are matched by id rather than by object identity. With no selection,
                // selectedBook.value?.id is null, so only a book whose own id is null would count
                // as selected.
                if (isSelected) {
                    SelectedItem(translationViewModel, book)
                } else {
                    NonSelectedItem(book, translationViewModel)
                }
            }
        }
    }
}
