/*
 * Builds the Compose screen for a daily prayer journal: a tab bar, a header with running counts, a
 * day navigator, a summary card, one tappable row per prayer and an empty state. showScreen owns
 * the state: the selected date, the shown day, the statistics, a loading flag and a save counter.
 * A LaunchedEffect keyed on the date, the computed prayer times and that counter calls
 * PrayerTimesLoader with the state holders themselves. A tap on a row goes through onToggle, which
 * writes the new status with PrayerStatusUpdater in a coroutine and then bumps the counter, so the
 * effect runs again. Dates travel between the pieces as ISO strings made by formatIsoDate and read
 * back with LocalDate.parse.
 */
package app.prayers.ui

import app.data.repository.PrayerStatusUpdater
import app.data.repository.SalaatRepository
import app.prayers.ui.PrayerTimesLoader
import app.theme.AppColors
import app.theme.ColorPalettes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.launch
import java.time.LocalTime
import com.braverix.app.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Draws one equal-width segment per ActiveTabModel entry, in declaration order from left to right,
 * and highlights the entry equal to tab. A click only reports the item through onSelect; the
 * highlight moves only when the caller passes the new tab back in.
 */
@Composable
fun showTabBar(
    tab: ActiveTabModel,
    onSelect: (ActiveTabModel) -> Unit,
) {
    // Theme colours come from a composition local, so every composable here follows whatever
    // palette an ancestor provides.
    val palette = ColorPalettes.LocalColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(palette.card)
                .padding(4.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            ActiveTabModel.entries.forEach { item ->
                val selected = tab == item
                // Fades the segment background between primary and transparent whenever selection
                // changes, instead of switching at once; the label only names the animation for
                // tooling.
                val bg by animateColorAsState(
                    if (selected) palette.primary else Color.Transparent,
                    label = "tabBg",
                )
                // clip comes before background so the fill takes the rounded corners, and
                // clickable comes before padding so the whole padded area responds to taps.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(bg)
                        .clickable { onSelect(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = item.icon,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = if (selected) Color.White else palette.textSecondary,
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = item.label,
                        color = if (selected) Color.White else palette.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}

/**
 * Shows the journal title, and below it a stats line when content is non-null and has anything to
 * report; the book icon calls navigator.
 */
@Composable
fun showHeader(
    content: PrayerListModel?,
    navigator: () -> Unit,
) {
    val palette = ColorPalettes.LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Passes the lambda's own invoke as the click handler, so a tap calls navigator with no
        // arguments.
        IconButton(
            onClick = navigator::invoke,
            modifier = Modifier.size(40.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Book,
                contentDescription = null,
                tint = palette.text,
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.journal_title),
                style = MaterialTheme.typography.titleLarge,
                color = palette.text,
                fontWeight = FontWeight.SemiBold,
                fontSize = 20.sp,
            )
            // A null content or both counts at zero hides the line; completedCount 0 with dayCount
            // 3 still shows it.
            content?.let { stats ->
                if (stats.completedCount > 0 || stats.dayCount > 0) {
                    Text(
                        text = stringResource(R.string.journal_userstats, stats.completedCount, stats.dayCount),
                        style = MaterialTheme.typography.bodySmall,
                        color = palette.textSecondary,
                        fontSize = 14.sp,
                    )
                }
            }
        }

        // Same width as the back button
        Spacer(modifier = Modifier.size(40.dp))
    }
}

/**
 * date must be an ISO yyyy-MM-dd string, or LocalDate.parse throws. The arrows shift it by one day
 * and report the new ISO string through onClick. label is the string at which the forward arrow
 * stops.
 */
@Composable
fun showDateHeader(
    date: String,
    label: String,
    onClick: (String) -> Unit,
) {
    val palette = ColorPalettes.LocalColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Previous button
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = Color.Transparent,
            border = BorderStroke(1.dp, palette.border),
        ) {
            // LocalDate handles month and year rollover, so the first of a month minus one day
            // gives the last day of the month before.
            IconButton(
                onClick = { onClick(formatIsoDate(LocalDate.parse(date).minusDays(1))) },
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    tint = palette.text,
                )
            }
        }

        // Date label
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Show relative date label
            val journalDate = LocalDate.parse(date)
            // Read from the system clock in the default zone on every recomposition, so the
            // relative words follow the current day.
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)
            val tomorrow = today.plusDays(1)
            // Matching is by LocalDate equality, so only those three exact days get a word, and
            // every other day falls through to the formatted form.
            val text = when (journalDate) {
                today -> stringResource(R.string.journal_today)
                yesterday -> stringResource(R.string.journal_yesterday)
                tomorrow -> stringResource(R.string.journal_tomorrow)
                else -> {
                    // Gives the full weekday, the short month and the day without padding, in the
                    // default locale, for example a name like Monday, Jan 5.
                    val dayFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")
                    journalDate.format(dayFormatter)
                }
            }

            Text(
                text = text,
                style = MaterialTheme.typography.titleMedium,
                color = palette.text,
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
            )
        }

        // The forward arrow is disabled only when date equals label as a string. showDayList
        // passes today's ISO string, so moving forward stops on today.
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = Color.Transparent,
            border = BorderStroke(1.dp, palette.border),
        ) {
            // Next button
            IconButton(
                onClick = { onClick(formatIsoDate(LocalDate.parse(date).plusDays(1))) },
                enabled = date != label,
            ) {
                // When disabled, the arrow takes the border colour so it reads as inactive.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = if (date != label) palette.text else palette.border,
                )
            }
        }
    }
}

