/*
 * Describes a language by code, name, native name and optional flag.
 */
package app.quran.ui

data class LanguageInfo(
    val code: String,
    val name: String,
    val nativeName: String,
    val flag: String = "",
)
