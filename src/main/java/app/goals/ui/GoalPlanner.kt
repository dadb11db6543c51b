/*
 * Builds the Goal Planner screen. Active goals are bucketed by due day into overdue, today,
 * tomorrow and upcoming groups, summarised into statistics, and listed in a lazy column under a
 * top bar. GoalPlannerScreen keeps the shown week as local state and recomputes the groups from
 * the current time on every recomposition. It then hands groups, statistics and a week-change
 * callback to plannerItems. Day arithmetic goes through startOfDay and weekStart on the default
 * calendar, so the time zone and locale decide where a day and a week begin.
 */
package app.goals.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goal.Goal
import app.goal.GoalStatus
import app.theme.AppColors
import app.theme.ColorPalettes.LocalColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One day of 24 hours in milliseconds, used for the tomorrow check and for stepping the shown week
 * by seven days.
 */
private const val DAY_MILLIS = 86_400_000L

/** Midnight of the day [millis] falls on. */
fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
    // Clears hour, minute, second and millisecond in the default time zone, so 14:30 on a day
    // becomes 00:00 of that same day.
    timeInMillis = millis
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** First day of the week that holds [millis], at midnight. */
fun weekStart(millis: Long): Date = Calendar.getInstance().apply {
    // Setting DAY_OF_WEEK to the calendar's firstDayOfWeek picks the first day of that week, and
    // the default locale decides which weekday that is; startOfDay supplies the midnight.
    timeInMillis = startOfDay(millis)
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
}.time

/**
 * The active goals as planner items by due day: a goal is due on its end date, or today when it
 * has none (a per-day target). Overdue ends before today; upcoming is after tomorrow and not
 * before the week the planner shows.
 */
fun groupGoals(goals: List<Goal>, now: Long, shownWeek: Date): GroupedActions {
    // Every comparison below is between midnights, so the time of day of now and of each end date
    // plays no part.
    val today = startOfDay(now)
    val groups = GroupedActions(ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>())
    // Only ACTIVE goals are grouped. Sorting by raw end date, with undated goals counted as due
    // now, keeps each group in due order.
    goals.filter { it.status == GoalStatus.ACTIVE }
        .sortedBy { it.endDate ?: now }
        .forEach { goal ->
            val due = startOfDay(goal.endDate ?: now)
            val item = goal.asItem()
            when {
                // Example with today 10 March: a goal due 9 March is overdue, 10 March is today,
                // and 11 March is tomorrow.
                due < today -> groups.overdue.add(item)
                due == today -> groups.today.add(item)
                // Adding a day and a half, then cutting back to midnight, lands on tomorrow's
                // midnight even when today is 23 or 25 hours long. On a 25-hour day, adding
                // exactly 24 hours would land at 23:00 of today.
                due == startOfDay(today + DAY_MILLIS + DAY_MILLIS / 2) -> groups.tomorrow.add(item)
                // Upcoming takes goals due after tomorrow and on or after the shown week's first
                // midnight. A goal due after tomorrow but before that week matches no branch and
                // is not listed. For example, with today 10 March and the shown week starting 16
                // March, a goal due 13 March appears in no group.
                due >= startOfDay(shownWeek.time) -> groups.upcoming.add(item)
            }
        }
    return groups
}

/** Active goals, best current streak and mean completion of the active goals. */
fun goalStatistics(goals: List<Goal>): GoalStatistics {
    // Only ACTIVE goals count; with none, every figure is 0.
    val active = goals.filter { it.status == GoalStatus.ACTIVE }
    // The best streak is the largest current streak among active goals. The average sums their
    // percents, divides by their count and truncates: 50 and 75 give 125 / 2 = 62.5, shown as 62.
    return GoalStatistics(
        totalActiveGoals = active.size,
        currentStreak = active.maxOfOrNull { it.currentProgress.currentStreak } ?: 0,
        averageCompletionRate = if (active.isEmpty()) 0 else active.sumOf { it.currentProgress.percent }.div(active.size).toInt()
    )
}