@Composable
fun showMessage(title: String, message: String) {
    val palette = ColorPalettes.LocalColors.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            color = palette.text,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = message,
            style = MaterialTheme.typography.bodySmall,
            color = palette.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Puts the statistics content inside a rounded card that uses the palette's card colour.
 */
@Composable
fun showCard(
    content: PrayerListModel,
) {
    val palette = ColorPalettes.LocalColors.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = palette.card),
    ) {
        // with makes the StatsCardContent instance the receiver, so invoke() calls its invoke
        // function.
        with(StatsCardContent(content)) { invoke() }
    }
}

/**
 * The left column shows the day's completedCount. The right column shows how many prayers the day
 * holds, plus the overall completed count when stats is non-null. showCompleted only picks which
 * caption the left column uses.
 */
@Composable
fun showSummary(
    content: DailyEntry,
    stats: PrayerListModel?,
    showCompleted: Boolean,
) {
    val palette = ColorPalettes.LocalColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Prayers Completed
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            // true selects journal_prayedprayers, and false selects journal_completedprayers.
            Text(
                text = stringResource(
                    if (showCompleted) R.string.journal_prayedprayers else R.string.journal_completedprayers,
                ),
                style = MaterialTheme.typography.bodySmall,
                color = palette.textSecondary,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.journal_completed, content.completedCount),
                style = MaterialTheme.typography.headlineSmall,
                color = palette.text,
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
            )
        }

        // Divider
        Box(
            modifier = Modifier
                .size(width = 1.dp, height = 60.dp)
                .background(palette.border),
        )

        // The spacer follows the divider only, so the gap opens on the right column's side.
        Spacer(Modifier.width(24.dp))

        // Total Prayers
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = stringResource(R.string.journal_totalPrayers),
                style = MaterialTheme.typography.bodySmall,
                color = palette.textSecondary,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End,
            )
            Spacer(Modifier.height(4.dp))
            // The total is the size of the prayers map, so a day with five entries shows 5
            // whatever its stored counts say.
            Text(
                text = stringResource(R.string.journal_totalprayers, content.prayers.size),
                style = MaterialTheme.typography.headlineSmall,
                color = palette.text,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                fontSize = 24.sp,
            )
            if (stats != null) {
                Text(
                    text = stringResource(R.string.journal_completedcount, stats.completedCount),
                    style = MaterialTheme.typography.bodySmall,
                    color = palette.textSecondary,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Lays out a lazy list: date navigator, summary card, one row per prayer and, if stats is
 * non-null, the statistics card. Date changes and toggles go straight to the caller's callbacks.
 */
@Composable
fun showDayList(
    date: String,
    summary: DailyEntry,
    stats: PrayerListModel?,
    showCompleted: Boolean,
    onDateChange: (String) -> Unit,
    onToggle: (String) -> Unit,
) {
    val palette = ColorPalettes.LocalColors.current
    // Today's ISO string, recomputed on recomposition, is the limit passed to showDateHeader.
    val todayIso = formatIsoDate(LocalDate.now())

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each section is its own lazy item, so the list can recycle them separately.
        item {
            showDateHeader(
                date = date,
                label = todayIso,
                onClick = onDateChange,
            )
        }
        item {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = palette.card),
            ) {
                Box(modifier = Modifier.padding(16.dp)) {
                    showSummary(
                        content = summary,
                        stats = stats,
                        showCompleted = showCompleted,
                    )
                }
            }
        }
        // One row per prayer; a tap marks it done or not done.
        summary.prayers.forEach { (key, prayer) ->
            item {
                // The row gets the prayer's map key rather than the entry, so onToggle can look it
                // up again. Rows follow the map's iteration order.
                showEntryRow(entry = prayer, onClick = { onToggle(key) })
            }
        }
        // Without statistics there is no trailing card.
        stats?.let {
            item {
                showCard(content = it)
            }
        }
    }
}

/**
 * Renders one prayer: a square holding the first letter of the name, the name and time, the
 * completion time when there is one, and a round check on the right. The whole row is one click
 * target.
 */
