/*
 * Builds one lazy-list item from 16dp of vertical space followed by the juz label column.
 * MushafLazyListContent places this item after each page's content.
 */
package app.pager.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class JuzSectionItem(
    private val number: Int,
    private val isDark: Boolean,
    private val juzNumber: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The spacer comes before the label, so it always separates the label from whatever
        // precedes it in the list.
        Spacer(Modifier.height(16.dp))
        // Forcing left-to-right here keeps the label's layout fixed even when the surrounding list
        // runs right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            JuzLabelColumn(
                number = number,
                isDark = isDark,
                juzNumber = juzNumber
            )()
        }
    }
}
