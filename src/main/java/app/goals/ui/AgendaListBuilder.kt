/*
 * Builds the goals agenda as a lazy list. When tasks holds anything, it emits two leading items,
 * then up to four sections in a fixed order: overdue, today, tomorrow, upcoming. Each section is a
 * header item followed by one row per action. Otherwise it emits a single empty-state item.
 * Headers read their counts from groupedActions, and rows are drawn by ItemRowRenderer or
 * ListRowContent.
 */
package app.goals.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.common.ActionKey
import app.dhikr.ui.ContentLambda
import app.goals.overview.ListEntryType
import app.theme.AppColors
import app.ui.items.ListRowContent

class AgendaListBuilder(
    private val groupedActions: ActionGroups,
    private val tasks: MutableState<List<Any>>,
    private val statistics: MutableState<GoalStatistics>,
    private val selection: MutableState<Any>,
    private val context: Context,
    private val model: AppColors,
    private val emptyContent: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Whether sections appear depends on tasks, not on groupedActions, so with tasks non-empty but
     * every group empty only the two leading items are emitted.
     */
    override operator fun invoke(scope: LazyListScope) {
        val actions = groupedActions
        if (tasks.value.isNotEmpty()) {
            scope.item { ContentLambda(statistics, 1).invoke() }
            scope.item { ContentLambda(selection, 2).invoke() }
            val overdueItems = actions.overdue
            if (overdueItems.isNotEmpty()) {
                scope.item { with(OverdueHeader(groupedActions)) { Header() } }
                val o = groupedActions.overdue
                // Overdue rows use renderer kind 1, today rows kind 2 and tomorrow rows kind 0.
                // ItemLookup returns null for every index, so all these rows share one content
                // type.
                scope.items(
                    count = o.size,
                    key = { i -> ActionKey(13)(o[i]) },
                    contentType = ItemLookup(1, o),
                    itemContent = { i -> with(ItemRowRenderer(o, context, 1)) { Row(i) } },
                )
            }
            val todayItems = actions.today
            if (todayItems.isNotEmpty()) {
                scope.item { with(TodayHeader(groupedActions, model)) { Header() } }
                val t = groupedActions.today
                scope.items(
                    count = t.size,
                    key = { i -> ActionKey(14)(t[i]) },
                    contentType = ItemLookup(2, t),
                    itemContent = { i -> with(ItemRowRenderer(t, context, 2)) { Row(i) } },
                )
            }
            val tomorrowItems = actions.tomorrow
            if (tomorrowItems.isNotEmpty()) {
                scope.item { with(TomorrowHeader(groupedActions, model)) { Header() } }
                val tm = groupedActions.tomorrow
                scope.items(
                    count = tm.size,
                    key = { i -> ActionKey(15)(tm[i]) },
                    contentType = ItemLookup(0, tm),
                    itemContent = { i -> with(ItemRowRenderer(tm, context, 0)) { Row(i) } },
                )
            }
            val upcomingItems = actions.upcoming
            if (upcomingItems.isNotEmpty()) {
                scope.item { with(UpcomingHeader(groupedActions, model)) { Header() } }
                // Only the first seven upcoming actions become rows, while the header counts the
                // whole list: with ten upcoming actions the header reads UPCOMING (10) above seven
                // rows.
                val u = groupedActions.upcoming.take(7)
                scope.items(
                    count = u.size,
                    key = { i -> ActionKey(16)(u[i]) },
                    contentType = ListEntryType(u, 2),
                    itemContent = { i -> with(ListRowContent(2, u, context)) { Row(i) } },
                )
            }
        }
        // Exact complement of the check above, so for a given tasks value the list gets either the
        // agenda or the empty state.
        if (tasks.value.isEmpty()) {
            scope.item { with(ListItemContent(emptyContent, 0)) { Content() } }
        }
    }
}