/** A section header of the planner: icon and label in one colour. */
@Composable
fun showIconLabel(label: String, icon: ImageVector, tint: Color) {
    // Icon, gap and label share the tint. The icon has a null content description, so only the
    // label is read out.
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
        Spacer(Modifier.width(8.dp))
        Text(label, color = tint, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
    }
}

/** The name ComposableWrapper reaches the section header under. */
object BottomSheetButtonContent {
    /**
     * Qualified so that it reaches the top-level function; an unqualified call here would call
     * this member again.
     */
    @Composable
    fun showIconLabel(label: String, icon: ImageVector, tint: Color) = app.goals.ui.showIconLabel(label, icon, tint)
}

@Composable
fun StatsCard(value: String, label: String) {
    val colors = LocalColors.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(label, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun Divider() = VerticalDivider(Modifier.height(32.dp), color = LocalColors.current.border)

/** The planner's top bar; Manage opens the goals list, Create the create-goal form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalsTopBar(containerColor: Color, theme: AppColors, onNavigateBack: () -> Unit, onCreateGoal: () -> Unit, onManageGoals: () -> Unit) {
    // Manage comes before Create in the actions, and the bar uses the given container colour
    // instead of the default.
    TopAppBar(
        title = { Text("Goal Planner", color = theme.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = theme.text) }
        },
        actions = {
            IconButton(onClick = onManageGoals) { ManageGoalsIcon(tint = theme) }
            IconButton(onClick = onCreateGoal) { CreateGoalIcon(tint = theme) }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

/**
 * The first day of the current week at midnight; the planner starts on it, and This week returns
 * to it.
 */
fun defaultTimelineStart(): Date = weekStart(System.currentTimeMillis())

/** Week navigation: previous week, next week, back to this week. */
@Composable
fun showNavigationRow(onNavigateToJoin: () -> Unit, onNavigateToCircle: () -> Unit, onNavigateToGoals: () -> Unit) {
    // onNavigateToJoin drives Previous week, onNavigateToGoals drives This week and
    // onNavigateToCircle drives Next week.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = onNavigateToJoin) { Text("‹ Previous week") }
        TextButton(onClick = onNavigateToGoals) { Text("This week") }
        TextButton(onClick = onNavigateToCircle) { Text("Next week ›") }
    }
}

/**
 * GoalStatsRow is built from the statistics and then invoked as a composable.
 */
@Composable
fun showOverview(stats: GoalStatistics) = GoalStatsRow(stats)()

@Composable
fun showGoalsScreenStatistics(stats: GoalStatistics) {
    Card(
        Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalColors.current.primaryLight)
    ) { showOverview(stats) }
}

/** A planner row: the goal's title and progress, with a quick-complete button. */
@Composable
fun showCard(onAction: () -> Any?, item: GoalDisplayItem? = null) {
    val colors = LocalColors.current
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Title and progress appear only when an item is given; without one, a weighted spacer
            // keeps the complete button at the right edge.
            if (item != null) {
                GoalIconContent(item)()
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(item.title, color = colors.text, fontWeight = FontWeight.SemiBold)
                    Text("${item.currentValue} / ${item.targetValue}", color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
            } else {
                Spacer(Modifier.weight(1f))
            }
            // The check button shows with or without an item and calls onAction through a lambda,
            // so its return value is dropped.
            IconButton(onClick = { onAction() }) { Icon(Icons.Filled.CheckCircle, contentDescription = "Complete", tint = colors.success) }
        }
    }
}

@Composable
fun showEmptyState(onAction: () -> Unit) {
    val colors = LocalColors.current
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("No goals planned", color = colors.text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text("Create a goal to see it in your planner", color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))
        // The empty state reuses the floating create button, so onAction here is what creates the
        // first goal.
        ActionButtons(colors, onAction)
    }
}

@Composable
fun showDivider() = HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = LocalColors.current.border)

/**
 * The planner's list: statistics, week navigation, then the overdue, today, tomorrow and upcoming
 * sections (at most seven upcoming rows), or the empty state when there is no goal.
 */
