/*
 * A ViewBehaviorBase value holding a font size kept as a string.
 */
package app.quran.ui

data class SetFontSize(val size: String) : ViewBehaviorBase()
