package app.data.repository

/**
 * Clears progress stored through the Quran DAO, ignoring failure.
 */
internal class PreferenceClearJob(private val repository: QuranRepository) {

    /**
     * Every exception from the DAO is swallowed, so callers cannot tell whether progress was
     * cleared.
     */
    suspend fun run() {
        try {
            repository.quranDao.clearAllProgress()
        } catch (_: Exception) {
            // Best-effort — ignore.
        }
    }
}
