/*
 * Names a callback type that takes no arguments and returns nothing.
 */
package app.ui.settings

typealias SettingsCallback = () -> Unit
