/*
 * Small Compose pieces for the goals list: fixed icons, a top bar, a create button and the list
 * card. Most take their colours from an AppColors value passed in, but GoalCard reads the error
 * colour for Delete from LocalColors. The card puts the card overload above a right-aligned row of
 * Edit and Delete buttons. The GoalCard object re-exposes the icon-with-label cell under a
 * qualified name.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.R

/**
 * Both list-card icons are fixed at 20 dp; archive uses the secondary text colour and restore the
 * primary colour.
 */
@Composable
fun ArchiveIcon(theme: AppColors) =
    Icon(Icons.Default.Archive, contentDescription = "Archive", modifier = Modifier.size(20.dp), tint = theme.textSecondary)

@Composable
fun RestoreIcon(theme: AppColors) =
    Icon(Icons.Default.Refresh, contentDescription = "Restore", modifier = Modifier.size(20.dp), tint = theme.primary)

@Composable
fun ManageGoalsIcon(tint: AppColors) = Icon(Icons.AutoMirrored.Filled.List, contentDescription = "Manage Goals", tint = tint.text)

@Composable
fun CreateGoalIcon(tint: AppColors) = Icon(Icons.Default.Add, contentDescription = "Create Goal", tint = tint.primary)

/** The goals list's top bar: back arrow and the goals title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(theme: AppColors, onClick: () -> Any?) {
    // The back arrow calls onClick through a lambda, so whatever the callback returns is dropped.
    TopAppBar(
        title = { Text(stringResource(R.string.goals_title), color = theme.text, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = { onClick() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = theme.text) }
        }
    )
}

/** The goals list's create button. */
@Composable
fun ActionButtons(callbacks: AppColors, onClick: () -> Unit) {
    // The parameter named callbacks only supplies the container colour; the icon stays white on
    // top of it.
    FloatingActionButton(onClick = onClick, containerColor = callbacks.primary) {
        Icon(Icons.Default.Add, contentDescription = "Create Goal", tint = Color.White)
    }
}

/**
 * A card of the goals list: archive on the active tab, restore on the archived tab, a tap opens the
 * details; Edit and Delete below.
 */
@Composable
fun GoalCard(
    goal: GoalDisplayItem,
    onEdit: () -> Unit,
    onViewDetails: () -> Unit,
    onArchive: () -> Unit,
    onRestore: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    showTabs: Int
) {
    Column(modifier) {
        // The two flags come from the tab index: tab 0 gives true and false, tab 2 gives false and
        // true, and any other index, such as 1, gives both false.
        GoalCard(goal, showTabs == 0, showTabs == 2, onArchive, onRestore, onViewDetails)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onEdit) { Text("Edit") }
            // Delete takes the theme's error colour from the composition, not from a parameter.
            TextButton(onClick = onDelete) { Text("Delete", color = LocalColors.current.error) }
        }
    }
}

/** The name StatsRow reaches the goals list's icon-with-label cell under. */
object GoalCard {
    /**
     * The fully qualified call reaches the top-level IconWithLabel; an unqualified call inside
     * this object would resolve to this member and call itself without end.
     */
    @Composable
    fun IconWithLabel(title: String, subtitle: String, icon: ImageVector, colors: AppColors) =
        app.goals.ui.IconWithLabel(title, subtitle, icon, colors)
}
