/*
 * Builds the rows of a translation download list from a single UI state. The rows are a search
 * section, a downloaded section, an available section grouped by language, and bottom padding.
 * Both translation lists are filtered with the same state.value.searchQuery.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppColors
import app.quran.ui.DownloadedHeader
import app.quran.ui.AvailableDownloadsHeader
import app.quran.ui.EmptyDownloadedItem
import app.quran.ui.TranslationDownloadComponents
import app.quran.ui.TranslationDownloadUiState
import app.quran.ui.TranslationSearchSection
import app.quran.ui.matchesQuery
import app.language.SortingComparator
import com.braverix.app.ui.quran.TranslationDownloadViewModel

fun LazyListScope.translationListContent(
    state: State<TranslationDownloadUiState>,
    colors: AppColors,
    translationViewModel: TranslationDownloadViewModel,
    bottomPadding: Dp
) {
    item {
        TranslationSearchSection(state)
    }

    // Downloaded translations section
    item {
        DownloadedHeader(colors)
    }

    // The emptiness check runs on the unfiltered list. So the placeholder appears only when
    // nothing is downloaded at all, and a search with no matches leaves the section empty under
    // its header.
    if (state.value.downloadedTranslations.isEmpty()) {
        item(content = EmptyDownloadedItem)
    } else {
        // Filter downloaded translations by search query
        val downloadedTranslations = state.value.downloadedTranslations.filter { translation ->
            translation.matchesQuery(state.value.searchQuery)
        }

        // Keying by id keeps each row's state when filtering reorders the list. Lazy lists throw
        // on duplicate keys, so ids must be unique here.
        items(downloadedTranslations, key = { translation -> translation.id }) { translation ->
            TranslationDownloadComponents.translationCard(
                translation = translation,
                state = state,
                viewModel = translationViewModel
            )
        }
    }

    // Available translations section
    item {
        AvailableDownloadsHeader(colors)
    }

    // Filter available translations by search query
    val availableTranslations = state.value.availableTranslations.filter { translation ->
        translation.matchesQuery(state.value.searchQuery)
    }

    // Group available translations by language
    val groupedTranslations = availableTranslations.groupBy { it.languageName }
    // toSortedMap orders the language groups by this comparator. Any languages it treats as equal
    // collapse into one entry that keeps the later group.
    val sortedLanguages = groupedTranslations.toSortedMap(SortingComparator(state, 1))

    sortedLanguages.forEach { (languageName, translations) ->
        item(key = "language_$languageName") {
            TranslationDownloadComponents.languageSection(
                languageName = languageName,
                translations = translations,
                state = state,
                viewModel = translationViewModel
            )
        }
    }

    // Spacer at the bottom
    item {
        // The caller-supplied height lets the last rows scroll clear of the list's bottom edge.
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}
