package app.quran.ui

import com.braverix.app.ui.quran.TranslationDownloadViewModel
import kotlinx.coroutines.flow.collectLatest

internal class ObserveTranslationsCoroutine(
    private val viewModel: TranslationDownloadViewModel
) {
    /**
     * Refreshes only when no download is active. collectLatest cancels an unfinished refresh when
     * a new id arrives.
     */
    suspend operator fun invoke() {
        // Observe download state changes from the download manager
        viewModel.downloadManager.currentTranslation
            .collectLatest { translationId ->
                // Refresh state when downloads complete or fail
                if (translationId == null) {
                    // Download completed or no active download
                    viewModel.loadTranslations()
                }
            }
    }
}