@Composable
fun showEntryRow(
    entry: PrayerEntry,
    onClick: () -> Unit,
) {
    val palette = ColorPalettes.LocalColors.current
    val completed = entry.completed
    // Completed rows use the fixed AppColors.primary, and open rows use the palette, so completed
    // styling does not follow the palette.
    val rowBg = if (completed) AppColors.primary.copy(alpha = 0.02f) else palette.background
    val iconBg = if (completed) AppColors.primary.copy(
        alpha = 0.08f,
    ) else palette.primary.copy(alpha = 0.1f)
    val textColor = if (completed) AppColors.primary else palette.textSecondary

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp))
            .background(rowBg)
            .clickable { onClick() }
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Completion indicator
        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(8.dp),
            color = iconBg,
        ) {
            Box(contentAlignment = Alignment.Center) {
                // take(1) on an empty name yields an empty string, so the square is simply blank.
                Text(
                    text = entry.name.take(1),
                    color = textColor,
                )
            }
        }

        Spacer(Modifier.width(12.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = entry.name,
                style = MaterialTheme.typography.bodyLarge,
                color = palette.text,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = entry.time,
                    style = MaterialTheme.typography.bodyMedium,
                    color = palette.textSecondary,
                )

                // The completion time appears only when the prayer is completed and completedAt is
                // non-null.
                if (completed) {
                    entry.completedAt?.let { completedAt ->
                        Text(
                            text = stringResource(R.string.journal_completedat, completedAt),
                            style = MaterialTheme.typography.bodySmall,
                            color = palette.textSecondary,
                        )
                    }
                }
            }
        }

        // Right side content
        Surface(
            modifier = Modifier.size(24.dp),
            shape = CircleShape,
            color = if (completed) AppColors.primary else palette.border,
        ) {
            // An open prayer shows an empty border-coloured circle; only completed ones get the
            // check.
            if (completed) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(14.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun showEmptyState() {
    val palette = ColorPalettes.LocalColors.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.Default.Book,
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = palette.primary.copy(alpha = 0.3f),
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.journal_emptyTitle),
                style = MaterialTheme.typography.titleLarge,
                color = palette.text,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.journal_emptyMessage),
                style = MaterialTheme.typography.bodyMedium,
                color = palette.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Holds all journal state, reloads it through PrayerTimesLoader, and hands the holders and the
 * toggle handler to PrayerScreenContent inside a Scaffold. viewModel defaults to the one scoped to
 * the current owner, and its state supplies the computed prayer times.
 */
@Composable
fun showScreen(
    navigator: () -> Unit,
    salaatRepository: SalaatRepository,
    viewModel: PrayerTimesViewModel = viewModel(),
) {
    val palette = ColorPalettes.LocalColors.current
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val prayerState by viewModel.state.collectAsState()
    // Nothing in this function changes it, so it stays true unless a child writes to it.
    val showCompleted = remember { mutableStateOf(true) }
    val mode = remember { mutableStateOf(ActiveTabModel.TRACKER) }
    val stats = remember { mutableStateOf(PrayerListModel()) }
    val selectedDate = remember { mutableStateOf(formatIsoDate(LocalDate.now())) }
    // Starts as an empty day with zero counts for the selected date, so the list has something to
    // render until the first load.
    val day = remember { mutableStateOf(DailyEntry(selectedDate.value, emptyMap(), 0, 0)) }
    val loading = remember { mutableStateOf(true) }
    // Counts the saved marks, so that each save reloads the day and the statistics.
    val saved = remember { mutableStateOf(0) }

    // Reloads when the date changes, when the computed times arrive and after each save.
    LaunchedEffect(selectedDate.value, prayerState.processedPrayerTimes, saved.value) {
        // A change in any key cancels a run still in progress and starts a new one. Passing the
        // holders, not their values, lets the call see the same state the UI reads.
        PrayerTimesLoader(selectedDate.value, stats, day, loading, salaatRepository, prayerState.processedPrayerTimes)
    }

    // A tap flips the prayer on the shown day and stores it, with the time it was marked done.
    val onToggle: (String) -> Unit = { key ->
        val prayer = day.value.prayers.getValue(key)
        val date = selectedDate.value
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        scope.launch {
            // Un-marking stores an empty time. Marking stores the local time as two-digit hours
            // and minutes, for example 14:05.
            val at = if (prayer.completed) "" else LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
            // The new status is the opposite of the one read at tap time.
            PrayerStatusUpdater(salaatRepository, date, key, !prayer.completed, at).updatePrayerStatus()
            // The counter advances only after updatePrayerStatus returns, so the reload it
            // triggers runs after the write.
            saved.value++
        }
    }

    // The Scaffold's inner padding goes to PrayerScreenContent along with the holders themselves,
    // so the content reads live state rather than snapshots.
    Scaffold(
        containerColor = palette.background,
    ) { inner ->

        PrayerScreenContent(
            paddingValues = inner,
            navigator = navigator,
            showCompleted = showCompleted.value,
            stats = stats,
            mode = mode,
            loading = loading,
            loadingInfo = palette,
            selectedDate = selectedDate,
            times = day,
            onToggle = onToggle,
        )

    }

}

/**
 * Produces the yyyy-MM-dd form used for selectedDate, the today limit and the navigator's
 * arguments, and LocalDate.parse reads that form back.
 */
fun formatIsoDate(date: LocalDate): String {
    return date.format(DateTimeFormatter.ISO_LOCAL_DATE)
}

/** The name other screens reach the journal's pieces under. */
object JournalComposables {
    /**
     * The fully qualified call reaches the top-level showCard; an unqualified name would resolve
     * to this member and call itself.
     */
    @Composable
    fun showCard(content: PrayerListModel) = app.prayers.ui.showCard(content)
}
