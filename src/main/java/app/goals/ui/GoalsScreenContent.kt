/*
 * Supplies the goals screen's card-level pieces and the items they draw. Three fixed lists of
 * sample GoalDisplayItem values cover active, completed and archived goals; EmptyGoalsState picks
 * its image and text by tab index; GoalCard wraps HabitCardContent in a clickable card with
 * animated progress; GoalStatsCard wraps StatsRow. Goal.asItem converts a stored Goal into a
 * GoalDisplayItem, taking icon and colour from two private GoalType lookups. The
 * GoalsScreenContent object re-exposes the active samples and a GoalCard variant whose optional
 * callbacks are filled with empty lambdas before delegating to the top-level GoalCard.
 */
package app.goals.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Mosque
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.goal.Goal
import app.goal.GoalStatus
import app.goal.GoalType
import app.theme.ColorPalettes.LocalColors
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

// ==============================================================================
// Goals Screen Content Extension
// Contains card components, sample data, and utility functions
// ==============================================================================

val activeSampleGoals =
    listOf(
        GoalDisplayItem(
            id = "1",
            title = "Complete Quran in 30 Days",
            description = "Read 1 Juz daily",
            type = "quran-reading",
            icon = Icons.AutoMirrored.Filled.MenuBook,
            color = backgroundColor,
            progress = 0.4f,
            currentValue = 12,
            targetValue = 30,
            streak = 12,
            nextAction = "Read Juz 13 today",
        ),
        GoalDisplayItem(
            id = "2",
            title = "Morning Adhkar",
            description = "Complete daily morning adhkar",
            type = "dhikr",
            icon = Icons.Filled.Star,
            color = surfaceColor,
            progress = 0.85f,
            currentValue = 17,
            targetValue = 20,
            streak = 17,
            nextAction = "Complete morning adhkar",
        ),
        GoalDisplayItem(
            id = "3",
            title = "Prayer Consistency",
            description = "Pray 5 times daily for 30 days",
            type = "prayer-consistency",
            icon = Icons.Filled.Mosque,
            color = accentColor,
            progress = 0.6f,
            currentValue = 18,
            targetValue = 30,
            streak = 5,
            nextAction = "Complete today's 5 prayers",
        ),
    )

/**
 * As in the active samples, progress equals currentValue divided by targetValue (12 / 30 = 0.4 for
 * the first active goal, 30 / 30 = 1.0 here); these values are written out, not derived.
 */
val completedSampleGoals =
    listOf(
        GoalDisplayItem(
            id = "4",
            title = "Memorize Al-Mulk",
            description = "Memorize Surah Al-Mulk",
            type = "memorization",
            icon = Icons.AutoMirrored.Filled.MenuBook,
            color = errorColor,
            progress = 1.0f,
            currentValue = 30,
            targetValue = 30,
            streak = 30,
            isCompleted = true,
            nextAction = null,
        ),
    )

/**
 * Archived sample: 9 / 30 gives progress 0.3, streak is 0 and isArchived is set directly, whereas
 * Goal.asItem derives it from GoalStatus.ARCHIVED.
 */
val archivedSampleGoals =
    listOf(
        GoalDisplayItem(
            id = "5",
            title = "Daily Quran Reading",
            description = "Read 5 pages daily",
            type = "quran-reading",
            icon = Icons.AutoMirrored.Filled.MenuBook,
            color = backgroundColor,
            progress = 0.3f,
            currentValue = 9,
            targetValue = 30,
            streak = 0,
            isArchived = true,
            nextAction = null,
        ),
    )


// ==============================================================================
// Empty State
// ==============================================================================

