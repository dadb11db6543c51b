/*
 * As a lazy list item, draws one vertical SpacerHelper gap of height 40 with an empty Modifier.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SpacerHelper

/**
 * List item holding a 40dp vertical spacer.
 */
internal object SettingsBottomSpacerItem {
    @Composable
    internal operator fun invoke(scope: LazyItemScope) {
        SpacerHelper.verticalSpacer(height = 40f, modifier = Modifier)
    }
}
