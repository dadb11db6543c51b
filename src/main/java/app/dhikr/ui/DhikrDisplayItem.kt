/*
 * One dhikr's texts, reference and tap target for display.
 */
package app.dhikr.ui

data class DhikrDisplayItem(
    val id: String,
    val arabicText: String,
    val transliteration: String,
    val translation: String,
    val targetCount: Int,
    val referenceDetail: String
)
