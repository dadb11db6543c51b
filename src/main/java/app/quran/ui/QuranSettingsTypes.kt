package app.quran.ui

/** How the reader shows verses; value is the string stored in settings. */
enum class QuranDisplayMode(val label: String, val value: String) {
    WITH_TRANSLATION("Arabic with translation", "with-translation"),
    TRANSLATION_ONLY("Translation only", "translation-only"),
    ARABIC_ONLY("Arabic only", "arabic-only"),
    MUSHAF("Mushaf", "mushaf")
}

/** The Arabic font size; value is the size key stored in settings. */
enum class Category(val label: String, val value: String) {
    XXS("Extra extra small", "text-xs"),
    XS("Extra small", "text-sm"),
    SMALL("Small", "text-base"),
    MEDIUM("Medium", "text-lg"),
    LARGE("Large", "text-xl"),
    XL("Extra large", "text-2xl"),
    XXL("2x large", "text-3xl"),
    XXXL("3x large", "text-4xl"),
    XXXXL("4x large", "text-5xl")
}

// The other names the settings files use for the same types.
typealias DisplayMode2 = QuranDisplayMode
typealias FontSize = Category
typealias LinkRow = Category
typealias QuranFontSize = Category
