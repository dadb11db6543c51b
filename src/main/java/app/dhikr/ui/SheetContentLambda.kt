/*
 * Builds the content of a dhikr picker sheet; the integer code chooses between the category picker
 * and the row of preset options. Three states are shared: isSelected holds the chosen category,
 * icon the index of the chosen preset, and updateState a further value passed on to handlers. The
 * reset handler taken from ActionLambda clears all three at once.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.goals.ui.DhikrCategory
import app.goals.ui.OptionCard
import app.goals.ui.PresetSelectHandler
import app.goals.ui.goalOptions

/**
 * The three states are passed by reference into every handler created here, so changes those
 * handlers make are read on the next composition.
 */
internal class SheetContentLambda(
    private val isSelected: MutableState<Any?>,
    private val icon: MutableIntState,
    private val updateState: MutableState<Any?>,
    private val ensureInitialization: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(
        receiver: Any?,
        composer: Any?,
        value: Any?,
    ) {
        when (ensureInitialization) {
            0 -> {
                val category = receiver as ColumnScope
                val preset = composer as Composer
                val index = (value as Number).toInt()
                if ((index and 0x51) != 16 || !preset.skipping) {
                    // Three handlers are each remembered once and become the picker's three
                    // callbacks. They are a list handler with code 1, an ActionLambda that resets
                    // the category, preset index and flag, and a StateUpdateAction with code 2.
                    preset.startReplaceGroup(-2112409521)
                    var interaction = preset.rememberedValue()
                    if (interaction === Composer.Empty) {
                        interaction = ListContentLambda(isSelected, icon, updateState, 1)
                        preset.updateRememberedValue(interaction)
                    }
                    preset.endReplaceGroup()
                    preset.startReplaceGroup(-2112403771)
                    var title = preset.rememberedValue()
                    if (title === Composer.Empty) {
                        title = ActionLambda(isSelected, icon, updateState)
                        preset.updateRememberedValue(title)
                    }
                    preset.endReplaceGroup()
                    preset.startReplaceGroup(-2112398662)
                    var sheetState = preset.rememberedValue()
                    if (sheetState === Composer.Empty) {
                        sheetState = StateUpdateAction(updateState, 2)
                        preset.updateRememberedValue(sheetState)
                    }
                    preset.endReplaceGroup()
                    DhikrComposables.DhikrPicker(
                        selectedCategory = interaction as (Any?) -> Unit,
                        onCategorySelected = title as () -> Unit,
                        onCustomSelected = sheetState as () -> Unit,
                        composer = preset,
                        i = 438,
                    )
                } else {
                    preset.skipToGroupEnd()
                }
            }

            else -> {
                receiver as FlowRowScope
                val preset = composer as Composer
                val index = (value as Number).toInt()
                if ((index and 0x51) != 16 || !preset.skipping) {
                    val category = isSelected.value as DhikrCategory
                    // A category with no entry in goalOptions ends invoke here, so no option cards
                    // are drawn.
                    val presetItems = goalOptions[category] ?: return
                    presetItems.forEachIndexed { index, option ->
                        val selectedCategory = isSelected.value as DhikrCategory
                        // Selection is by position: with icon.intValue at 2, only the third card
                        // is marked selected.
                        val selected = icon.intValue == index
                        preset.startReplaceGroup(-657212463)
                        // The non-short-circuit or makes both changed calls run, so both values
                        // are recorded on every pass. The handler is rebuilt when either the index
                        // or the option differs from the last composition.
                        val invalid = preset.changed(index) or preset.changed(option)
                        var onSelect = preset.rememberedValue()
                        if (invalid || onSelect === Composer.Empty) {
                            onSelect = PresetSelectHandler(index, option, icon, updateState)
                            preset.updateRememberedValue(onSelect)
                        }
                        preset.endReplaceGroup()
                        OptionCard(
                            preset = option,
                            category = selectedCategory,
                            isSelected = selected,
                            onSelect = onSelect as () -> Unit,
                            composer = preset,
                            i = 0,
                        )
                    }
                } else {
                    preset.skipToGroupEnd()
                }
            }
        }
    }
}
