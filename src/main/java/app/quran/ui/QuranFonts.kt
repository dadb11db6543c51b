package app.quran.ui

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import app.quran.QpcFontManager

/** The font families of the surah lists: the body text and the Arabic surah names. */
object QuranFonts {
    val BodyFamily: FontFamily = FontFamily.Default
    // Amiri from the assets once QpcFontManager has loaded it, a serif face before.
    val ArabicSurahHeaderFontFamily: FontFamily
        get() = FontFamily(Typeface(QpcFontManager.getFallbackTypeface()))
}
