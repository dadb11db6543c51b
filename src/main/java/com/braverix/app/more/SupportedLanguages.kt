package com.braverix.app.more

import app.more.AppLanguage

/** The languages the More screen offers, in the order it lists them. */
object SupportedLanguages {
    val all = arrayOf(
        AppLanguage("en", "English", "English", "\uD83C\uDDEC\uD83C\uDDE7"),
        AppLanguage("ar", "Arabic", "\u0627\u0644\u0639\u0631\u0628\u064A\u0629", "\uD83C\uDDF8\uD83C\uDDE6"),
        AppLanguage("nl", "Dutch", "Nederlands", "\uD83C\uDDF3\uD83C\uDDF1"),
        AppLanguage("fr", "French", "Fran\u00E7ais", "\uD83C\uDDEB\uD83C\uDDF7"),
        AppLanguage("es", "Spanish", "Espa\u00F1ol", "\uD83C\uDDEA\uD83C\uDDF8"),
    )
}

/** The dialogs the More screen can open. */
enum class MoreOption { LANGUAGE, PRIVACY }
