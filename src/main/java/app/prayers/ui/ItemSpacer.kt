/*
 * Lazy-list item content that emits an 80-size spacer through SpacerHelper. The prayer list adds
 * it as its last item.
 */
package app.prayers.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.helpers.SpacerHelper

internal val ItemSpacer: @Composable LazyItemScope.() -> Unit = {
    SpacerHelper.Spacer(80, Modifier)
}
