/*
 * Draws one goal as a card inside a column: a header row with the goal's icon, title, description,
 * optional streak badge, at most one action button and a trailing status icon, then a value line
 * and a progress bar. The caller supplies the goal data, the palette, two action callbacks with
 * flags that switch them on, and a State<Float> that drives the bar. The flags and the goal's
 * completed and archived state decide which header elements appear. The header draws at most one
 * of restore and archive, and at most one of the check and the chevron.
 */
package app.goals.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Holds only inputs; nothing is drawn until invoke runs. Because invoke is an extension on
 * ColumnScope, it can only be called from inside a column's content.
 */
class HabitCardContent(
    val habit: GoalData,
    val hasPrimaryAction: Boolean,
    val onPrimaryAction: () -> Unit,
    val hasSecondaryAction: Boolean,
    val onSecondaryAction: () -> Unit,
    val palette: AppColors,
    val progress: State<Float>
) : ColumnContent {

    @Composable
    override fun ColumnScope.invoke() {/* Header */
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 48dp circle filled with the goal colour at 15% alpha.
                    // GoalIconContent(habit) is built and then invoked as its content.
                    Surface(
                        modifier = Modifier.size(48.dp),
                        shape = CircleShape,
                        color = habit.color.copy(alpha = 0.15f),
                        content = { GoalIconContent(habit)() }
                    )


                    Spacer(Modifier.width(12.dp))

                    // weight(1f) gives this text column all width left in the row, which pushes
                    // the badge, button and status icon to the end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        with(MaterialTheme.typography) {
                            Text(
                                text = habit.title,
                                color = palette.text,
                                fontWeight = FontWeight.Bold,
                                style = titleMedium
                            )
                            // A null description becomes an empty string, so this Text is still
                            // composed rather than skipped.
                            Text(
                                text = habit.description.orEmpty(),
                                color = palette.textSecondary,
                                style = bodySmall
                            )
                        }
                    }

                    // Streak Badge
                    if (habit.streak > 0 && !habit.isCompleted && !habit.isArchived) {
                        // Reached only when the streak is positive and the goal is neither
                        // completed nor archived; a streak of 3 on an archived goal shows no
                        // badge.
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = ThemeColors.highlightColor.copy(alpha = 0.1f),
                            content = { StreakRow(habit)() }
                        )
                    }

                    // Action Button (Restore)
                    if (hasPrimaryAction) {
                        // The primary action wins. When both flags are true, only this button is
                        // drawn and the secondary one is skipped.
                        IconButton(onClick = onPrimaryAction, modifier = Modifier.size(32.dp)) {
                            RestoreIcon(palette)
                        }
                    }
                    // Action Button (Archive)
                    else if (hasSecondaryAction && !habit.isCompleted) {
                        // Drawn only when there is no primary action and the goal is not
                        // completed.
                        IconButton(onClick = onSecondaryAction, modifier = Modifier.size(32.dp)) {
                            ArchiveIcon(palette)
                        }
                    }

                    // A completed goal always shows the check, whatever the flags, so it can
                    // appear next to the restore button. Otherwise the chevron appears only when
                    // there is no primary action.
                    if (habit.isCompleted) {
                        Icon(
                            Icons.Default.Check,
                            contentDescription = "Completed",
                            modifier = Modifier.size(24.dp),
                            tint = palette.success
                        )
                    } else if (!hasPrimaryAction) {
                        Icon(
                            Icons.Default.ChevronRight,
                            contentDescription = null,
                            tint = palette.textSecondary
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))


                // Details
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        with(MaterialTheme.typography) {
                            // Both values use their own string form, for example "3 / 10".
                            Text(
                                text = "${habit.currentValue} / ${habit.targetValue}",
                                color = palette.textSecondary,
                                style = labelMedium
                            )
                            // Scales habit.progress by 100 and truncates with toInt, so 0.456
                            // shows "45%". The value is not clamped, so 1.2 shows "120%".
                            Text(
                                text = "${(habit.progress * 100).toInt()}%",
                                color = habit.color,
                                fontWeight = FontWeight.Bold,
                                style = labelMedium
                            )
                        }
                    }



                    Spacer(modifier = Modifier.height(8.dp))

                    // Custom Animated Progress Bar
                    val animatedProgress = progress
                    // Archived goals draw the filled part in the muted colour. The track below
                    // still uses the goal colour.
                    val borderColor = if (habit.isArchived) palette.textMuted else habit.color

                    // Progress is passed as a lambda that reads the caller's State, so the bar
                    // follows that State's changes. The percentage text above reads habit.progress
                    // directly.
                    LinearProgressIndicator(
                        progress = { animatedProgress.value },
                        modifier = Modifier.fillMaxWidth().height(8.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        color = borderColor,
                        trackColor = habit.color.copy(alpha = 0.15f),
                        strokeCap = StrokeCap.Round
                    )
                }
            }
    }
}
