/*
 * Adds the settings screen rows to a lazy list as separate items in a fixed order. Each dialog or
 * selector gets its own MutableState flag from the caller, and the shared state and view model are
 * passed to the items that need them.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dhikr.ui.ContentLambda
import app.dhikr.ui.ScreenSlotLambda
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

fun LazyListScope.SettingsListContent2(
    onAction: () -> Unit,
    state: State<*>,
    viewModel: AdhanClockSettingsViewModel,
    showReciterSelector: MutableState<Boolean>,
    showLinkedDevices: MutableState<Boolean>,
    showOverrides: MutableState<Boolean>,
    showTemplateSelector: MutableState<Boolean>,
    showColorPicker: MutableState<Boolean>,
    showDurationPicker: MutableState<Boolean>,
    showBackgroundManager: MutableState<Boolean>,
    showNightBrightnessSettings: MutableState<Boolean>
) {
    // The order of these item calls is the order of the rows on screen, so moving a call moves its
    // row.
    item { ScreenSlotLambda(onAction, state, viewModel, 3) }
    item { AuthComposables(state, showReciterSelector, 0) }
    item { ContentLambda(showLinkedDevices, 4) }
    item { AuthComposables(state, showOverrides, 1) }
    item { ClickAction(state, showTemplateSelector, showColorPicker, showDurationPicker, viewModel, showBackgroundManager) }
    item { AuthComposables(state, showNightBrightnessSettings, 2) }
    // The footer uses a ready-made content lambda from ButtonContentHolder instead of an inline
    // block.
    item(
        content = ButtonContentHolder.footerItem
    )
}
