/*
 * Drives the Quran reader screen. A single QuranUiState flow is filled by loaders and observers
 * that start at construction and get this view model as their argument. onEvent is the central
 * dispatcher. Each QuranEvent becomes a direct state update, a settings or user-data repository
 * write, a helper coroutine, or an audio command. Audio goes two ways: play and stop are sent as
 * Intents to QuranAudioService, while pause, seek and skip go to its static instance and do
 * nothing when no instance exists. The one-line methods at the end map reader-screen calls onto
 * those events.
 */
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
import app.quran.ui.*
import app.quran.ui.selectSurah as selectSurahAction
import app.domain.model.Verse
import com.braverix.app.service.audio.QuranAudioService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuranViewModel @Inject constructor(
    internal val repository: QuranRepository,
    internal val settingsRepository: SettingsRepository,
    internal val userDataRepository: UserDataRepository,
    internal val goalsRepository: GoalsRepository,
    audioManager: QuranAudioManager,
    internal val audioStateHolder: AudioStateHolder,
    private val context: Context
) : ViewModel() {

    /**
     * The constructor arguments are positional and must follow QuranUiState's parameter order.
     * Swapping two parameters of the same type there would silently misassign these defaults.
     */
    private val _state = MutableStateFlow(
        QuranUiState(
            true, null, emptyList(), null, emptyList(), false, emptyList(), emptyList(), null, null,
            emptySet(), true, false, "", emptyList(), QuranAudioState(), false, false
        )
    )
    val state: StateFlow<QuranUiState> = _state.asStateFlow()
    /**
     * Both aliases point at the same flows: mutableState at the writable one for helpers, uiState
     * at the read-only one for the screen.
     */
    internal val mutableState get() = _state
    val uiState get() = state

    /**
     * Every launch below runs concurrently. No loader or observer is guaranteed to finish before
     * another starts writing state.
     */
    init {
        viewModelScope.launch { SurahListLoader(this@QuranViewModel).load() }
        viewModelScope.launch { ChapterListLoader(this@QuranViewModel).load() }
        viewModelScope.launch { MemorizedVersesLoader(this@QuranViewModel) }
        // The audio holder's state is read once, synchronously, at construction. For example, a
        // currentSurah of 18 reopens surah 18, while 0 or below opens nothing. Later changes to
        // this value are not followed here.
        val currentAudioState = audioStateHolder.state.value
        if (currentAudioState.currentSurah > 0) {
            viewModelScope.launch { selectSurahAction(currentAudioState.currentSurah) }
        }
        viewModelScope.launch { ViewModelCollector(this@QuranViewModel) }
        viewModelScope.launch { ReadingModeObserver(this@QuranViewModel).observe() }
        viewModelScope.launch { SettingsObserver(this@QuranViewModel).observe() }
    }

    /**
     * Each call starts a new coroutine. Rapid calls can overlap, and their results may land in any
     * order.
     */
    fun loadPage(pageIndex: Int) {
        viewModelScope.launch { VersesLoader(this@QuranViewModel, pageIndex).load() }
    }

    fun onEvent(event: QuranEvent) {
        when (event) {
            QuranEvent.LoadSurahList -> viewModelScope.launch { SurahListLoader(this@QuranViewModel).load() }
            is QuranEvent.SelectSurah -> setCurrentSurah(event.surah)
            // Clearing the selection and verses together makes the list show without stale verses
            // from the last surah.
            QuranEvent.BackToList -> _state.update {
                it.copy(selectedSurah = null, verses = emptyList(), showSurahList = true)
            }
            is QuranEvent.LoadPage -> loadPage(event.pageIndex)
            is QuranEvent.MarkAsRead -> viewModelScope.launch { ReadingHistoryUpdater(this@QuranViewModel, event.verseKey).update() }
            is QuranEvent.ToggleMemorized -> viewModelScope.launch { QueryLoadAction(this@QuranViewModel, event.verseKey) }
            is QuranEvent.SetDisplayMode -> {
                // The mode is saved locally on every change. An upload happens only when entering
                // or leaving "mushaf".
                viewModelScope.launch { settingsRepository.setQuranDisplayMode(event.mode) }
                if (event.mode == "mushaf") {
                    viewModelScope.launch { userDataRepository.uploadMap(mapOf("displayMode" to "mushaf")) }
                } else if (_state.value.settings?.displayMode == "mushaf") {
                    viewModelScope.launch { userDataRepository.uploadMap(mapOf("displayMode" to "with-translation")) }
                }
            }
            is QuranEvent.SetTranslation -> {
                val current = _state.value.settings
                // Re-selecting the current translation is ignored. Otherwise the save and the
                // reload start as separate coroutines with no ordering between them. With no surah
                // selected, surah 1 is reloaded.
                if (current?.selectedTranslation != event.translationId) {
                    viewModelScope.launch { TranslationSelectionSaver(this@QuranViewModel, event.translationId) }
                    val surahId = _state.value.selectedSurah?.id ?: 1
                    viewModelScope.launch { loadPageCoroutine(event.translationId, this@QuranViewModel, surahId) }
                }
            }
            is QuranEvent.SetLanguage -> viewModelScope.launch { settingsRepository.setSelectedLanguage(event.language) }
            is QuranEvent.SetReciter -> viewModelScope.launch { settingsRepository.setReciter(event.reciterId) }
            is QuranEvent.SetFontSize -> viewModelScope.launch { settingsRepository.setFontSize(event.size) }
            is QuranEvent.SetTransliteration -> viewModelScope.launch { TransliterationToggle(this@QuranViewModel, event.value) }
            QuranEvent.ShowSettingsDialog -> _state.update { it.copy(showSettingsDialog = true) }
            QuranEvent.HideSettingsDialog -> _state.update { it.copy(showSettingsDialog = false) }
            QuranEvent.DismissError -> _state.update { it.copy(error = null) }
            QuranEvent.LoadLastRead -> viewModelScope.launch { RestoreLastSurahCoroutine(this@QuranViewModel)() }

            // Audio playback events
            is QuranEvent.PlayVerse -> playAudio(event.surahNumber, event.verseNumber)
            // If the service is running, the choice between pause and play comes from this view
            // model's audioState, not from the player. A null exoPlayer makes this a no-op.
            // Without a service, play starts at verse 1 of the selected surah, or not at all when
            // no surah is selected.
            QuranEvent.TogglePlayPause -> {
                val service = QuranAudioService.instance
                if (service != null) {
                    if (_state.value.audioState.isPlaying) service.exoPlayer?.pause() else service.exoPlayer?.play()
                } else {
                    _state.value.selectedSurah?.let { playAudio(it.id, 1) }
                }
            }
            // The mini player is hidden at once, without waiting for the service to handle the
            // stop intent.
            QuranEvent.StopAudio -> {
                val stopIntent = Intent(context, QuranAudioService::class.java).apply {
                    action = "com.braverix.app.STOP"
                }
                context.startService(stopIntent)
                _state.update { it.copy(showAudioPlayer = false) }
            }
            QuranEvent.SkipNextVerse -> QuranAudioService.instance?.skipToNextVerse()
            // For example, at verse 5 this seeks to verse 4, and at verse 1 it rewinds to position
            // 0. With no service instance, nothing happens.
            QuranEvent.SkipPrevVerse -> {
                val service = QuranAudioService.instance
                if (service != null) {
                    val currentVerse = service.audioState.currentVerse
                    if (currentVerse > 1) service.seekToVerse(currentVerse - 1)
                    else service.exoPlayer?.seekTo(0)
                }
            }
            is QuranEvent.SeekAudio -> QuranAudioService.instance?.exoPlayer?.seekTo(event.position)
            QuranEvent.ShowAudioPlayer -> _state.update { it.copy(showExpandedPlayer = true) }
            QuranEvent.HideAudioPlayer -> _state.update { it.copy(showExpandedPlayer = false) }

            QuranEvent.SyncData -> viewModelScope.launch { SyncDataJob(this@QuranViewModel) }
            QuranEvent.ResetAllData -> viewModelScope.launch { ResetStateJob(this@QuranViewModel) }
        }
    }

    /**
     * The reciter falls back to "mishari_alafasy" when settings are not loaded yet or have no
     * reciter. The player flag is set before the service has started playing.
     */
    fun playAudio(surahNumber: Int, verseNumber: Int) {
        val reciterId = _state.value.settings?.selectedReciter ?: "mishari_alafasy"
        val intent = Intent(context, QuranAudioService::class.java).apply {
            action = "com.braverix.app.PLAY"
            putExtra("surah_number", surahNumber)
            putExtra("verse_number", verseNumber)
            putExtra("reciter_id", reciterId)
        }
        context.startService(intent)
        _state.update { it.copy(showAudioPlayer = true) }
    }

    /**
     * The selection is set before loading begins. The surah id is then passed as the page index
     * for loadPage.
     */
    fun setCurrentSurah(surah: Surah) {
        _state.update { it.copy(selectedSurah = surah, showSurahList = false) }
        loadPage(surah.id)
    }

    // What the reader screen calls, each joined to the event or helper that does it.
    fun loadSurah(surahId: Int) { viewModelScope.launch { selectSurahAction(surahId) } }
    fun loadVerses(surahId: Int) = loadPage(surahId)
    /**
     * The surah comes from the argument first, then the current reading session, then 1.
     */
    fun loadChapter(surahId: Int?) = loadSurah(surahId ?: _state.value.readingProgress?.currentSession?.surah ?: 1)
    fun selectSurah(surahId: Int) = loadSurah(surahId)
    /**
     * This reloads the surah list and, if a surah is selected, its verses. The two run as
     * independent coroutines.
     */
    fun retry() { onEvent(QuranEvent.LoadSurahList); _state.value.selectedSurah?.let { loadPage(it.id) } }
    fun navigateBack() = onEvent(QuranEvent.BackToList)
    fun selectVerse(verse: Verse) = onEvent(QuranEvent.MarkAsRead(verse.verseKey))
    fun showVerseActions(verse: Verse) = onEvent(QuranEvent.ToggleMemorized(verse.verseKey))
    /**
     * The surah number is the part of verseKey before ':'. For example, "2:255" gives 2. A key
     * without a numeric prefix makes toInt throw NumberFormatException.
     */
    fun playVerse(verse: Verse) = onEvent(QuranEvent.PlayVerse(verse.verseKey.substringBefore(':').toInt(), verse.verseNumber))
    /**
     * Bookmark calls go straight to the repository, not through onEvent, and change no state here.
     */
    fun toggleBookmark(verse: Verse) { viewModelScope.launch { repository.toggleBookmark(verse.verseKey) } }
    fun clearBookmarks() { viewModelScope.launch { repository.clearBookmarks() } }
    fun togglePlayback() = onEvent(QuranEvent.TogglePlayPause)
    fun stopPlayback() = onEvent(QuranEvent.StopAudio)
    fun playNextVerse() = onEvent(QuranEvent.SkipNextVerse)
    fun playPreviousVerse() = onEvent(QuranEvent.SkipPrevVerse)
    fun collapsePlayer() = onEvent(QuranEvent.HideAudioPlayer)
    fun seekTo(position: Long) = onEvent(QuranEvent.SeekAudio(position))
    fun showSettings() = onEvent(QuranEvent.ShowSettingsDialog)
    fun hideSettings() = onEvent(QuranEvent.HideSettingsDialog)
    /**
     * This goes through SetDisplayMode, so an upload happens only if the current mode is "mushaf".
     */
    fun exitMushafMode() = onEvent(QuranEvent.SetDisplayMode("with-translation"))
    fun updateDisplayMode(mode: String) = onEvent(QuranEvent.SetDisplayMode(mode))
    fun updateFontSize(size: String) = onEvent(QuranEvent.SetFontSize(size))
    fun updateTranslation(translationId: String) = onEvent(QuranEvent.SetTranslation(translationId))
    fun updateReciter(reciterId: String) = onEvent(QuranEvent.SetReciter(reciterId))
    fun updateShowTransliteration(show: Boolean) = onEvent(QuranEvent.SetTransliteration(show))
    fun resetProgress() = onEvent(QuranEvent.ResetAllData)
}