fun LazyListScope.plannerItems(
    groups: GroupedActions,
    hasGoals: Boolean,
    statistics: GoalStatistics,
    shownWeek: Date,
    onWeekChange: (Date) -> Unit,
    colors: AppColors,
    context: Context,
    emptyContent: () -> Unit
) {
    // With no active goal, only the empty state is emitted, and the statistics, week row and
    // sections are skipped.
    if (!hasGoals) {
        item { showEmptyState(emptyContent) }
        return
    }
    item { showGoalsScreenStatistics(statistics) }
    // The week label and its navigation share one lazy item, so they scroll together.
    item {
        Text(
            "Week of " + SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(shownWeek),
            Modifier.padding(horizontal = 16.dp), color = colors.textSecondary, style = MaterialTheme.typography.labelMedium
        )
        // Previous and next move the shown week by seven 24-hour days in milliseconds; This week
        // recomputes it from the clock.
        showNavigationRow(
            onNavigateToJoin = { onWeekChange(Date(shownWeek.time - 7 * DAY_MILLIS)) },
            onNavigateToCircle = { onWeekChange(Date(shownWeek.time + 7 * DAY_MILLIS)) },
            onNavigateToGoals = { onWeekChange(defaultTimelineStart()) }
        )
    }
    // Emits nothing for an empty group; otherwise it emits one header item followed by one row
    // item per goal.
    fun section(list: List<Any>, kind: Int, header: @Composable LazyItemScope.() -> Unit) {
        if (list.isEmpty()) return
        item { header() }
        // The copy gives the key lambda and the row renderer the same fixed list to index.
        val rows = ArrayList(list)
        // Keys are goal ids and must be unique across the lazy list, which holds because each goal
        // sits in only one group. Every element must be a GoalDisplayItem, or the cast throws.
        items(rows.size, key = { (rows[it] as GoalDisplayItem).id }) { i -> with(ItemRowRenderer(rows, context, kind)) { Row(i) } }
    }
    // The second argument is the row kind passed to ItemRowRenderer, and each header receives the
    // whole groups object.
    section(groups.overdue, 1) { with(OverdueHeader(groups)) { Header() } }
    section(groups.today, 2) { with(TodayHeader(groups, colors)) { Header() } }
    section(groups.tomorrow, 0) { with(TomorrowHeader(groups, colors)) { Header() } }
    // The header counts every upcoming goal; only seven rows are listed.
    section(groups.upcoming.take(7), 2) { with(UpcomingHeader(groups, colors)) { Header() } }
}

/** The Goal Planner over a list of goals. */
@Composable
fun GoalPlannerScreen(
    goals: List<Goal>,
    loading: Boolean,
    onNavigateBack: () -> Unit,
    onManageGoals: () -> Unit,
    onCreateGoal: () -> Unit
) {
    val colors = LocalColors.current
    val context = LocalContext.current
    // Plain remember keeps the shown week across recompositions but resets it to this week
    // whenever the screen enters composition again.
    val shownWeek = remember { mutableStateOf(defaultTimelineStart()) }
    // Regrouped on each recomposition using the current time, so a goal moves from tomorrow to
    // today once the date changes and the screen recomposes.
    val groups = groupGoals(goals, System.currentTimeMillis(), shownWeek.value)
    Scaffold(
        topBar = { GoalsTopBar(colors.background, colors, onNavigateBack, onCreateGoal, onManageGoals) },
        containerColor = colors.background
    ) { innerPadding ->
        if (loading) {
            // While loading, only a centred spinner and label fill the padded area, and the list
            // is not built.
            Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = colors.primary)
                    Spacer(Modifier.height(16.dp))
                    Text("Loading goals...", style = MaterialTheme.typography.bodyMedium, color = colors.textSecondary)
                }
            }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(innerPadding), contentPadding = PaddingValues(bottom = 100.dp)) {
                // hasGoals counts only ACTIVE goals, so a list holding only completed or archived
                // goals shows the empty state, whose button calls onCreateGoal.
                plannerItems(groups, goals.any { it.status == GoalStatus.ACTIVE }, goalStatistics(goals), shownWeek.value,
                    { shownWeek.value = it }, colors, context, onCreateGoal)
            }
        }
    }
}
