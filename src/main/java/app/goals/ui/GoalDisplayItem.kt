/*
 * Holds one goal's values for display: identity, text, icon, color, progress, current and target
 * counts, and streak. The last three fields default to false, false and null.
 */
package app.goals.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class GoalDisplayItem(
    val id: String,
    val title: String,
    val description: String?,
    val type: String?,
    val icon: ImageVector,
    val color: Color,
    val progress: Float,
    val currentValue: Int,
    val targetValue: Int,
    val streak: Int,
    val isCompleted: Boolean = false,
    val isArchived: Boolean = false,
    val nextAction: String? = null
)
