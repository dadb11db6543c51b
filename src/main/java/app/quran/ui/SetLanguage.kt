/*
 * A ViewBehaviorBase value holding a language setting as a plain string.
 */
package app.quran.ui

data class SetLanguage(val language: String) : ViewBehaviorBase()
