/*
 * Draws the counting screen for one dhikr session from state it does not own: every value it shows
 * or changes lives in the MutableState and MutableIntState holders passed to the constructor. When
 * uiState holds an item, the card shows a mode toggle, the dhikr text and a reset button;
 * otherwise it shows a target picker that edits pendingCount. Below that, tapping the counter
 * circle runs TapCompletionAction, which is handed count, pageIndex and pageState. The stats row
 * derives its totals from pageIndex and count. Because the holders are read during composition,
 * any write to them redraws this content.
 */
package app.dhikr.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The holders are shared by reference, so a write made here, such as resetting count, is seen by
 * whoever created them; invoke lets an instance be called directly as the Scaffold content lambda.
 */
internal class DhikrScaffoldContent(
    private val itemsPerPage: Int,
    private val uiState: MutableState<DhikrItem?>,
    private val detailState: MutableState<DisplayMode>,
    private val count: MutableIntState,
    private val pendingCount: MutableIntState,
    private val progress: State<Float>,
    private val maxProgress: State<Float>,
    private val hapticFeedback: HapticFeedback,
    private val pageIndex: MutableIntState,
    private val pageState: MutableState<Boolean>,
    private val completedState: MutableState<Boolean>,
    private val theme: AppColors
) {

    /**
     * Runs the whole layout on each recomposition, reading each holder's current value at that
     * moment.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding calls stack, so the bottom inset is the scaffold's own bottom padding plus
        // 74dp; with a scaffold bottom of 0 the content stops 74dp above the screen edge.
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            // Above the app's bottom bar, which this route shows over the screen (74dp, the nav graph's content padding).
            .padding(bottom = 74.dp)

        Box(
            modifier = modifier.background(theme.background),
            contentAlignment = Alignment.TopStart
        ) {
            val shape = RoundedCornerShape(24.dp)
            // The dark theme uses its glass card colour, while the light theme falls back to white
            // at 60% alpha so the background shows through.
            val containerColor = if (theme.isDark) theme.glassCardBg else Color.White.copy(alpha = 0.6f)
            // Only the dark theme gets an outline; a null border makes Surface draw none.
            val border = if (theme.isDark) {
                BorderStroke(1.dp, theme.glassCardBorder)
            } else {
                null
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) makes the card take all the height left in the outer column after its
                // 16dp padding.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    shape = shape,
                    color = containerColor,
                    border = border
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A null item means no dhikr is chosen yet, so the else branch shows
                            // the target picker instead.
                            val currentItem = uiState.value
                            if (currentItem != null) {
                                DisplayModeToggle(
                                    mode = detailState.value,
                                    onModeChange = { detailState.value = it }
                                )
                                Spacer(Modifier.height(24.dp))
                                DhikrText(
                                    item = uiState.value!!,
                                    mode = detailState.value
                                )

                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.TopEnd
                                ) {
                                    // Resetting clears only count; pageIndex is untouched, so the
                                    // total in the stats row drops back to pageIndex times
                                    // itemsPerPage.
                                    IconButton(
                                        onClick = { count.intValue = 0 },
                                        modifier = Modifier.size(36.dp)
                                    ) {
                                        CounterIcon(theme)
                                    }
                                }
                            } else {
                                // The increase handler raises pendingCount by one and sets no
                                // upper limit here.
                                TargetSelector(
                                    target = pendingCount.intValue,
                                    onDecrease = IntStateUpdateAction(pendingCount, 1),
                                    onIncrease = { pendingCount.intValue++ },
                                    onTargetClick = { }
                                )
                            }
                        }
                        // Together with the matching spacer below the circle, this splits the
                        // spare height evenly, centring the counter circle between the header and
                        // the stats.
                        Spacer(Modifier.weight(1f))
                        // The circle's target is the fixed itemsPerPage, not pendingCount, and
                        // maxProgress is passed through as its scale.
                        CounterCircle(
                            progress = progress.value,
                            count = count.intValue,
                            target = itemsPerPage,
                            scale = maxProgress.value,
                            onTap = TapCompletionAction(
                                haptic = hapticFeedback,
                                targetCount = itemsPerPage,
                                count = count,
                                sets = pageIndex,
                                showCompletionModal = pageState,
                            )
                        )
                        Spacer(Modifier.weight(1f))
                        // The total counts each finished set as a full itemsPerPage; for example,
                        // with pageIndex 2, itemsPerPage 33 and count 10 the total is 2 × 33 + 10
                        // = 76.
                        StatsRow(
                            totalCount = pageIndex.intValue * itemsPerPage + count.intValue,
                            setsCompleted = pageIndex.intValue
                        )
                        // The button sets completedState to true, and nothing in this content sets
                        // it back to false.
                        TintedButton(
                            onClick = { completedState.value = true }
                        )
                    }
                }
            }
        }
    }
}
