/*
 * Draws a scrollable form for creating a goal, with a title, a goal type, a target and a
 * projection line. The caller owns all of the form's state through the MutableState holders it
 * passes in, and the sheet reads and writes them directly. The Quran-only selectors and the
 * numeric target field share the target text and the preset index, so choosing in one place
 * updates the other. Both the header's Save button and the bottom button pass those same holders
 * to confirmClickHandler.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import kotlin.math.ceil

/**
 * The sheet holds no state of its own: every field is a holder supplied by the caller, so values
 * survive as long as the caller keeps those holders.
 */
class CreateGoalSheet(
    val palette                : AppColors,
    val viewModel              : GoalViewModel,
    val onCancel               : () -> Unit,
    val titleState             : MutableState<String>,
    val typeState              : MutableState<GoalType>,
    val targetState            : MutableState<String>,
    val paceState              : MutableState<DhikrUiState>,
    val hintVisible            : MutableState<Boolean>,
    val selectedPresetState    : MutableIntState,
) {

    /**
     * Defined as an extension on ColumnScope, so it can only be invoked where a ColumnScope
     * receiver is in scope, for example inside a Column body.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        // The padding comes after verticalScroll, so it is applied inside the scrolled content and
        // the 32dp bottom gap scrolls into view at the end rather than staying fixed.
        val scrolledModifier =
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)

        Column(scrolledModifier,
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onCancel) { Text("Cancel", color = palette.blueText) }
                Text(
                    "Create Goal",
                    color = palette.text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The cached lambda is rebuilt only when viewModel or onCancel change, and it
                // reads the holders at click time, so typing needs no new lambda.
                TextButton(
                    remember(viewModel, onCancel) {
                        { confirmClickHandler(viewModel, onCancel, titleState, typeState, targetState, paceState) }
                    }
                ) { Text("Save", color = palette.blueText) }
            }

            Spacer(Modifier.height(24.dp))
            Text(
                "GOAL TITLE", color = palette.textSecondary,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(8.dp))
            // Reading .value here subscribes this composition, so each keystroke redraws the field
            // with the new text.
            val titleValue = titleState.value
            OutlinedTextField(
                value = titleValue,
                onValueChange = remember { { value: String -> hintVisible.value = false; titleState.value = value } },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Weekly Quran Reading") },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            if (hintVisible.value)
                Text(
                    "Title will update automatically based on your selections",
                    Modifier.padding(top = 4.dp),
                    color = palette.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )

            Spacer(Modifier.height(32.dp))
            Text(
                "GOAL TYPE", color = palette.textSecondary,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(8.dp))
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = palette.surface,
            ) {
                // Receives the same type holder that the branches below read, so changing the type
                // here swaps the Quran sections and the labels on the next recomposition.
                typeState.DisplayMode2(palette)
            }

            // The target-type and preset sections exist only for Quran reading, and the other
            // types go straight to the numeric target.
            if (typeState.value == GoalType.QURAN_READING) {

                Spacer(Modifier.height(32.dp))
                Text(
                    "TARGET TYPE", color = palette.textSecondary,
                    letterSpacing = 0.5.sp,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.height(8.dp))
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = palette.surface,
                ) {
                    // Gets the target text and preset index as well as the pace, so a change of
                    // target type can reset or rewrite what the target field shows.
                    TargetTypeSelector(palette, paceState, selectedPresetState, targetState)
                }

                Spacer(Modifier.height(32.dp))
                Text(
                    "QUICK PRESETS", color = palette.textSecondary,
                    letterSpacing = 0.5.sp,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.height(8.dp))
                FlowRow(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Writes into the same target and preset holders that the text field below
                    // edits, so picking a preset fills the field.
                    QuranPresets(paceState, selectedPresetState, targetState)
                }
            }

            Spacer(Modifier.height(32.dp))
            Text(
                when (typeState.value) {
                    // The unit shown comes from the current pace state's label, uppercased, with "
                    // PER DAY" appended.
                    GoalType.QURAN_READING -> "${paceState.value.label.uppercase()} PER DAY"
                    GoalType.MEMORIZATION -> "VERSES PER DAY"
                    GoalType.DHIKR -> "COUNT PER DAY"
                    GoalType.PRAYER_CONSISTENCY -> "CONSISTENCY PERCENTAGE"
                    GoalType.CUSTOM -> "TARGET VALUE"
                }, color = palette.textSecondary,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(8.dp))
            val targetValue = targetState.value
            OutlinedTextField(
                value = targetValue,
                onValueChange = remember {
                    { value: String -> targetState.value = value; selectedPresetState.intValue = -1 }
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("10") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // Falls back to one per day while the target is not a number
            val pace = targetValue.toFloatOrNull() ?: 1.0F
            Text(
                when (typeState.value) {
                    GoalType.QURAN_READING ->
                        "At this pace, you'll complete the Quran in ${ceil(paceState.value.remaining / pace).toInt()} days"
                    GoalType.MEMORIZATION -> "Memorize verses at your own pace"
                    GoalType.DHIKR -> "Daily dhikr goal to maintain consistency"
                    GoalType.PRAYER_CONSISTENCY -> "Track your prayer consistency percentage"
                    GoalType.CUSTOM -> "Set your own daily target"
                }, Modifier.padding(top = 4.dp),
                color = palette.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(Modifier.height(32.dp))
            // Runs the same handler as the header's Save button, so both buttons save the same
            // values.
            Button(
                remember(viewModel, onCancel) {
                    { confirmClickHandler(viewModel, onCancel, titleState, typeState, targetState, paceState) }
                }, Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = palette.primary)
            ) { Text("Create Goal") }
        }
    }
}
