package app.quran.ui

import app.domain.model.Verse
import com.braverix.app.ui.quran.QuranViewModel
import event.QuranEvent

/**
 * The index fixed at construction decides which event the untyped parameter becomes; a null or
 * wrong-typed parameter makes the cast throw.
 */
class VerseCallbackLambda(
    private val viewModel: QuranViewModel,
    private val index: Int
) : (Any?) -> Unit {
    override operator fun invoke(param: Any?) {
        when (index) {
            0 -> {
                val surahId = param as String
                viewModel.onEvent(QuranEvent.MarkVerseAsRead(surahId))
            }
            1 -> {
                val verseNumber = param as String
                viewModel.onEvent(QuranEvent.ToggleMemorization(verseNumber))
            }
            2 -> {
                val verse = param as Verse
                // The surah number is the part of the verse key before ':'
                val surahId = verse.verseKey.split(":").first()
                // A non-numeric surah part falls back to surah 1; for example "2:255" gives 2,
                // while "x:5" gives 1.
                val surahInt = surahId.toIntOrNull() ?: 1
                viewModel.onEvent(QuranEvent.GoalColors(surahInt, verse.verseNumber))
            }
            // Indexes 0 and 3 send the same event.
            3 -> {
                val surahId = param as String
                viewModel.onEvent(QuranEvent.MarkVerseAsRead(surahId))
            }
            4 -> {
                val id = param as Long
                viewModel.onEvent(QuranEvent.GoalData(id))
            }
            5 -> {
                val key = param as String
                viewModel.onEvent(QuranEvent.MosqueListContinuation(key))
            }
            6 -> {
                val id = param as String
                viewModel.onEvent(QuranEvent.SetTranslation(id))
            }
            7 -> {
                val lang = param as String
                viewModel.onEvent(QuranEvent.SetLanguageEvent(lang))
            }
            8 -> {
                val id = param as String
                viewModel.onEvent(QuranEvent.RowUpdate(id))
            }
            9 -> {
                val size = param as String
                viewModel.onEvent(QuranEvent.SetFontSizeEvent(size))
            }
            else -> {
                val enabled = param as Boolean
                viewModel.onEvent(QuranEvent.ValueCallback(enabled))
            }
        }
    }
}
