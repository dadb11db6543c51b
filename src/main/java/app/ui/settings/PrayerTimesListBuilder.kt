/*
 * Keeps the prayer screen's state holders and callbacks, and when build receives a LazyListScope
 * it adds six items in a fixed order. Each item gets a subset of those values. The MutableState
 * objects are passed through unchanged, so the child items read and write the same state, for
 * example the location and method dialog flags.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.braverix.app.ui.prayer.PrayerTimesViewModel

import app.permissions.ui.ViewModelActionReference
import app.theme.AppColors

/**
 * Adds the prayer times screen's items to a LazyColumn.
 */
class PrayerTimesListBuilder(
    private val onBack: () -> Unit,
    private val colors: AppColors,
    private val useMosqueTimes: MutableState<Boolean>,
    private val useDeviceLocation: MutableState<Boolean>,
    private val uiState: State<Any?>,
    private val viewModel: PrayerTimesViewModel,
    private val locationPermissionLauncher: ViewModelActionReference,
    private val showLocationSelector: MutableState<Boolean>,
    private val showMethodDialog: MutableState<Boolean>
) {

    /**
     * The call order sets the on-screen order from the top. No keys are given, so items are
     * identified by position. Calling build twice on one scope adds every item twice.
     */
    fun build(scope: LazyListScope) {
        scope.item { DuaScreenSlot(onBack, colors, useMosqueTimes, useDeviceLocation) }
        scope.item { PrayerTimesSectionItem(
                    colors = colors, useMosqueTimes = useMosqueTimes,
                    useDeviceLocation = useDeviceLocation, uiState = uiState, viewModel = viewModel,
                    locationPermissionLauncher = locationPermissionLauncher,
                    showLocationSelector = showLocationSelector) }
        scope.item { SettingsSectionItems(showMethodDialog, uiState) }
        scope.item { ComposeScreenExtras(uiState, viewModel) }
        scope.item { SettingsCardItem(colors) }
        scope.item { PreviewLambdas() }
    }
}
