/*
 * Toggles a verse's read state: a verse already in the reading history is removed, otherwise it is
 * recorded and statistics and goal progress are updated.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranViewModel

class ReadingHistoryUpdater(
    private val viewModel: QuranViewModel,
    private val verseKey: String,
) {
    suspend fun update() {
        val progress = viewModel.mutableState.value.readingProgress
        val surahId = verseKey.substringBefore(':')
        // For "2:255" this gives surah "2" and verse "255"; without a colon, both take the whole
        // key.
        val verseNumber = verseKey.substringAfter(':', verseKey)
        val isAlreadyRead = progress?.history?.get(surahId)?.containsKey(verseNumber) == true

        if (isAlreadyRead) {
            viewModel.repository.removeVerseRead(verseKey)
        } else {
            viewModel.repository.recordVerseRead(verseKey)
            surahId.toIntOrNull()
            viewModel.userDataRepository.uploadStatistics()
            viewModel.goalsRepository.updateQuranReadingProgress(1, 0)
        }
    }
}
