package app.quran.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Lazy list item that only adds vertical space of [spacing]. */
class SpacerItem(val spacing: Dp) {
    /**
     * Built once per SpacerItem, so the same lambda instance is passed to the lazy list each time.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(spacing))
    }
}
