/*
 * Draws a dhikr category's item list and the tap counter for one item, with colours read from
 * ColorPalettes.LocalColors, the palette the caller provides. The counter keeps only one piece of
 * local state, a flag for the completion card. The count, the target and the move to the next item
 * all come from the caller, which receives each tap through onTap. Reset goes to onUndo and Back
 * goes to onGoBack. TapGestureListener wraps a tap callback with an optional haptic pulse that
 * runs before the callback.
 */
package app.dhikr.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalettes

/** The items of a category with the progress header; a tap opens the item at that index. */
@Composable
fun DhikrList(items: List<DhikrDisplayItem>, completedIndices: Set<Int>, onItemClick: (Int) -> Unit) {
    // The list has 16 dp of padding around its content and 8 dp between rows.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        dhikrListContent(items, 0f, completedIndices, onItemClick)
    }
}

/** One row of the list; index is the number shown in its badge. */
@Composable
fun DhikrItemCard(item: DhikrDisplayItem, index: Int, isCompleted: Boolean, onClick: () -> Unit) {
    val colors = ColorPalettes.LocalColors.current
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = colors.card)) {
        // ItemCardContent returns the card body, and the trailing () draws that body inside the
        // Card.
        ItemCardContent(isCompleted, colors, index, item)()
    }
}

/** "completed of total" with a bar, inset by padding dp on each side. */
@Composable
fun ProgressCard(padding: Float, completed: Int, total: Int) {
    val colors = ColorPalettes.LocalColors.current
    Card(Modifier.fillMaxWidth().padding(horizontal = padding.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card)) {
        Column(Modifier.padding(16.dp)) {
            Text("$completed of $total completed", color = colors.text, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            // The bar's fraction is completed divided by total, so 3 of 12 gives 0.25; a total of
            // 0 gives 0 instead of dividing by zero.
            LinearProgressIndicator(progress = { if (total > 0) completed.toFloat() / total else 0f },
                modifier = Modifier.fillMaxWidth(), color = colors.primary, trackColor = colors.primaryLight)
        }
    }
}

/** Counter of one item: a tap anywhere on the ring area counts. */
@Composable
fun CounterScreen(
    currentItem: DhikrDisplayItem,
    currentCount: Int,
    hapticEnabled: Boolean,
    onTap: () -> Unit,
    onUndo: () -> Unit,
    onGoBack: () -> Unit
) {
    val colors = ColorPalettes.LocalColors.current
    val haptic = LocalHapticFeedback.current
    // remember keeps the flag across recompositions. It is not keyed on the item, so it stays true
    // after the item changes until the card's dismiss callback clears it.
    var showCompletion by remember { mutableStateOf(false) }
    // The ring eases from the old fraction to the new one whenever the count changes, so a count
    // of 10 against a target of 33 animates toward about 0.303.
    val progress = animateFloatAsState(currentCount.toFloat() / currentItem.targetCount, label = "progress")
    // The tap that reaches the target shows the completion card; the view model has by then
    // moved on to the next item.
    val tap = {
        if (currentCount + 1 >= currentItem.targetCount) showCompletion = true
        onTap()
    }
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Card(colors = CardDefaults.cardColors(containerColor = colors.card)) {
            SummaryCardContent(currentItem, colors)
        }
        // weight(1f) gives the ring area all the height left over by the summary card and the
        // button row. pointerInput restarts its handler whenever the item, the count or the haptic
        // setting changes, so the handler always holds the tap lambda built with the current
        // count. With fixed keys it would keep testing against the count from its first
        // composition.
        Box(Modifier.fillMaxWidth().weight(1f)
            .pointerInput(currentItem, currentCount, hapticEnabled) { TapFeedbackHandler(hapticEnabled, haptic, tap) },
            contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = AnimatedProgressGetter(progress, 0), modifier = Modifier.size(220.dp),
                color = colors.primary, trackColor = colors.primaryLight, strokeWidth = 10.dp)
            CounterHeader(currentCount, colors, currentItem)
        }
        // With a target of 33, the card appears on the tap made at count 32 and hides when its
        // dismiss callback sets the flag back to false.
        AnimatedVisibility(showCompletion) {
            AnimatedCompletionCard(colors) { showCompletion = false }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = onUndo) { Text("Reset", color = colors.primary) }
            TextButton(onClick = onGoBack) { Text("Back to list", color = colors.primary) }
        }
    }
}

/** A tap on the counter: a haptic pulse when enabled, then the listener. */
class TapGestureListener(
    private val enabled: Boolean,
    private val haptic: HapticFeedback,
    private val listener: () -> Unit
) : (Offset) -> Unit {
    /**
     * The tap position is ignored; implementing (Offset) -> Unit lets an instance go wherever a
     * tap callback that takes the position is expected.
     */
    override fun invoke(offset: Offset) {
        // The pulse runs first, so it is felt on the same tap the listener handles; with enabled
        // false, only the listener runs.
        if (enabled) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        listener()
    }
}
