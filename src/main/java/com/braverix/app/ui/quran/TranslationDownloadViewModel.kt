/*
 * Holds the translation download screen state in one StateFlow. Construction starts a load and a
 * long-running observation coroutine, both writing that state. Search text and expanded language
 * groups change only locally. Download goes through a helper coroutine, and delete goes through
 * the download manager and then triggers a fresh load.
 */
package com.braverix.app.ui.quran

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.quran.TranslationDownloadManager
import app.quran.ui.*
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TranslationDownloadViewModel @Inject constructor(
    internal val quranRepository: QuranRepository,
    internal val downloadManager: TranslationDownloadManager
) : ViewModel() {

    /**
     * The arguments are positional and must match TranslationDownloadState's constructor order.
     * The first one, true, is the starting value.
     */
    internal val _state = MutableStateFlow(
        TranslationDownloadState(true, "", emptyList(), emptyList(), emptySet(), emptySet(), null, 0L, null)
    )
    val state: StateFlow<TranslationDownloadState> = _state.asStateFlow()
    /**
     * Both getters return the same MutableStateFlow as _state.
     */
    internal val mutableState get() = _state
    internal val mutableUiState get() = _state

    init {
        // Each call launches a separate load. A load started here can overlap one started after a
        // delete.
        loadTranslations()
        viewModelScope.launch { ObserveTranslationsCoroutine(this@TranslationDownloadViewModel)() }
    }

    fun loadTranslations() {
        viewModelScope.launch { TranslationLoadCoroutine(this@TranslationDownloadViewModel)() }
    }

    fun updateSearchQuery(query: String) = _state.update { it.copy(searchQuery = query) }
    /**
     * Expanding a language adds it to the set, and expanding it again removes it. For example,
     * toggling "Urdu" twice leaves the set as it was.
     */
    fun toggleLanguage(language: String) = _state.update {
        it.copy(expandedLanguages = if (language in it.expandedLanguages) it.expandedLanguages - language else it.expandedLanguages + language)
    }
    fun download(translation: app.domain.model.TranslationResource) {
        viewModelScope.launch { ToggleTranslationContinuation(this@TranslationDownloadViewModel, translation).run() }
    }
    fun delete(translationId: Int) {
        // The reload starts only after deleteTranslation returns. If the delete throws, the
        // coroutine ends and no reload happens.
        viewModelScope.launch { downloadManager.deleteTranslation(translationId); loadTranslations() }
    }
}
