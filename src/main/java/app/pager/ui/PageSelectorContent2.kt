/*
 * Restart lambda for the page selector. It keeps the selector's original arguments and change
 * flags, and on each call it runs PageSelector again with the supplied composer.
 */
package app.pager.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class PageSelectorContent2(
    private val page: Int,
    private val compact: Boolean,
    private val onPageSelect: () -> Unit,
    private val leftContent: IconContent,
    private val rightContent: IconContent,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Recomposes the page selector with the flags of its original call
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest flag bit forces the selector to redraw.
        PageSelector(page, compact, onPageSelect, leftContent, rightContent, composer, updateChangedFlags(changed or 1))
    }
}
