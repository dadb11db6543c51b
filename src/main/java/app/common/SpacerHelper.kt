/*
 * Makes the UI components' SpacerHelper available under the app.common package.
 */
package app.common

typealias SpacerHelper = app.ui.components.SpacerHelper
