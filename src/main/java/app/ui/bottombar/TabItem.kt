package app.ui.bottombar

import app.model.NavItem

/**
 * Data class representing a single tab in the bottom bar.
 *
 * @param screen  The navigation screen this tab corresponds to.
 * @param iconRes Drawable resource ID for the tab icon.
 * @param label   Human-readable tab name displayed below the icon.
 */
data class TabItem(
    val screen: NavItem,
    val iconRes: Int,
    val label: String,
)
