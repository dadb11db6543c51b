/*
 * Turns the add-goal form's values (title, type, target and an optional unit category) into a new
 * active Goal and hands it to GoalsViewModel.createGoal. AddGoalAction implements a function type,
 * so an instance can be passed wherever that callback is expected. invoke maps the UI GoalType to
 * the model category, builds a QuranConfig only for Quran reading goals that carry a unit,
 * assembles the Goal, starts creation in the view model's scope and then closes the dialog through
 * the shared MutableState.
 */
package app.goals.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.goal.Goal
import app.goal.GoalPriority
import app.goal.GoalStatus
import app.goal.GoalProgress
import app.goal.Recurrence
import app.goal.ReminderSettings
import app.goal.QuranConfig
import app.goal.QuranUnit
import app.goal.GoalCategory as GoalCategoryModel
import com.braverix.app.ui.goals.GoalsViewModel
import kotlinx.coroutines.launch

/**
 * A function that handles adding a new goal from UI parameters.
 */
internal class AddGoalAction(
    private val viewModel: GoalsViewModel,
    private val showAddDialog: MutableState<Boolean>
) : (String, GoalType, Int, DhikrCategory?) -> Unit {

    override fun invoke(
        title: String,
        type: GoalType,
        target: Int,
        category: DhikrCategory?
    ) {
        // This when has no else branch, so it must name every GoalType; adding a GoalType value
        // fails compilation here until it is mapped.
        val goalCategory = when (type) {
            GoalType.QURAN_READING -> GoalCategoryModel.QURAN_READING
            GoalType.MEMORIZATION -> GoalCategoryModel.MEMORIZATION
            GoalType.DHIKR -> GoalCategoryModel.DHIKR
            GoalType.PRAYER_CONSISTENCY -> GoalCategoryModel.PRAYER_CONSISTENCY
            GoalType.CUSTOM -> GoalCategoryModel.CUSTOM
        }

        // Build Quran config if it's a Quran goal
        val quranConfig = if (type == GoalType.QURAN_READING && category != null) {
            // Example: QURAN_READING with category PAGES and target 20 gives QuranConfig(unit =
            // PAGES, targetAmount = 20); any other type, or a null category, leaves quranConfig
            // null.
            QuranConfig(
                unit = when (category) {
                    DhikrCategory.SURAHS -> QuranUnit.SURAHS
                    DhikrCategory.VERSES -> QuranUnit.VERSES
                    DhikrCategory.PAGES -> QuranUnit.PAGES
                    DhikrCategory.HIZB -> QuranUnit.HIZB
                }
                ,
                targetAmount = target
            )
        } else null

        // Arguments are positional, so their order must match the Goal constructor exactly. target
        // is stored here and also inside quranConfig; the four type-specific configs after it stay null.
        val newGoal = Goal(
            "",
            goalCategory,
            title,
            null,
            null,
            GoalPriority.MEDIUM,
            GoalStatus.ACTIVE,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            null,
            System.currentTimeMillis(),
            target,
            GoalProgress(),
            Recurrence(),
            ReminderSettings(),
            quranConfig,
            null,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            null,
            null
        )

        viewModel.viewModelScope.launch {
            viewModel.createGoal(newGoal)
        }
        // Closing runs as soon as launch returns and does not wait for createGoal to finish once
        // it suspends.
        showAddDialog.value = false
    }
}
