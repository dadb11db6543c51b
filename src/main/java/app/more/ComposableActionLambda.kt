/*
 * Bundles the arguments of one of two row composables into an object whose invoke renders it: kind
 * 0 draws a SettingsRow, and any other kind draws a TitleBar. Each branch reads only the fields
 * its composable takes, so the rest may stay at their defaults.
 */
package app.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.pager.model.PagerEntry
import app.pager.ui.TitleBar
import app.theme.AppColors

class ComposableActionLambda(
        private val kind: Int,
        private val icon: ImageVector? = null,
        private val title: String = "",
        private val description: String = "",
        private val onClick: () -> Unit = {},
        private val colors: AppColors? = null,
        private val isEnabled: Boolean = false,
        private val isChecked: Boolean = false,
        private val position: Int = 0,
        private val previousEntry: PagerEntry? = null,
        private val nextEntry: PagerEntry? = null
    ) {
        @Composable
        operator fun invoke() {
            when (kind) {
                // Kind 0 needs icon and colors, and requireNotNull throws IllegalArgumentException
                // if either was left at its null default.
                0 -> SettingsRow(requireNotNull(icon), title, description, onClick, requireNotNull(colors), isEnabled, isChecked)
                else -> TitleBar(position, title, description, isEnabled, isChecked, previousEntry, onClick, nextEntry)
            }
        }
    }
