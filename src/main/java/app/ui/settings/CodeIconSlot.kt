package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.runtime.Composable

/**
 * Card content that shows the developer row with the Code icon.
 */
internal object CodeIconSlot {
    /**
     * Shows a single developer row with the Code icon, passing false as its second argument.
     */
    @Composable
    internal operator fun invoke(scope: ColumnScope) {
        DeveloperRow(icon = Icons.Default.Code, false)
    }
}
