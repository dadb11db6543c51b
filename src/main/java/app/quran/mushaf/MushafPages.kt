package app.quran.mushaf

import android.content.Context
import android.graphics.Typeface
import app.quran.MushafDatabaseService
import app.quran.QpcFontManager

/** The reader's access to the mushaf: page fonts and the page each surah starts on. */
object MushafPages {
    suspend fun preloadFonts(context: Context) {
        QpcFontManager.init(context)
        MushafDatabaseService.initialize(context)
    }

    fun pageTypeface(context: Context, page: Int?): Typeface =
        if (page == null) QpcFontManager.getFallbackTypeface() else QpcFontManager.getPageTypefaceOrDefault(context, page)

    @Suppress("ClassName")
    object surahStartPage {
        operator fun get(surah: Int): Int? = MushafDatabaseService.firstPageOfSurah(surah)
    }
}
