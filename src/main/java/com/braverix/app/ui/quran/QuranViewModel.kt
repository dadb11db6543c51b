package com.braverix.app.ui.quran

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioStateHolder
import app.audio.QuranAudioManager
import app.audio.QuranAudioState
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import app.domain.model.Surah
import app.goals.GoalsRepository
import event.QuranEvent
import app.quran.ui.QuranUiState
import ui.chapterListLoader
import ui.displayModeSaver
import ui.loadPageCoroutine
import ui.memorizedVersesLoader
import ui.queryLoadAction
import ui.readingHistoryUpdater
import ui.readingModeObserver
import ui.resetStateJob
import ui.restoreLastSurahCoroutine
import ui.saveDisplayModeCoroutine
import ui.saveFontSizeAction
import ui.saveLanguageAction
import ui.saveReciterCoroutine
import ui.selectSurahAction
import ui.settingsObserver
import ui.surahListLoader
import ui.syncDataJob
import ui.translationSelectionSaver
import ui.transliterationToggle
import ui.versesLoader
import ui.viewModelCollector
import com.braverix.app.service.audio.QuranAudioService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State for the Quran reader. Most events start a coroutine on viewModelScope that writes into the
 * same state flow. Audio commands go to QuranAudioService, either through intents or its static
 * instance.
 */
