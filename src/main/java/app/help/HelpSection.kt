package app.help

/** One help topic: a title, a subtitle and, when not null, a bullet list. */
data class HelpSection(
    val title: String,
    val subtitle: String,
    val items: List<String>?
)
