package com.braverix.app.ui.quran

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.quran.TranslationDownloadManager
import ui.TranslationDownloadState
import ui.observeTranslationsCoroutine
import ui.translationLoadCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State for translation downloads. The list load and the download observer write into the same
 * state flow.
 */
@HiltViewModel
class TranslationDownloadViewModel @Inject constructor(
    private val quranRepository: QuranRepository,
    private val downloadManager: TranslationDownloadManager
) : ViewModel() {

    private val _state = MutableStateFlow(
        TranslationDownloadState(true, "", emptyList(), emptyList(), emptyMap(), emptyMap(), null, 0L, null)
    )
    val state: StateFlow<TranslationDownloadState> = _state.asStateFlow()

    init {
        // The init path and later callers both use loadTranslations. It runs alongside the
        // observer, so either may update state first.
        loadTranslations()
        viewModelScope.launch { observeTranslationsCoroutine(downloadManager, _state) }
    }

    fun loadTranslations() {
        viewModelScope.launch { translationLoadCoroutine(quranRepository, _state) }
    }
}
