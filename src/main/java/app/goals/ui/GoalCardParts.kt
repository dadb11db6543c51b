package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ColorPalettes.LocalColors
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.braverix.app.R


/** Card body of a goal: header with icon, streak and archive/restore, then value, percent and bar. */
@Composable
fun ColumnScope.HabitCardContent(
    goal: GoalData,
    hasSecondaryAction: Boolean,
    onSecondaryAction: () -> Unit,
    hasPrimaryAction: Boolean,
    onPrimaryAction: () -> Unit,
    colors: AppColors,
    animatedProgress: Float
) {
    val habit = goal
    val palette = colors
    val progress = rememberUpdatedState(animatedProgress)
// Header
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
                    // 48 dp circle behind the habit icon, filled with the habit colour at 15%
                    // alpha so the icon stays readable on it.
                    Surface(
                        modifier = Modifier.size(48.dp),
                        shape = CircleShape,
                        color = habit.color.copy(alpha = 0.15f),
                        content = { GoalIconContent(habit) }
                    )


                    Spacer(Modifier.width(12.dp))

                    // weight(1f) gives the text column all leftover width, which pushes the badge,
                    // buttons and trailing icon to the right edge.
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
                            Text(
                                text = habit.description ?: "",
                                color = palette.textSecondary,
                                style = bodySmall
                            )
                        }
                    }

                    // Streak Badge
                    if (habit.streak > 0 && !habit.isCompleted && !habit.isArchived) {
                        // Shown only for a positive streak on a habit that is neither completed
                        // nor archived.
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = ThemeColors.highlightColor.copy(alpha = 0.1f),
                            content = { StreakRow(habit) }
                        )
                    }

                    // Action Button (Restore)
                    if (hasPrimaryAction) {
                        // Restore wins over archive. When hasPrimaryAction is true, the archive
                        // button is never shown.
                        IconButton(onClick = onPrimaryAction, modifier = Modifier.size(32.dp)) {
                            RestoreIcon(palette)
                        }
                    }
                    // Action Button (Archive)
                    else if (hasSecondaryAction && !habit.isCompleted) {
                        // Archive is offered only for a habit that is not completed.
                        IconButton(onClick = onSecondaryAction, modifier = Modifier.size(32.dp)) {
                            ArchiveIcon(palette)
                        }
                    }

                    // A completed habit always shows the check, even next to a restore button. The
                    // chevron appears only when there is no restore button.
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
                            // Raw values, not clamped, so a current value above the target is
                            // shown as it is.
                            Text(
                                text = "${habit.currentValue} / ${habit.targetValue}",
                                color = palette.textSecondary,
                                style = labelMedium
                            )
                            // toInt truncates, so 0.456 shows as 45% and 0.999 as 99%.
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
                    // Archived habits get a muted bar, while the track keeps the habit colour.
                    val borderColor = if (habit.isArchived) palette.textMuted else habit.color

                    // The state is read inside the lambda, so the indicator observes each change
                    // rather than this whole card recomposing.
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

/** The list's four counts: active, completed, streak, archived. */
@Composable
fun StatsRow(palette: AppColors, activeCount: Int, completedCount: Int, archivedCount: Int, streakDays: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            IconWithLabel(activeCount.toString(), "Active", Icons.Default.Flag, palette)
            IconWithLabel(completedCount.toString(), "Completed", Icons.Default.Check, palette)
            // Only the streak adds a unit suffix. The other three cells show bare counts.
            IconWithLabel("$streakDays days", "Streak", Icons.Default.LocalFireDepartment, palette)
            IconWithLabel(archivedCount.toString(), "Archived", Icons.Default.Archive, palette)
        }
    }

/** The goal's streak count beside a flame icon. */
@Composable
fun StreakRow(goal: GoalDisplayItem) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative, so there is no content description; the number beside it carries the
            // meaning.
            Icon(
                imageVector = Icons.Default.LocalFireDepartment,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ThemeColors.highlightColor,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The raw count is shown with no formatting or unit, so a streak of 7 shows as "7".
            Text(
                text = goal.streak.toString(),
                style = MaterialTheme.typography.labelSmall,
                color = ThemeColors.highlightColor,
                fontWeight = FontWeight.Bold,
            )
        }
    }

@Composable
fun GoalIconContent(goal: GoalDisplayItem) {
        Box(contentAlignment = Alignment.Center) {
            // Decorative: contentDescription is null, so screen readers skip it. The size is fixed
            // at 24 dp, and the tint follows the goal's color.
            Icon(
                imageVector = goal.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = goal.color,
            )
        }
    }

@Composable
fun ArchiveIcon(theme: AppColors) =
    Icon(Icons.Default.Archive, contentDescription = "Archive", modifier = Modifier.size(20.dp), tint = theme.textSecondary)

@Composable
fun RestoreIcon(theme: AppColors) =
    Icon(Icons.Default.Refresh, contentDescription = "Restore", modifier = Modifier.size(20.dp), tint = theme.primary)

@Composable
fun ManageGoalsIcon(tint: AppColors) = Icon(Icons.AutoMirrored.Filled.List, contentDescription = "Manage Goals", tint = tint.text)

@Composable
fun CreateGoalIcon(tint: AppColors) = Icon(Icons.Default.Add, contentDescription = "Create Goal", tint = tint.primary)

/** The goals list's top bar: back arrow and the goals title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(theme: AppColors, onClick: () -> Any?) {
    TopAppBar(
        title = { Text(stringResource(R.string.goals_title), color = theme.text, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = { onClick() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = theme.text) }
        }
    )
}

/** The goals list's create button. */
@Composable
fun ActionButtons(callbacks: AppColors, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, containerColor = callbacks.primary) {
        Icon(Icons.Default.Add, contentDescription = "Create Goal", tint = Color.White)
    }
}

/**
 * A card of the goals list: archive on the active tab, restore on the archived tab, a tap opens the
 * details; Edit and Delete below.
 */
@Composable
fun GoalCard(
    goal: GoalDisplayItem,
    onEdit: () -> Unit,
    onViewDetails: () -> Unit,
    onArchive: () -> Unit,
    onRestore: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    showTabs: Int
) {
    Column(modifier) {
        GoalCard(goal, showTabs == 0, showTabs == 2, onArchive, onRestore, onViewDetails)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onEdit) { Text("Edit") }
            TextButton(onClick = onDelete) { Text("Delete", color = LocalColors.current.error) }
        }
    }
}
