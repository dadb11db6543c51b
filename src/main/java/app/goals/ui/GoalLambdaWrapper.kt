/*
 * Wraps either a goal card or a settings switch row as one ComposableContent. The private primary
 * constructor keeps values in untyped slots plus a kind tag. Each public constructor fixes the tag
 * and what goes in each slot, and invoke casts the slots back according to that tag.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.quran.ui.ActionCallback
import app.quran.ui.QuranSettingsComponents
import app.ui.compose.ComposableContent

class GoalLambdaWrapper private constructor(
    private val kind: Int,
    private val payload: Any,
    private val enabled: Boolean,
    private val highlighted: Boolean,
    private val leading: Any?,
    private val trailing: Any?,
    private val content: Any,
) : ComposableContent {
    constructor(
        goal: GoalDisplayItem,
        enabled: Boolean,
        highlighted: Boolean,
        leading: (() -> Unit)?,
        trailing: (() -> Unit)?,
        onClick: () -> Unit,
    ) : this(0, goal, enabled, highlighted, leading, trailing, onClick)

    constructor(
        icon: ImageVector,
        title: String,
        subtitle: String,
        enabled: Boolean,
        highlighted: Boolean,
        onClick: ActionCallback,
    ) : this(1, icon, enabled, highlighted, title, subtitle, onClick)

    @Composable
    override fun invoke() {
        // Any tag other than 0 renders the switch row, and the slots are reused for it: leading
        // supplies the title, trailing the description, enabled the checked state and highlighted
        // the enabled state.
        when (kind) {
            0 -> GoalsScreenContent.GoalCard(
                goal = payload as GoalDisplayItem,
                enabled = enabled,
                highlighted = highlighted,
                leading = leading as (() -> Unit)?,
                trailing = trailing as (() -> Unit)?,
                onClick = content as () -> Unit,
            )
            else -> QuranSettingsComponents.SwitchRow(
                icon = payload as ImageVector,
                title = leading as String,
                description = trailing as String,
                checked = enabled,
                enabled = highlighted,
                onCheckedChange = content as ActionCallback,
            )
        }
    }

}
