/*
 * Renders a semibold "Save" label in the primary colour, as a RowScope extension so it can fill a
 * button's row content slot.
 */
package app.goals.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.AppColors

class SaveButtonContent(
    private val colors: AppColors
) {
    @Composable
    operator fun RowScope.invoke() {
        androidx.compose.material3.Text(
            "Save",
            color = colors.primary,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        )
    }
}
