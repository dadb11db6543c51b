package app.goals.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.theme.AppColors

/** The create-goal form inside the sheet: [CreateGoalSheet] over the sheet's state holders. */
@Composable
fun ColumnScope.GoalSheetContent(
    colors: AppColors,
    actions: GoalSheetActions,
    onDismiss: () -> Unit,
    title: MutableState<String>,
    goalType: MutableState<GoalType>,
    amount: MutableState<String>,
    unit: MutableState<DhikrCategory>,
    autoTitle: MutableState<Boolean>,
    selectedPreset: MutableIntState
) {
    val form = CreateGoalSheet(colors, actions, onDismiss, title, goalType, amount, unit, autoTitle, selectedPreset)
    with(form) { this@GoalSheetContent.invoke() }
}

/** Save and Create: hands the form's values to [actions], then closes the sheet. */
fun confirmClickHandler(
    actions: GoalSheetActions,
    onCancel: () -> Unit,
    title: MutableState<String>,
    type: MutableState<GoalType>,
    target: MutableState<String>,
    unit: MutableState<DhikrCategory>
) = ConfirmClickHandler(actions, onCancel, title, type, target, unit).invoke()

@Composable
fun MutableState<GoalType>.DisplayMode2(palette: AppColors) = GoalListContent(palette, this)

@Composable
fun TargetTypeSelector(
    palette: AppColors,
    unit: MutableState<DhikrCategory>,
    selectedPreset: MutableIntState,
    target: MutableState<String>
) = PresetListContent(palette, unit, selectedPreset, target)

/** The preset cards of the chosen unit; picking one sets the per-day target. */
@Composable
fun QuranPresets(unit: MutableState<DhikrCategory>, selectedPreset: MutableIntState, target: MutableState<String>) {
    goalOptions[unit.value].orEmpty().forEachIndexed { i, preset ->
        PresetCard(preset, unit.value, selectedPreset.intValue == i, PresetSelectHandler(i, preset, selectedPreset, target))
    }
}

@Composable
fun GoalTypeRow(type: GoalType, isSelected: Boolean, onClick: () -> Unit) = GoalTypeOption(type, isSelected, onClick)

@Composable
fun CategoryRow(category: DhikrCategory, isSelected: Boolean, onClick: () -> Unit) = UnitOption(category, isSelected, onClick)

@Composable
fun showGoalSheet(show: Boolean, onDismiss: () -> Unit, actions: GoalSheetActions?) =
    GoalSheet(show, onDismiss, actions ?: { _, _, _, _ -> })

/**
 * The goals list's sheet. [onAddGoal] gets the title, the type's name, the per-day target and the
 * Quran unit's name (null for other types).
 */
@Composable
fun GoalsBottomSheets(showAddDialog: Boolean, onDismiss: () -> Unit, onAddGoal: (String, String, Int, String?) -> Unit) =
    GoalSheet(showAddDialog, onDismiss) { title, type, target, unit -> onAddGoal(title, type.name, target, unit?.name) }
