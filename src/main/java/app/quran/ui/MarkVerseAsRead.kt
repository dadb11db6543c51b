/*
 * A ViewBehaviorBase subtype that carries one verse key as its data.
 */
package app.quran.ui

data class MarkVerseAsRead(
    val verseKey: String,
) : ViewBehaviorBase()
