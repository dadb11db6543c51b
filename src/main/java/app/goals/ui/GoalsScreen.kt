/*
 * Builds the goals screen: a Scaffold with a top bar, a floating add button and tabbed goal lists,
 * plus the add-goal bottom sheet and the model's dialogs. Two pieces of UI state live here and are
 * passed down: selectedTab, the chosen tab index, and showAddDialog, which the button sets and the
 * sheet clears. The three goal lists come from the view model's flows, and each is handed on as a
 * State instead of a value.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.goal.Goal
import app.goal.GoalType
import app.model.NavigateAction
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.ui.goals.GoalsViewModel

// ==============================================================================
// Main Screen
// ==============================================================================

@Composable
fun GoalsScreen(
    navigate: NavigateAction,
    actions: () -> Unit = {},
    goalActions: (String) -> Unit = {},
    model: GoalsViewModel = viewModel(),
) {
    // Without a provider above, this gives the light palette, which is the default of LocalColors.
    val colors = LocalColors.current

    // State
    val selectedTab = remember { mutableIntStateOf(0) }
    // These are the titles in tab order; selectedTab starts at 0, which is "Active".
    var tabTitles =
        listOf(
            "Active",
            "Completed",
            "Archived",
        )

    // Because this uses remember and not rememberSaveable, an open sheet closes again after a
    // configuration change.
    var showAddDialog by remember { mutableStateOf(false) }

    // The "Active" list is read from the model's dailyGoals flow.
    val activeGoals = model.dailyGoals.collectAsState()
    // The "Completed" list is read from weeklyGoals.
    val completedGoals = model.weeklyGoals.collectAsState()
    // The "Archived" list is read from monthlyGoals.
    val archivedGoals = model.monthlyGoals.collectAsState()

    // The sheet converts the type with GoalType.fromValue before calling addGoal, and then closes
    // itself.
    GoalsBottomSheets(
        showAddDialog = showAddDialog,
        onDismiss = { showAddDialog = false },
        onAddGoal = { title, type, target, desc ->
            model.addGoal(
                title = title,
                type = GoalType.fromValue(type),
                targetValue = target,
                description = desc,
            )
            showAddDialog = false
        },
    )

    // The floating button only sets showAddDialog. Tab changes flow back through selectedTab,
    // which is owned here.
    Scaffold(
        topBar = {
            TopBarContent(colors, navigate)
        },
        floatingActionButton = {
            // Kept above the app's bottom bar, which this route shows over the screen.
            Box(Modifier.padding(bottom = 100.dp)) {
                // The tap only opens the sheet, by setting showAddDialog to true.
                ActionButtons(colors) { showAddDialog = true }
            }
        },
        content = { paddingValues ->
            GoalsTabsContent(
                colors,
                activeGoals,
                completedGoals,
                archivedGoals,
                selectedTab,
                tabTitles,
                goalActions,
                model,
            )(paddingValues)
        },
    )
    // It gets only the model, so whatever it shows comes from the model's own state.
    GoalDialogs(model)
}

