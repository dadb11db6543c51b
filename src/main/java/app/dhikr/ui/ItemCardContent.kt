/*
 * Lays out one tappable list row for an item: a circular badge, a column of texts and a trailing
 * chevron. The item, its position, the selection flag and the theme colors are fixed at
 * construction. Calling the instance emits the row, so it must run inside a composition. The
 * badge's inner content is handed to CompletionBadge with the same selection flag, index and
 * colors.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class ItemCardContent(
    private val isSelected: Boolean,
    private val colors: AppColors,
    private val index: Int,
    private val item: DhikrDisplayItem
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Surface(
                shape = CircleShape,
                color = if (isSelected) colors.primary else colors.primaryLight,
                modifier = Modifier.size(32.dp)
            ) {
                // CompletionBadge is built and called at once with (), so its content sits inside
                // the 32dp circle, whose fill switches to colors.primary when the row is selected.
                CompletionBadge(isSelected, index, colors)()
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all width left after the 32dp badge, the 12dp and 8dp
            // gaps and the chevron, so long text wraps instead of pushing the chevron off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Arabic text spans the full column width and is aligned to its end, with a
                // fixed 36sp line height that overrides the titleLarge default for wrapped lines.
                Text(
                    text = item.arabicText,
                    style = MaterialTheme.typography.titleLarge,
                    color = colors.text,
                    textAlign = TextAlign.End,
                    lineHeight = 36.sp,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = item.translation,
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.textSecondary
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The repetition target is prefixed with a multiplication sign, so a
                    // targetCount of 33 shows as ×33; SpaceBetween pushes the reference detail to
                    // the far end of the same row.
                    Text(
                        text = "×${item.targetCount}",
                        style = MaterialTheme.typography.labelMedium,
                        color = colors.primary,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = item.referenceDetail,
                        style = MaterialTheme.typography.labelSmall,
                        color = colors.textSecondary
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The chevron is decorative, so its contentDescription is null and accessibility
            // services skip it.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = colors.textSecondary
            )
        }
    }
}
