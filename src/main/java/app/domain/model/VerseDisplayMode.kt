/*
 * Verse display modes, each tied to the string value used for lookup.
 */
package app.domain.model

enum class VerseDisplayMode(val value: String) {
    SINGLE_VERSE("single-verse"),
    CONTINUOUS("continuous"),
    SEGMENT_BY_SEGMENT("segment-by-segment");
    
    companion object {
        fun fromValue(value: String): VerseDisplayMode {
            // Matching is case-sensitive, and unmatched strings fall back to SINGLE_VERSE instead
            // of throwing, so "Continuous" gives SINGLE_VERSE.
            return values().find { it.value == value } ?: SINGLE_VERSE
        }
    }
}
