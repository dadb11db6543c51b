/*
 * Renders one lazy-list row chosen by an integer variant, casting the untyped items, selection and
 * extra to the types that branch expects. Each branch works out its own selected flag and builds a
 * click action, mostly remembered and keyed on the item so recomposition reuses it. Passing
 * arguments whose types do not match the variant fails at the cast.
 */
package app.dhikr.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.audio.ViewModelActionLambda
import app.data.remote.AdhanClockImage
import app.domain.model.TranslationResource
import app.quran.ui.Category
import app.quran.ui.LanguageInfo
import app.quran.ui.LanguageRow
import app.quran.ui.Reciter
import app.quran.ui.SelectableItem
import app.quran.ui.SelectableOption
import app.quran.ui.SettingRow
import app.quran.ui.TranslationDownloadUiState
import app.quran.ui.TranslationInfo
import app.quran.ui.translationDetailsCard
import app.ui.settings.AdhanClockSettingsAction
import app.ui.settings.SelectableImageCard
import app.ui.settings.SelectionCallback
import app.ui.settings.containsMatch
import com.braverix.app.ui.quran.TranslationDownloadViewModel

/**
 * The real types of items, selection and extra depend on variant, and any variant outside 0 to 5
 * falls to the clock-image branch.
 */
class ListItemContent(
    private val items: List<Any>,
    private val selection: Any?,
    private val extra: Any?,
    private val variant: Int
) {
    @Composable
    operator fun invoke(index: Int) {
        when (variant) {
            // Selection is a set of indices, and the shown position is index + 1, so the row at
            // index 0 shows 1.
            0 -> DhikrItemCard(items[index] as DhikrDisplayItem, index + 1, (selection as Set<*>).contains(index), remember(extra, index) { IndexClickAction(extra as ViewModelActionLambda, index) })
            1 -> {
                val item = items[index] as Category
                // The match is by equality of the Category itself, not by an id.
                val selected = selection == item
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp)).clickable(onClick = remember(item) { ClickAction(9, item, extra as MutableState<*>) }),
                    color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                    border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
                ) { SettingRow(item, selected) }
            }
            2 -> {
                val langInfo = items[index] as LanguageInfo
                val state = extra as MutableState<String?>
                // A choice held in state overrides the incoming selection, which counts only while
                // state.value is null; with state null and selection equal to this language's
                // name, the row is selected.
                LanguageRow(langInfo, (state.value ?: selection as String?) == langInfo.name, remember(langInfo) { ClickAction(10, langInfo, state) })
            }
            3 -> {
                val reciterItem = items[index] as Reciter
                val state = extra as MutableState<Reciter?>
                // Uses the same precedence as the language row, but matches by reciter id.
                SelectableItem(reciterItem, (state.value ?: selection as Reciter?)?.id == reciterItem.id, remember(reciterItem) { ClickAction(11, reciterItem, state) })
            }
            4 -> {
                val handler = items[index] as TranslationInfo
                // Only selection decides the match here; extra is used just by the click action.
                SelectableOption(handler, (selection as TranslationInfo?)?.id == handler.id, remember(handler) { ClickAction(12, handler, extra as MutableState<*>) })
            }
            5 -> {
                val resource = items[index] as TranslationResource
                // Progress goes only to the row whose id matches, so other rows get null; this
                // action is not remembered, so a new one is made on every recomposition.
                translationDetailsCard(resource, (selection as State<TranslationDownloadUiState>).value.downloadProgress?.takeIf { it.translationId == resource.id }, ClickAction(13, extra as TranslationDownloadViewModel, resource))
            }
            else -> {
                val img = items[index] as AdhanClockImage
                val handler = selection as AdhanClockSettingsAction
                // Here the handler comes from selection and the selected paths come from extra.
                SelectableImageCard(img, containsMatch(extra as List<*>, img.path), remember(handler, img) { SelectionCallback(handler, img, 1) }, null, false)
            }
        }
    }
}
