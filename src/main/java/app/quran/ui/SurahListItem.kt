/*
 * Renders one row of a surah list from a list index. It looks up the surah, tints the row when its
 * id equals selectedId, and shows the number, both names, verse count, revelation place and a
 * completion percentage. The verseMode flag picks the progress source: either per-verse flags
 * keyed "surahId:verse" in selectedVerses, or the size of the download map stored under the surah
 * id as a string. Tapping the row passes the surah to onSurahClick, and a divider follows every
 * row.
 */
package app.quran.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.Surah
import app.theme.AppColors

/**
 * Single surah row with simple and Arabic names and completion progress.
 */
internal class SurahListItem(
    private val surahs: List<Surah>,
    private val selectedId: Int,
    private val downloadsByChapter: Map<String, Map<String, Any?>>,
    private val selectedVerses: Map<String, Boolean>,
    private val verseMode: Boolean,
    private val colors: AppColors,
    private val onSurahClick: (Surah) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within surahs, since an out-of-range index throws here.
        val surah = surahs[index]
        val isCurrentSurah = surah.id == selectedId
        // Keys are ids as strings, so surah 2 looks up "2". A missing chapter yields an empty map,
        // which counts as zero completed in download mode.
        val chapterVerses = downloadsByChapter[surah.id.toString()].orEmpty()

        // In verse mode, only flags that are exactly true for verses 1 through versesCount are
        // counted. Otherwise the count is the number of chapter entries, which is not capped at
        // versesCount.
        val (completed, total) = if (verseMode) {
            val c = (1..surah.versesCount).count { selectedVerses["${surah.id}:$it"] == true }
            c to surah.versesCount
        } else {
            chapterVerses.size to surah.versesCount
        }

        // The percentage is truncated, not rounded: 3 of 7 gives 42.857, which becomes 42. A zero
        // verse count gives 0 instead of dividing by zero.
        val downloadPct = if (total > 0) ((completed.toFloat() / total) * 100).toInt() else 0

        // The click handler comes before padding, so the whole padded area is tappable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isCurrentSurah) colors.primary.copy(alpha = 0.08f) else Color.Transparent)
                .clickable { onSurahClick(surah) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 28dp width keeps the names aligned, whatever the number of digits.
                Text(
                    text = "${surah.id}",
                    color = if (isCurrentSurah) colors.primary else colors.textSecondary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.width(28.dp)
                )

                Spacer(Modifier.width(12.dp))

                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = surah.nameSimple,
                            color = colors.text,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Text(
                            text = surah.nameArabic,
                            color = colors.text,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "${surah.versesCount} verses • ${surah.revelationPlace}",
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Progress text appears only once something is completed, in the warning
                        // color in verse mode and the success color otherwise.
                        if (completed > 0) {
                            Text(
                                text = "$downloadPct% complete",
                                color = if (verseMode) colors.warning else colors.success,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
        // The 56dp inset is 16dp of row padding, plus the 28dp number column, plus the 12dp
        // spacer, so the divider starts under the names.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            thickness = 0.5.dp,
            color = colors.border.copy(alpha = 0.5f)
        )
    }
}
