/*
 * Names the callback type that receives a chosen location suggestion.
 */
package app.ui.settings

typealias LocationClickType = (LocationSuggestion) -> Unit
