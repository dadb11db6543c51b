/*
 * Builds one tab's label row from a title and a count. The title is bold when the shared index
 * state, held in readingList, equals this tab's index. The count is taken from one of three list
 * states chosen by index, and is shown in a small circle only when positive. NumberBadge gets the
 * same index and state so that its text colour matches the circle's selection colour.
 */
package app.goals.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class TabRowContent(
    private val label: String,
    private val index: Int,
    private val colors: AppColors,
    private val readingList: MutableIntState,
    private val memorizeList: State<List<*>>,
    private val dhikrList: State<List<*>>,
    private val selectedTab: State<List<*>>
) {
    @Composable
    operator fun invoke() = kotlin.Unit.let {
        androidx.compose.foundation.layout.Row(
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.Text(
                text = label,
                fontWeight = if (readingList.intValue == index)
                    androidx.compose.ui.text.font.FontWeight.Bold
                else
                    androidx.compose.ui.text.font.FontWeight.Normal
            )
            // Index 0 counts memorizeList, 1 dhikrList and 2 selectedTab, and any other index
            // counts 0, so that tab never shows a badge; for example, three items in memorizeList
            // on tab 0 show "3".
            val count = when (index) {
                0 -> memorizeList.value.size
                1 -> dhikrList.value.size
                2 -> selectedTab.value.size
                else -> 0
            }
            if (count > 0) {
                // This is a 20dp circle, in the primary colour for the selected tab and the border
                // colour otherwise.
                androidx.compose.material3.Surface(
                    shape = androidx.compose.foundation.shape.CircleShape,
                    color = if (readingList.intValue == index) colors.primary else colors.border,
                    modifier = androidx.compose.ui.Modifier.size(20.dp)
                ) {
                    // The trailing parentheses invoke the badge composable at once inside the
                    // Surface content.
                    NumberBadge(count, index, colors, readingList)()
                }
            }
        }
    }
}
