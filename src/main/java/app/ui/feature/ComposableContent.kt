package app.ui.feature

/** The content interface CardItem implements, under this package's name. */
typealias ComposableContent = app.ui.compose.ComposableContent
