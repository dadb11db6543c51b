/*
 * Chooses between two option-row composables according to which constructor built it, then
 * forwards the stored icon, texts, flags and callback.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class OptionRowWrapper private constructor(
    private val kind: Int,
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val onClick: (Boolean) -> Unit
) {
    /**
     * Taking onClick before enabled marks the row as kind 0, which ToggleRow renders.
     */
    constructor(
        icon: ImageVector,
        title: String,
        subtitle: String,
        selected: Boolean,
        onClick: (Boolean) -> Unit,
        enabled: Boolean
    ) : this(0, icon, title, subtitle, selected, enabled, onClick)

    /**
     * The same arguments with enabled before onClick mark kind 1, which MosqueOptionRow renders.
     */
    constructor(
        icon: ImageVector,
        title: String,
        subtitle: String,
        selected: Boolean,
        enabled: Boolean,
        onClick: (Boolean) -> Unit
    ) : this(1, icon, title, subtitle, selected, enabled, onClick)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls through to MosqueOptionRow.
        when (kind) {
            0 -> ToggleRow(icon, title, subtitle, selected, onClick, enabled)
            else -> MosqueOptionRow(icon, title, subtitle, selected, enabled, onClick)
        }
    }
}
