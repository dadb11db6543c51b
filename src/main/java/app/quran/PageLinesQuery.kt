package app.quran

import kotlinx.coroutines.CoroutineScope

/** Reads the lines of one mushaf page, as a block for withContext. */
class PageLinesQuery(private val page: Int) : suspend (CoroutineScope) -> List<MushafLine> {
    override suspend fun invoke(scope: CoroutineScope) = MushafDatabaseService.getPageLines(page)
}
