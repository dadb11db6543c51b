/*
 * Renders one row of a lazy list that shows how far a juz has been read or memorized. The item
 * holds the whole juz list, both progress maps, a mode flag and a click callback. The list calls
 * the invoke extension with an item index. It looks the juz up in QuranDivisions to get its surahs
 * and verse count, then tallies progress from the map that showMemorized selects and packs the
 * result into a JuzProgress. That one value drives the percentage label, the progress bar and the
 * completed/total counter. Tapping the row passes the juz to onJuzClick.
 */
package app.quran.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quran.JuzProgress
import app.quran.JuzRange
import app.quran.QuranDivisions
import app.theme.AppColors as BraverixColors

/**
 * readingProgress is keyed by surah number as a string, and only the size of each inner map is
 * used. memorizedVerses is keyed by "surah:…" strings, and only entries whose value is true are
 * counted.
 */
class BookProgressItem(
    val juzs: List<JuzRange>,
    val readingProgress: Map<String, Map<Int, MemorizedVerseState>>,
    val memorizedVerses: Map<String, Boolean>,
    val showMemorized: Boolean,
    val colors: BraverixColors,
    val onJuzClick: (JuzRange) -> Unit
) {
        @Composable
        operator fun LazyItemScope.invoke(index: Int) {
                // index must lie within juzs; it is not range-checked here.
                val juz = juzs[index]
                // The juz is matched against QuranDivisions by number rather than taken from juz
                // itself. If no entry matches, the fallback JuzProgress(0, 0, 0) hides the
                // percentage label and leaves the bar empty.
                val juzProgress = QuranDivisions.juzs.firstOrNull { it.juz == juz.juz }?.let { juzInfo ->
                    var total = 0
                    // Counts are summed over every surah listed for the juz. In memorized mode
                    // each surah rescans the whole memorizedVerses map, so the work grows with
                    // surahs × keys.
                    juzInfo.surahs.forEach { surah ->
                        val done = if (showMemorized) {
                            // memorized keys start with the surah number before ':'
                            memorizedVerses.filterKeys { key ->
                                val verseSurah = key.split(":").firstOrNull()?.toIntOrNull() ?: 0
                                verseSurah == surah && memorizedVerses[key] == true
                            }.size
                        } else {
                            // A surah with no entry counts as 0 through orEmpty, so missing surahs
                            // do not need null checks.
                            readingProgress[surah.toString()].orEmpty().size
                        }
                        total += done
                    }
                    // completed is clamped to verseCount, and the percentage is truncated by
                    // toInt. For example, 50 of 148 gives 33.78 and then 33, and 300 of 148 gives
                    // 148/148 at 100. A verseCount of 0 yields 0 instead of a division by zero.
                    JuzProgress(
                        if (total > juzInfo.verseCount) juzInfo.verseCount else total,
                        juzInfo.verseCount,
                        if (juzInfo.verseCount > 0) ((minOf(total, juzInfo.verseCount).toFloat() / juzInfo.verseCount) * 100).toInt() else 0
                    )
                } ?: JuzProgress(0, 0, 0)
                // The click covers the whole padded row, so tapping anywhere reports this juz.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onJuzClick.invoke(juz) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        modifier = Modifier.size(36.dp),
                        shape = CircleShape,
                        color = colors.primary.copy(alpha = .15f)
                    ) {
                        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize().padding(4.dp)) {
                            BookProgressItemText3(juz.juz, juz.range.start.surah, colors)
                        }
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // weight(1f) gives this column all the width left after the 36dp badge, the
                    // spacers and the fixed 60dp progress column.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = juz.arabicName,
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = FontWeight.SemiBold,
                            color = colors.text,
                            textAlign = TextAlign.End
                        )
                        Text(
                            text = juz.englishName,
                            style = MaterialTheme.typography.bodyMedium,
                            color = colors.textSecondary,
                            fontWeight = FontWeight.Medium
                        )
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                            val start = juz.range.start
                            val end = juz.range.end
                            // A juz inside one surah shows as "Name a-b". One that spans surahs
                            // names both ends, as "Name a - Name b".
                            val verseRange = if (start.surah == end.surah) {
                                "${start.surahName} ${start.verse}-${end.verse}"
                            } else {
                                "${start.surahName} ${start.verse} - ${end.surahName} ${end.verse}"
                            }
                            Text(
                                text = verseRange,
                                style = MaterialTheme.typography.bodySmall,
                                color = colors.textSecondary
                            )
                            // The label appears only once something is counted. Its colour follows
                            // the mode: warning for memorized, success for reading.
                            if (juzProgress.completed > 0) {
                                Text(
                                    text = "${juzProgress.percentage}% complete",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = if (showMemorized) colors.warning else colors.success,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Column(modifier = Modifier.width(60.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                        // The bar uses the already truncated integer percentage, so it moves in
                        // steps of 1%.
                        LinearProgressIndicator(
                            progress = { juzProgress.percentage / 100f },
                            modifier = Modifier.width(50.dp).height(4.dp).clip(RoundedCornerShape(2.dp)),
                            color = if (showMemorized) colors.warning else colors.success,
                            trackColor = colors.border
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = "${juzProgress.completed}/${juzProgress.total}",
                            style = MaterialTheme.typography.labelSmall,
                            color = colors.textSecondary
                        )
                    }
                }
                // The 64dp inset equals the 16dp row padding plus the 36dp badge plus the 12dp
                // spacer, so the divider starts under the text column.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 64.dp),
                    thickness = .5.dp,
                    color = colors.border.copy(alpha = .5f)
                )
            }
}
