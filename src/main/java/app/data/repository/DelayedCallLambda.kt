package app.data.repository

import app.quran.ui.QuranActionHandler
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that starts a priority surah download through the repository's download manager. */
internal class DelayedCallLambda(
    private val owner: QuranRepository,
    private val firstArg: Int,
    private val secondArg: Int,
    private val context: QuranActionHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. The call runs in the invoking coroutine and suspends it until the
        // download call returns.
        owner.translationDownloadManager.downloadPrioritySurah(firstArg, secondArg, context)
    }
}