@Composable
fun EmptyGoalsState(
    tab: Int,
    colors: BraverixColors,
) {
    // fillMaxSize with Center alignment places the message in the middle of whatever space the
    // caller gives this box.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tab 0 shows the 200.dp drawable, tab 1 the Check icon, and every other value,
            // negatives included, the Archive icon; both text blocks below use the same 0, 1, else
            // split, so any other index shows the archived wording.
            if (tab == 0) {
                // contentDescription is null, so accessibility services treat this image as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.ic_action_layout),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                )
            } else {
                Icon(
                    imageVector =
                        if (tab == 1) {
                            Icons.Filled.Check
                        } else {
                            Icons.Filled.Archive
                        },
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = colors.textMuted,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text =
                    when (tab) {
                        0 -> "No active goals"
                        1 -> "No completed goals"
                        else -> "No archived goals"
                    },
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                color = colors.text,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text =
                    when (tab) {
                        0 -> "Create a new goal to get started on your spiritual journey"
                        1 -> "Complete your active goals to see them here"
                        else -> "Archive goals you want to pause"
                    },
                style = MaterialTheme.typography.bodyMedium,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}


// ==============================================================================
// Goal Card
// ==============================================================================

@Composable
fun GoalCard(
    goal: GoalDisplayItem,
    hasSecondaryAction: Boolean,
    hasPrimaryAction: Boolean,
    onSecondaryAction: () -> Unit,
    onPrimaryAction: () -> Unit,
    onCardClick: () -> Unit,
) {
    // LocalColors.current reads the palette from the composition, so GoalCard needs no colors
    // parameter, unlike EmptyGoalsState.
    val colors = LocalColors.current
    // animateFloatAsState gives a State that eases toward goal.progress each time it changes, so
    // the bar moves instead of jumping; the State itself, not its value, is handed to
    // HabitCardContent, which reads it.
    val animatedProgress = animateFloatAsState(
        targetValue = goal.progress,
        label = "progress",
    )

    // clickable covers the whole card, so a tap anywhere on it calls onCardClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCardClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card),
    ) {
        // with(...) { invoke() } constructs a HabitCardContent and calls its composable invoke
        // inside the Card's content, passing the GoalDisplayItem as habit along with the current
        // palette.
        with(HabitCardContent(
            habit = goal,
            hasSecondaryAction = hasSecondaryAction,
            onSecondaryAction = onSecondaryAction,
            hasPrimaryAction = hasPrimaryAction,
            onPrimaryAction = onPrimaryAction,
            palette = colors,
            progress = animatedProgress,
        )) { invoke() }
    }
}

// ==============================================================================
// Stats Card
// ==============================================================================

@Composable
fun GoalStatsCard(
    activeCount: Int,
    completedCount: Int,
    archivedCount: Int,
    streakDays: Int,
) {
    val colors = LocalColors.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.primaryLight),
    ) {
        // StatsRow receives its arguments positionally, with colors second and streakDays before
        // archivedCount, unlike this function's parameter order; all four counts are Int, so a
        // swapped pair would still compile.
        with(StatsRow(activeCount, colors, completedCount, streakDays, archivedCount)) { invoke() }
    }
}

/**
 * Icon with label below
 */
@Composable
fun IconWithLabel(
    title: String,
    subtitle: String,
    icon: ImageVector,
    colors: BraverixColors,
) {
    // Icon and title are both tinted colors.primary, while only the subtitle uses textSecondary.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colors.primary,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = colors.primary,
        )
        Text(
            text = subtitle,
            style = MaterialTheme.typography.labelSmall,
            color = colors.textSecondary,
        )
    }
}

/**
 * The else branch maps every unlisted GoalType to the Flag icon, so new types compile without a
 * change here.
 */
private fun GoalType.toIcon(): ImageVector =
    when (this) {
        GoalType.QURAN_READING -> Icons.AutoMirrored.Filled.MenuBook
        GoalType.DHIKR -> Icons.Filled.Star
        GoalType.PRAYER_CONSISTENCY -> Icons.Filled.Mosque
        GoalType.MEMORIZATION -> Icons.Filled.Refresh
        else -> Icons.Filled.Flag
    }

/**
 * QURAN_READING and the else branch both return backgroundColor, so any unlisted GoalType shares
 * the Quran reading colour.
 */
private fun GoalType.toColor(): Color =
    when (this) {
        GoalType.QURAN_READING -> backgroundColor
        GoalType.DHIKR -> errorColor
        GoalType.PRAYER_CONSISTENCY -> accentColor
        GoalType.MEMORIZATION -> surfaceColor
        else -> backgroundColor
    }

/**
 * progress is currentProgress.percent divided by 100 with no clamping, so a percent of 40 gives
 * 0.4f and 120 gives 1.2f; it is not recomputed from currentValue and targetValue. A null
 * description becomes an empty string, isCompleted and isArchived are true only for COMPLETED and
 * ARCHIVED status, and nextAction is left to GoalDisplayItem's default.
 */
fun Goal.asItem(): GoalDisplayItem =
    GoalDisplayItem(
        id = id,
        title = title,
        description = description ?: "",
        type = type.displayName(),
        icon = type.toIcon(),
        color = type.toColor(),
        progress = currentProgress.percent.toFloat() / 100f,
        currentValue = currentProgress.totalProgress,
        targetValue = targetValue,
        streak = currentProgress.currentStreak,
        isCompleted = status == GoalStatus.COMPLETED,
        isArchived = status == GoalStatus.ARCHIVED,
    )

/** The members other screens reach under this file's name. */
object GoalsScreenContent {
    /** Goals offered to a user who has none yet. */
    val suggestedGoals: List<GoalDisplayItem> get() = activeSampleGoals

    // Arguments reach the top-level GoalCard by position: enabled becomes hasSecondaryAction,
    // highlighted becomes hasPrimaryAction, leading becomes onSecondaryAction and trailing becomes
    // onPrimaryAction, with a null callback replaced by an empty lambda so the card always
    // receives a function.
    @Composable
    fun GoalCard(
        goal: GoalDisplayItem,
        enabled: Boolean,
        highlighted: Boolean,
        leading: (() -> Unit)?,
        trailing: (() -> Unit)?,
        onClick: () -> Unit,
    ) = app.goals.ui.GoalCard(goal, enabled, highlighted, leading ?: {}, trailing ?: {}, onClick)
}
