/*
 * Supplies composable content for several screens from one three-argument callable. The integer
 * code chooses the branch, and one shared MutableState feeds each branch. The branches draw a
 * scrim, a goal statistics overview, a goal navigation row, a two-way text label and a settings
 * section header. The arguments arrive untyped as a receiver scope, a Composer and change flags,
 * and each branch casts them before use.
 */
package app.dhikr.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import app.goals.ui.GoalComposables
import app.goals.ui.GoalStatistics
import app.ui.settings.SectionHeader
import app.ui.settings.TvSettingsSection

/**
 * updateState is the single state that every branch reads or hands to its remembered handlers.
 * ensureInitialization selects the branch and never changes.
 */
internal class ContentLambda(
    private val updateState: MutableState<Any?>,
    private val ensureInitialization: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(
        receiver: Any?,
        composer: Any?,
        value: Any?,
    ) {
        // Codes 0 to 3 have their own branches; any other value draws the settings section header.
        when (ensureInitialization) {
            0 -> {
                receiver as AnimatedVisibilityScope
                val onDismiss = composer as Composer
                (value as Number).toInt()
                // The handler is stored in the composition on first use, when rememberedValue
                // still returns Composer.Empty. Later recompositions therefore pass the same
                // instance instead of allocating a new one.
                onDismiss.startReplaceGroup(-2112389761)
                var handler = onDismiss.rememberedValue()
                if (handler === Composer.Empty) {
                    handler = StateUpdateAction(updateState, 3)
                    onDismiss.updateRememberedValue(handler)
                }
                onDismiss.endReplaceGroup()
                // This branch has no skip check, so the scrim is emitted on every call that
                // reaches it.
                DhikrComposables.Scrim(
                    onDismiss = handler as () -> Unit,
                    composer = onDismiss,
                    i = 6,
                )
            }

            1 -> {
                val index = receiver as LazyItemScope
                val stats = composer as Composer
                val preset = (value as Number).toInt()
                // Content is drawn when the change flags require it or the composer is not
                // skipping. Otherwise the group is skipped and the previous output stays.
                if ((preset and 0x51) != 16 || !stats.skipping) {
                    // The state must hold a GoalStatistics here; any other value fails the cast.
                    val updateState = updateState.value as GoalStatistics
                    GoalComposables.showOverview(updateState, stats, 0)
                } else {
                    stats.skipToGroupEnd()
                }
            }

            2 -> {
                val index = receiver as LazyItemScope
                val updaterAction = composer as Composer
                val preset = (value as Number).toInt()
                if ((preset and 0x51) != 16 || !updaterAction.skipping) {
                    // Three separate replace groups keep the three remembered handlers in distinct
                    // slots. Each one therefore keeps its own StateUpdateAction code, 4, 5 and 6,
                    // across recompositions.
                    updaterAction.startReplaceGroup(-2017567181)
                    var apply = updaterAction.rememberedValue()
                    if (apply === Composer.Empty) {
                        apply = StateUpdateAction(updateState, 4)
                        updaterAction.updateRememberedValue(apply)
                    }
                    updaterAction.endReplaceGroup()
                    updaterAction.startReplaceGroup(-2017556718)
                    var circleAction = updaterAction.rememberedValue()
                    if (circleAction === Composer.Empty) {
                        circleAction = StateUpdateAction(updateState, 5)
                        updaterAction.updateRememberedValue(circleAction)
                    }
                    updaterAction.endReplaceGroup()
                    updaterAction.startReplaceGroup(-2017546374)
                    var resetAction = updaterAction.rememberedValue()
                    if (resetAction === Composer.Empty) {
                        resetAction = StateUpdateAction(updateState, 6)
                        updaterAction.updateRememberedValue(resetAction)
                    }
                    updaterAction.endReplaceGroup()
                    GoalComposables.showNavigationRow(
                        onNavigateToJoin = apply as () -> Unit,
                        onNavigateToCircle = circleAction as () -> Unit,
                        onNavigateToGoals = resetAction as () -> Unit,
                        composer = updaterAction,
                        i = 438,
                    )
                } else {
                    updaterAction.skipToGroupEnd()
                }
            }

            3 -> {
                receiver as RowScope
                val composer = composer as Composer
                val index = (value as Number).toInt()
                if ((index and 0x51) != 16 || !composer.skipping) {
                    Text(
                        text = if ((updateState.value as Boolean)) {
                            composer.startReplaceGroup(-1749907414)
                            val label = stringResource(2131886848)
                            composer.endReplaceGroup()
                            label
                        } else {
                            composer.startReplaceGroup(-1749904469)
                            val label = stringResource(2131886412)
                            composer.endReplaceGroup()
                            label
                        },
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                receiver as LazyItemScope
                val composer = composer as Composer
                val index = (value as Number).toInt()
                if ((index and 0x51) != 16 || !composer.skipping) {
                    // The section body is wrapped by rememberComposableLambda, so the lambda built
                    // around TvSettingsSection over the shared state is kept across
                    // recompositions.
                    SectionHeader(
                        title = stringResource(2131886250),
                        content = rememberComposableLambda(
                            467794746,
                            true,
                            TvSettingsSection(updateState),
                        ),
                        composer = composer,
                        i = 48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
