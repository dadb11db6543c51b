package dto

import app.domain.model.Surah
import app.domain.model.TranslatedName
import app.domain.model.Translation
import app.domain.model.Verse
import app.domain.model.Word

/** The chapter as the chapter list shows it. */
fun ChapterDto.toDomain() = Surah(id, nameSimple, nameArabic, versesCount, revelationPlace, TranslatedName(translatedName.languageName, translatedName.name))

/** The verse with its words and translations; a missing text becomes empty. */
fun VerseDto.toDomain() = Verse(
    id = id,
    verseKey = verseKey,
    verseNumber = verseNumber,
    textUthmani = textUthmani ?: "",
    words = words.orEmpty().map {
        Word(it.id, it.position, it.textUthmani, it.transliteration?.text, it.audioUrl, it.charTypeName, it.lineNumber, it.pageNumber, it.codeV1, it.codeV2, it.verseKey)
    },
    translations = translations.orEmpty().map {
        Translation(it.id, it.languageName ?: "", it.text, it.resourceName ?: "", it.resourceId)
    },
    pageNumber = pageNumber
)
