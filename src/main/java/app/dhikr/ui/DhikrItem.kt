package app.dhikr.ui

// ---- UI Models ----

data class DhikrItem(
    val id: String,
    val arabic: String,
    val transliteration: String,
    val translation: String,
    val count: Int,
    val category: String
)
