/*
 * Describes one selectable app language; selection matches entries by code alone.
 */
package app.more

data class AppLanguage(
    val code: String,
    val name: String,
    val nativeName: String,
    val emoji: String
)
