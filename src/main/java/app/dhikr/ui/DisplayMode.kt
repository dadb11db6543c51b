package app.dhikr.ui

/** Which script the free counter shows first for the selected dhikr. */
enum class DisplayMode { ARABIC, TRANSLITERATION }
