/*
 * Re-exports the shared composable content type under the settings package.
 */
package app.ui.settings

typealias ComposableContent = app.ui.compose.ComposableContent
