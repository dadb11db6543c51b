/*
 * Renders a padded column of translation cards, one per resource in list order. Each card is
 * marked selected when the resource id is in selectedIds and gets a CallbackWrapper that ties the
 * shared itemAction to that resource.
 */
package app.quran.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio.ViewModelActionLambda
import app.data.repository.CallbackWrapper
import app.domain.model.TranslationResource

class ItemListContent(
    private val items: List<TranslationResource>,
    private val selectedIds: Set<Int>,
    private val itemAction: ViewModelActionLambda
) : ColumnContent {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list leaves an empty padded column. Each wrapper is remembered with
            // itemAction and the resource as keys, so recomposition reuses the same callback
            // object until one of them changes.
            items.forEach { resource ->
                TranslationDownloadComponents.translationCard(
                    resource,
                    resource.id in selectedIds,
                    remember(itemAction, resource) { CallbackWrapper(12, itemAction, resource) }
                )
            }
        }
    }
}