@HiltViewModel
class QuranViewModel @Inject constructor(
    private val repository: QuranRepository,
    private val settingsRepository: SettingsRepository,
    private val userDataRepository: UserDataRepository,
    private val goalsRepository: GoalsRepository,
    audioManager: QuranAudioManager,
    private val audioStateHolder: AudioStateHolder,
    private val context: Context
) : ViewModel() {

    /**
     * Constructor arguments are positional, so their order must match the QuranUiState parameter
     * list.
     */
    private val _state = MutableStateFlow(
        QuranUiState(
            true, null, emptyList(), null, emptyList(), false, emptyList(), emptyList(), null, null,
            emptyMap(), true, false, "", emptyList(), QuranAudioState(), false, false
        )
    )
    val state: StateFlow<QuranUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { surahListLoader(repository, _state) }
        viewModelScope.launch { chapterListLoader(repository, settingsRepository, _state) }
        viewModelScope.launch { memorizedVersesLoader(userDataRepository, _state) }
        // Audio state is read only once, at construction, and is not observed. A surah number
        // above 0 opens that surah so the reader matches the player. Any other value opens
        // nothing.
        val currentAudioState = audioStateHolder.state.value
        if (currentAudioState.currentSurah > 0) {
            viewModelScope.launch { selectSurahAction(context, goalsRepository, userDataRepository, _state, currentAudioState.currentSurah) }
        }
        viewModelScope.launch { viewModelCollector(repository, settingsRepository, userDataRepository, goalsRepository, _state) }
        viewModelScope.launch { readingModeObserver(userDataRepository, settingsRepository, _state) }
        viewModelScope.launch { settingsObserver(settingsRepository, _state) }
    }

    /**
     * Each call starts its own coroutine. An earlier load still running is not cancelled.
     */
    fun loadPage(pageIndex: Int) {
        viewModelScope.launch { versesLoader(repository, _state, pageIndex) }
    }

    fun onEvent(event: QuranEvent) {
        when (event) {
            QuranEvent.LoadSurahList -> viewModelScope.launch { surahListLoader(repository, _state) }
            is QuranEvent.SelectSurah -> setCurrentSurah(event.surah)
            // Verses are cleared together with the selection so the list view holds no verses from
            // the closed surah.
            QuranEvent.BackToList -> _state.update {
                it.copy(selectedSurah = null, verses = emptyList(), showSurahList = true)
            }
            is QuranEvent.LoadPage -> loadPage(event.pageIndex)
            is QuranEvent.MarkAsRead -> viewModelScope.launch { readingHistoryUpdater(userDataRepository, event.verseKey) }
            is QuranEvent.ToggleMemorized -> viewModelScope.launch { queryLoadAction(event.verseKey, userDataRepository) }
            is QuranEvent.SetDisplayMode -> {
                viewModelScope.launch { displayModeSaver(settingsRepository, event.mode) }
                // The false call depends on the mode currently in state. It runs only when leaving
                // mushaf. Switching between two non-mushaf modes makes no second call.
                if (event.mode == "mushaf") {
                    viewModelScope.launch { saveDisplayModeCoroutine(settingsRepository, userDataRepository, true) }
                } else if (_state.value.settings?.displayMode == "mushaf") {
                    viewModelScope.launch { saveDisplayModeCoroutine(settingsRepository, userDataRepository, false) }
                }
            }
            is QuranEvent.SetTranslation -> {
                val current = _state.value.settings
                // An unchanged translation makes no save and no reload. Null settings count as a
                // change unless the new id is also null.
                if (current?.selectedTranslation != event.translationId) {
                    viewModelScope.launch { translationSelectionSaver(settingsRepository, event.translationId) }
                    // With no surah selected, surah 1 is loaded.
                    val surahId = _state.value.selectedSurah?.id ?: 1
                    viewModelScope.launch { loadPageCoroutine(event.translationId, repository, _state, surahId) }
                }
            }
            is QuranEvent.SetLanguage -> viewModelScope.launch { saveLanguageAction(settingsRepository, event.language) }
            is QuranEvent.SetReciter -> viewModelScope.launch { saveReciterCoroutine(settingsRepository, event.reciterId) }
            is QuranEvent.SetFontSize -> viewModelScope.launch { saveFontSizeAction(settingsRepository, event.size) }
            is QuranEvent.SetTransliteration -> viewModelScope.launch { transliterationToggle(settingsRepository, event.value) }
            QuranEvent.ShowSettingsDialog -> _state.update { it.copy(showSettingsDialog = true) }
            QuranEvent.HideSettingsDialog -> _state.update { it.copy(showSettingsDialog = false) }
            QuranEvent.DismissError -> _state.update { it.copy(error = null) }
            QuranEvent.LoadLastRead -> viewModelScope.launch { restoreLastSurahCoroutine(repository, _state) }

            // Audio playback events
            is QuranEvent.PlayVerse -> playAudio(event.surahNumber, event.verseNumber)
            // A null service instance leads to a fresh start of the selected surah at verse 1. If
            // no surah is selected either, nothing happens.
            QuranEvent.TogglePlayPause -> {
                val service = QuranAudioService.instance
                if (service != null) {
                    if (_state.value.audioState.isPlaying) service.exoPlayer?.W() else service.exoPlayer?.c()
                } else {
                    _state.value.selectedSurah?.let { playAudio(it.id, 1) }
                }
            }
            // The player bar is hidden at once, without waiting for the service to act on the stop
            // intent.
            QuranEvent.StopAudio -> {
                val stopIntent = Intent(context, QuranAudioService::class.java).apply {
                    action = "com.braverix.app.STOP"
                }
                context.startService(stopIntent)
                _state.update { it.copy(showAudioPlayer = false) }
            }
            // Does nothing when the service is not running.
            QuranEvent.SkipNextVerse -> QuranAudioService.instance?.skipToNextVerse()
            QuranEvent.SkipPrevVerse -> {
                val service = QuranAudioService.instance
                if (service != null) {
                    val currentVerse = service.getAudioState().currentVerse
                    // Verse 1 or lower has no previous verse, so the exoPlayer call is used
                    // instead of seekToVerse.
                    if (currentVerse > 1) service.seekToVerse(currentVerse - 1)
                    else service.exoPlayer?.c0(5, 0)
                }
            }
            is QuranEvent.SeekAudio -> QuranAudioService.instance?.exoPlayer?.c0(5, event.position)
            QuranEvent.ShowAudioPlayer -> _state.update { it.copy(showExpandedPlayer = true) }
            QuranEvent.HideAudioPlayer -> _state.update { it.copy(showExpandedPlayer = false) }

            QuranEvent.SyncData -> viewModelScope.launch { syncDataJob(repository, _state) }
            QuranEvent.ResetAllData -> viewModelScope.launch { resetStateJob(_state) }
        }
    }

    fun playAudio(surahNumber: Int, verseNumber: Int) {
        // This reciter is used when settings are not loaded yet or have no reciter selected.
        val reciterId = _state.value.settings?.selectedReciter ?: "mishari_alafasy"
        val intent = Intent(context, QuranAudioService::class.java).apply {
            action = "com.braverix.app.PLAY"
            putExtra("surah_number", surahNumber)
            putExtra("verse_number", verseNumber)
            putExtra("reciter_id", reciterId)
        }
        context.startService(intent)
        // showAudioPlayer is set as soon as the intent is sent, before playback state arrives.
        _state.update { it.copy(showAudioPlayer = true) }
    }

    fun setCurrentSurah(surah: Surah) {
        _state.update { it.copy(selectedSurah = surah, showSurahList = false) }
        // The surah id is passed as the page index, e.g. surah 2 loads page index 2.
        loadPage(surah.id)
    }
}
