/*
 * Renders the translations screen by passing every constructor argument, in declaration order, to
 * QuranScreenParts.ReaderHeader. The class has no logic of its own.
 */
package app.quran.ui

import androidx.compose.runtime.Composable
import app.domain.model.QuranSettings
import app.domain.model.TranslationResource
import com.braverix.app.ui.quran.QuranSettingsViewModel

internal class TranslationsScreenContent(
    private val settings: QuranSettings,
    private val translations: List<TranslationResource>,
    private val viewModel: QuranSettingsViewModel,
    private val onItemClick: ItemClickAction,
    private val onDownloadClick: VerseCallbackLambda,
    private val onDeleteClick: VerseCallbackLambda,
    private val onSelectClick: VerseCallbackLambda,
    private val onBackClick: VerseCallbackLambda,
    private val onRetryClick: VerseCallbackLambda,
    private val titleContent: () -> Unit,
    private val emptyContent: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so the order of the constructor properties must match
        // ReaderHeader's parameter order. Swapping two callbacks of the same VerseCallbackLambda
        // type would still compile but would wire the wrong actions.
        QuranScreenParts.ReaderHeader(
            settings,
            translations,
            viewModel,
            onItemClick,
            onDownloadClick,
            onDeleteClick,
            onSelectClick,
            onBackClick,
            onRetryClick,
            titleContent,
            emptyContent,
        )
    }
}
