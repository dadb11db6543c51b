/*
 * Adds entries to a LazyListScope according to its kind, and every entry gets the same click
 * callback and theme colours. The three-argument constructor builds the per-element surah list.
 */
package app.ui.dua

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.theme.AppColors as AppThemeColors

class DuaLazyListContent(
    private val kind: Int,
    private val onClick: (String) -> Unit,
    private val colors: AppThemeColors,
    private val items: List<*>,
) : (LazyListScope) -> Unit {
    /**
     * Sets kind 2, which falls through to the else branch.
     */
    constructor(
        onClick: (String) -> Unit,
        colors: AppThemeColors,
        items: List<*>,
    ) : this(2, onClick, colors, items)

    // kind 0: dua results card, 1: categories card, otherwise one entry per surah
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> scope.item { DuaResultsCard(onClick, colors, items) }
            // Kind 1 needs a list of strings, because CategoryCardItem takes List<String>.
            1 -> scope.item { CategoryCardItem(onClick, colors, items as List<String>) }
            else -> scope.items(items) { surah -> SurahListItem(surah, onClick, colors) }
        }
    }
}
