/*
 * Wraps a call to QuranScreens.Basmalah with a stored number, font and theme flag, so it can be
 * invoked inside a lazy item block.
 */
package app.pager.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

class PageHeaderItemLambda(
    private val number: Int,
    private val fontFamily: FontFamily,
    private val isDark: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        QuranScreens.Basmalah(
            number,
            fontFamily,
            isDark
        )
    }
}
