package event

/**
 * What the Quran reader asks QuranViewModel.onEvent to do. The events that carry data and already
 * stand in app.quran.ui extend this class there (ViewBehaviorBase) and are named here too.
 */
abstract class QuranEvent {
    object LoadSurahList : QuranEvent()
    object BackToList : QuranEvent()
    object ShowSettingsDialog : QuranEvent()
    object HideSettingsDialog : QuranEvent()
    object DismissError : QuranEvent()
    object LoadLastRead : QuranEvent()
    object TogglePlayPause : QuranEvent()
    object StopAudio : QuranEvent()
    object SkipNextVerse : QuranEvent()
    object SkipPrevVerse : QuranEvent()
    object ShowAudioPlayer : QuranEvent()
    object HideAudioPlayer : QuranEvent()
    object SyncData : QuranEvent()
    object ResetAllData : QuranEvent()
    data class LoadPage(val pageIndex: Int) : QuranEvent()
    data class ToggleMemorized(val verseKey: String) : QuranEvent()
    data class SetTranslation(val translationId: String) : QuranEvent()
    data class SetReciter(val reciterId: String) : QuranEvent()
    data class SetTransliteration(val value: Boolean) : QuranEvent()
    data class PlayVerse(val surahNumber: Int, val verseNumber: Int) : QuranEvent()
    data class SeekAudio(val position: Long) : QuranEvent()
    typealias SelectSurah = app.quran.ui.SelectSurah
    typealias MarkAsRead = app.quran.ui.MarkVerseAsRead
    typealias SetDisplayMode = app.quran.ui.SetDisplayMode
    typealias SetLanguage = app.quran.ui.SetLanguage
    typealias SetFontSize = app.quran.ui.SetFontSize
}
