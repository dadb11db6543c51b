/*
 * Holds one helper entry's text, icon resource and click action.
 */
package app.ui.feature

data class DeenHelper(
	val id: String?,
	val title: String,
	val description: String,
	val iconRes: Int,
	val onClick: () -> Unit
)
