/*
 * Suspending job that runs PageListFetch on the IO dispatcher for the current page and up to two
 * pages on each side of it.
 */
package app.pager.ui

import android.content.Context
import app.quran.PageListFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreloadFontsJob(
    private val context: Context,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Neighbouring pages on either side, kept within pages 1..604
        val start = Math.max(1, page - 2)
        val end = Math.min(604, page + 2)
        // Page 1 gives [1, 2, 3], and page 604 gives [602, 603, 604].
        val pages = (start..end).toList()
        withContext(Dispatchers.IO, PageListFetch(pages, context))
    }
}
