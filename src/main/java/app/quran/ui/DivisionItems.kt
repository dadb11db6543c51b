package app.quran.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quran.QuranDivisions
import app.theme.ColorPalettes.LocalColors

/**
 * The rows of the surah panel's Juz tab (juz = true) or Hizb tab, from QuranDivisions: each names its part and the
 * verses it spans, and a tap opens the surah where it starts (ProgressDialogCloseHandler) and closes the panel.
 */
fun LazyListScope.divisionItems(juz: Boolean, onClose: () -> Unit, onSurah: (Int) -> Unit) {
    val onPick = ProgressDialogCloseHandler(null, onClose, onSurah, if (juz) 0 else 1)
    val count = if (juz) QuranDivisions.juzs.size else QuranDivisions.hizbs.size
    items(count, { index -> if (juz) "juz_${index + 1}" else "hizb_${index + 1}" }) { index ->
        val c = LocalColors.current
        val (number, title, span) = if (juz) QuranDivisions.juzs[index].let {
            Triple(it.juz, "Juz ${it.juz} · ${it.englishName}",
                "${it.range.start.surahName} ${it.range.start.surah}:${it.range.start.verse} - ${it.range.end.surahName} ${it.range.end.surah}:${it.range.end.verse}")
        } else QuranDivisions.hizbs[index].let { Triple(it.hizb, "Hizb ${it.hizb}", it.fullRange) }
        Column(Modifier.fillMaxWidth().clickable { onPick(number) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(title, color = c.onBackground, fontSize = 15.sp, fontFamily = QuranFonts.BodyFamily)
            Text(span, color = c.onSurfaceVariant, fontSize = 12.sp, fontFamily = QuranFonts.BodyFamily)
        }
    }
}
