package app.quran

import app.domain.model.Verse
import content.QuranLocalSource

/**
 * The verses of a surah that the phone keeps: in the given translation, or, when it is null, those of
 * any kept copy without their translations. Empty when none is kept.
 */
class VerseListLoader(private val loader: QuranLocalSource, private val surahNumber: Int, private val translationCode: String?) {
    suspend operator fun invoke(): List<Verse> =
        loader.getPageText(surahNumber, translationCode)?.map { if (translationCode == null) it.copy(translations = emptyList()) else it }
            ?: emptyList()
}
