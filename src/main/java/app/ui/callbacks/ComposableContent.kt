package app.ui.callbacks

typealias ComposableContent = app.ui.compose.ComposableContent
