/*
 * Builds the screen for managing downloaded translations: a search bar, a loading indicator, a
 * status card, the downloaded translations with delete buttons, and the remaining translations in
 * collapsible per-language sections. TranslationDownloadContent collects the view model's state
 * and draws everything from it. User actions go back to the view model as calls: query changes,
 * language toggles, downloads and deletes. The next emitted state then redraws the screen. Both
 * lists are filtered by the same query through matchesQuery, and the object at the end forwards
 * two of the composables, turning a Dp padding into its Float value.
 */
package app.quran.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import app.domain.model.TranslationResource
import app.theme.ColorPalettes.LocalColors
import app.quran.DownloadProgress

/**
 * Shows a translation's name and author in a bordered card. Clicking is turned off whenever
 * isDownloaded is true, so onClick can only fire for entries not marked downloaded.
 */
@Composable
fun translationCard(translation: TranslationResource, isDownloaded: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    Surface(modifier = Modifier.fillMaxWidth().clickable(enabled = !isDownloaded, onClick = onClick), shape = RoundedCornerShape(8.dp), color = colors.background, border = BorderStroke(1.dp, colors.cardBorder)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(translation.name, color = colors.text, style = MaterialTheme.typography.bodyLarge)
            Text(translation.authorName, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun translationDetailsCard(translation: TranslationResource, progress: DownloadProgress, action: () -> Unit) {
    val colors = LocalColors.current
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = colors.card, border = BorderStroke(1.dp, colors.cardBorder)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(translation.name, color = colors.text, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
fun displayCard(): Unit {
    val colors = LocalColors.current
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = colors.card, border = BorderStroke(1.dp, colors.cardBorder)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text("", color = colors.textSecondary)
        }
    }
}

/**
 * The header and the animated list of cards for one language. The section keeps no state of its
 * own: the caller decides whether it is expanded and reacts to onToggle. Each card is disabled
 * when its id is in downloadedIds; any other card passes its translation to action.
 */
@Composable
fun languageSection(
    language: String,
    translations: List<app.domain.model.TranslationResource>,
    expanded: Boolean,
    onToggle: (() -> Unit),
    downloadedIds: Set<Int>,
    action: (TranslationResource) -> Unit
) {
    val colors = LocalColors.current
    Column {
        Surface(modifier = Modifier.fillMaxWidth().clickable { onToggle() }, shape = RoundedCornerShape(8.dp), color = colors.card, border = BorderStroke(1.dp, colors.cardBorder)) {
            Text(language, color = colors.text, style = MaterialTheme.typography.bodyLarge)
        }

        // When expanded turns false, the cards shrink away and leave composition once the
        // animation ends; turning it true again recomposes them.
        AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
            Column {
                // A plain Column, not a lazy list, so every translation of an expanded language is
                // composed at once.
                translations.forEach { translation -> translationCard(translation = translation, isDownloaded = downloadedIds.contains(translation.id), onClick = { action(translation) }) }
            }
        }
    }
}

// A blank query matches every translation.
fun matchesQuery(translation: app.domain.model.TranslationResource, query: String): Boolean {
    if (query.isBlank()) return true
    // The query and the three fields are lowercased and compared as substrings. For example, "Sah"
    // becomes "sah" and matches the name "Sahih International". The query is not trimmed, so "
    // sahih" with a leading space matches only where a space comes before that word.
    val lowerQuery = query.lowercase()
    return translation.name.lowercase().contains(lowerQuery) || translation.authorName.lowercase().contains(lowerQuery) || translation.languageName.lowercase().contains(lowerQuery)
}

/**
 * A stateless field: it shows only the query the caller passes in, and each edit goes out through
 * onQueryChange. Text appears only after the caller feeds the new value back.
 */
@Composable
fun searchBar(query: String, onQueryChange: (String) -> Unit, modifier: Modifier) {
    val colors = LocalColors.current
    Row(modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(colors.card).padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = Icons.Default.Search, contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.textSecondary)
        Spacer(modifier = Modifier.width(8.dp))
        // The weight lets the field fill the width left between the search icon and the clear
        // button.
        BasicTextField(value = query, onValueChange = onQueryChange, modifier = Modifier.weight(1f), textStyle = MaterialTheme.typography.bodyLarge.copy(color = colors.text), cursorBrush = SolidColor(colors.primary), decorationBox = { innerTextField ->
            Box {
                // The placeholder is drawn only for an empty query, in the same Box as the real
                // text field, so the cursor still shows over it.
                if (query.isEmpty()) Text("Search translations", color = colors.textSecondary, style = MaterialTheme.typography.bodyLarge)
                innerTextField()
            }
        })
        // The clear button appears only while there is text, and it resets the query by sending an
        // empty string.
        if (query.isNotEmpty()) {
            IconButton(onClick = { onQueryChange("") }, modifier = Modifier.size(20.dp)) { Icon(imageVector = Icons.Default.Clear, contentDescription = null, tint = colors.textSecondary) }
        }
    }
}

/**
 * Prints both numbers as they are, with no unit conversion. For example, 3 and 1048576 show "3
 * translations" and "1048576 bytes".
 */
@Composable
fun statusCard(
    count: Int,
    sizeBytes: Long
) {
    val colors = LocalColors.current
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = colors.card, border = BorderStroke(1.dp, colors.cardBorder)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text("$count translations", color = colors.text)
            Text("$sizeBytes bytes", color = colors.textSecondary)
        }
    }
}

