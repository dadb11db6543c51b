/*
 * A ViewBehaviorBase value carrying a display mode as a plain string.
 */
package app.quran.ui

data class SetDisplayMode(val mode: String) : ViewBehaviorBase()
