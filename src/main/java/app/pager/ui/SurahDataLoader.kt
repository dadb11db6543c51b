/*
 * Loads what one mushaf page needs and publishes it through the shared Compose states. It raises
 * the loading flag, prepares the font loader and database, sets the page typeface, starts
 * neighbour preloading, then queries the page's lines and their word texts. A failure at any step
 * clears the lines and texts, and the loading flag is lowered in every case.
 */
package app.pager.ui

import android.content.Context
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import app.quran.MushafDatabaseService
import app.quran.MushafLine
import app.quran.PageLinesQuery
import app.quran.QpcFontLoader
import app.quran.QpcFontManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SurahDataLoader(
    private val context: Context,
    private val page: Int,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val typefaceState: MutableState<Typeface?>,
    private val fontReadyState: MutableState<Boolean>,
    private val surahsState: MutableState<List<MushafLine>>,
    private val pageNamesState: MutableState<Map<Int, String>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        loadingState.value = true
        try {
            withContext(Dispatchers.IO, QpcFontLoader(context))
            // The database is initialized before the line query and the word-text loads below.
            MushafDatabaseService.initialize(context)
            typefaceState.value = QpcFontManager.getPageTypefaceOrDefault(context, page)
            fontReadyState.value = true
            // This is launched in the outer scope, so preloading runs alongside the page-line
            // query instead of before it.
            scope.launch(block = PreloadFontsJob(context, page))
            val pageLines = withContext(Dispatchers.IO, PageLinesQuery(page))
            surahsState.value = pageLines
            val lineTexts = LinkedHashMap<Int, String>()
            // Only lines with both word bounds get their text loaded
            for (element in pageLines) {
                val firstWordId = element.firstWordId ?: continue
                val lastWordId = element.lastWordId ?: continue
                val wordsText = MushafDatabaseService.loadWordsText(firstWordId, lastWordId)
                lineTexts[element.lineNumber] = wordsText
            }
            pageNamesState.value = lineTexts
        } catch (e: Exception) {
            surahsState.value = emptyList()
            pageNamesState.value = emptyMap()
        } finally {
            loadingState.value = false
        }
    }
}