@Composable
fun TranslationDownloadContent(
    model: TranslationDownloadViewModel,
    modifier: Modifier,
    padding: Float
) {
    // Each new state emitted by the view model recomposes this function with the fresh value.
    val state by model.state.collectAsState()
    val colors = LocalColors.current

    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Manage your downloaded translations for offline reading", modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = colors.textSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        // The search bar comes before the loading check, so it stays visible and editable while
        // loading.
        searchBar(query = state.searchQuery, onQueryChange = model::updateSearchQuery, modifier = Modifier.padding(16.dp))

        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = colors.primary)
                    Spacer(Modifier.height(8.dp))
                    Text("Loading translations...", color = colors.textSecondary)
                }
            }
            // This leaves the whole function, so nothing below is composed until isLoading is
            // false.
            return
        }

        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The count uses the unfiltered downloaded list, so it does not change while the user
            // searches.
            item { statusCard(count = state.downloadedTranslations.size, sizeBytes = state.totalStorageBytes) }
            // The downloaded translations, each with its delete button, then the others by language.
            items(state.downloadedTranslations.filter { matchesQuery(it, state.searchQuery) }) { translation ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Passing isDownloaded = true disables the card's click; only the delete
                    // button next to it acts.
                    Box(Modifier.weight(1f)) { translationCard(translation = translation, isDownloaded = true, onClick = {}) }
                    IconButton(onClick = { model.delete(translation.id) }) { Icon(Icons.Default.Delete, contentDescription = "Delete", tint = colors.error) }
                }
            }
            // groupBy keeps languages in the order they first appear. For example, [A(en), B(fr),
            // C(en)] becomes en: [A, C] and fr: [B]. A language with no matching translation after
            // filtering gets no section. Each language becomes one lazy item, expanded when its
            // name is in expandedLanguages.
            state.availableTranslations.filter { matchesQuery(it, state.searchQuery) }.groupBy { it.languageName }.forEach { (language, translations) ->
                item {
                    // Toggling sends the language name to the view model; clicking a card sends
                    // the whole translation to download.
                    languageSection(language, translations, language in state.expandedLanguages, { model.toggleLanguage(language) },
                        state.downloadingTranslationIds, { model.download(it) })
                }
            }
        }
    }
}

/**
 * The top bar shows the title, and its back arrow calls action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranslationDownloadScaffold(action: () -> Unit, model: TranslationDownloadViewModel = viewModel()) {
    val colors = LocalColors.current
    Scaffold(topBar = { TopAppBar(title = { Text(text = "Translations", color = colors.text) }, colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.surface, titleContentColor = colors.text, navigationIconContentColor = colors.text), navigationIcon = { IconButton(onClick = action) { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.text) } }) }, containerColor = colors.background, content = TranslationDownloadContent(model).content)
}

/** The screen's composables under the name the screen's other files qualify them with. */
object TranslationDownloadComponents {
    /**
     * Forwards to the top-level function, passing the Dp's numeric value as Float; 16.dp arrives
     * as 16f.
     */
    @Composable
    fun TranslationDownloadContent(model: TranslationDownloadViewModel, modifier: Modifier, padding: Dp) =
        app.quran.ui.TranslationDownloadContent(model, modifier, padding.value)

    /**
     * Forwards the count and byte total unchanged to the top-level statusCard.
     */
    @Composable
    fun statusCard(count: Int, sizeBytes: Long) = app.quran.ui.statusCard(count, sizeBytes)
}
