package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.data.repository.QuranRepository
import app.domain.model.Verse
import kotlinx.coroutines.launch

/** Verses a session brings at most. */
private const val SESSION_SIZE = 5

/**
 * Route "memorization" on the memorization table: a session is the next verses, in Quran order,
 * that are not memorized yet. Mark as Memorized keeps the first one memorized and moves on;
 * Continue Session brings the next session.
 */
@Composable
fun MemorizationRoute(repository: QuranRepository, onNavigateBack: () -> Unit, onNavigateToQuiz: (Verse) -> Unit) {
    val sessionVerses = remember { mutableStateOf<List<Verse>>(emptyList()) }
    val sessionData = remember { mutableStateOf<CardContentItem?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { loadSession(repository, sessionVerses, sessionData, isLoading) }
    MemorizationScreen(sessionData.value, sessionVerses, isLoading.value, onNavigateBack, onNavigateToQuiz,
        onSessionComplete = {
            isLoading.value = true
            scope.launch {
                delayedReset(sessionVerses, sessionData, isLoading)
                loadSession(repository, sessionVerses, sessionData, isLoading)
            }
        },
        onMarkMemorized = {
            sessionVerses.value.firstOrNull()?.let { verse ->
                scope.launch {
                    repository.toggleMemorization(verse.verseKey)
                    sessionVerses.value = sessionVerses.value.drop(1)
                    sessionData.value = figures(repository, sessionVerses.value)
                }
            }
        })
}

/** Fills the session with the first verses not memorized, from the surahs the repository loads. */
private suspend fun loadSession(
    repository: QuranRepository,
    sessionVerses: MutableState<List<Verse>>,
    sessionData: MutableState<CardContentItem?>,
    isLoading: MutableState<Boolean>
) {
    isLoading.value = true
    val memorized = repository.quranDao.getMemorizedVerses().map { it.verseKey }.toSet()
    var next = emptyList<Verse>()
    for (surah in 1..114) {
        val verses = repository.fetchPageText(surah, "131").getOrNull() ?: break
        next = verses.filter { it.verseKey !in memorized }.take(SESSION_SIZE)
        if (next.isNotEmpty()) break
    }
    sessionVerses.value = next
    sessionData.value = figures(repository, next)
    isLoading.value = false
}

/** The session's figures: its verses, the verses mastered, and those still being learned. */
private suspend fun figures(repository: QuranRepository, session: List<Verse>) =
    CardContentItem(count = session.size, masteredCount = repository.quranDao.getMemorizedVerses().size, reviewCount = session.size)
