/*
 * Fills lazy lists or a lazy grid, or reacts to a location-permission result, from one Function1
 * whose kind decides how the four untyped slots and the input are read. Kinds 0, 1, 2 and 4 expect
 * a LazyListScope and kind 3 expects a LazyGridScope. Any kind outside 0 to 4 reads the input as a
 * Boolean, and an input of the wrong type fails at the cast. The secondary constructors set up the
 * slots for the permission case and for kinds 3 and 4, and the other kinds use the primary
 * constructor directly.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import app.goals.ui.GoalsListItems
import com.braverix.app.ui.goals.GoalsViewModel
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import lambdas.GroupedLambda
import app.ui.callbacks.LaunchRequester
import prayertimes.PrayerTimesAction
import app.prayer.times.PrayerTimesUiState
import app.ui.settings.LinkedDevicesUiState
import settingsui.SettingsListItems
import settingsui.TemplateListItems
import app.theme.AppColors

class LazyListContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Sets kind 5 and stores uiState in the third slot and useDeviceLocation in the fourth, the
     * reverse of the parameter order. The else branch of invoke reads them in this order.
     */
    constructor(
        viewModel: PrayerTimesViewModel,
        locationPermissionLauncher: LaunchRequester,
        useDeviceLocation: MutableState<*>,
        uiState: State<*>
    ) : this(viewModel, locationPermissionLauncher, uiState, useDeviceLocation, 5)

    /**
     * Puts colors in the first slot and items in the second, the layout that kinds 3 and 4 both
     * read.
     */
    constructor(
        items: List<*>,
        selectedValue: String,
        colors: AppColors,
        onSelect: Function1<*, *>,
        kind: Int
    ) : this(colors, items, selectedValue, onSelect, kind)

    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> (input as LazyListScope).item {
                DevicesContent(
                    first as AppColors,
                    second as UriHandler,
                    third as State<out LinkedDevicesUiState>,
                    fourth as LinkedDevicesViewModel
                )
            }
            1 -> {
                val lazyListScope = input as LazyListScope
                val list = first as List<*>
                // Element keys come from GroupedLambda(18). The casts for the callback, state and
                // view model run when each item composes, not when invoke runs.
                lazyListScope.items(list, key = GroupedLambda(18)) { item ->
                    GoalsItemRenderer(
                        item,
                        second as Function1<*, *>,
                        third as MutableIntState,
                        fourth as GoalsViewModel
                    )
                }
                // Added after the items, so the footer always follows the last goal.
                lazyListScope.item(content = GoalsListItems.footer)
            }
            2 -> {
                val lazyListScope = input as LazyListScope
                // Each section is a separate item added in display order, so reordering these
                // calls reorders the screen. The settings footer stays last.
                lazyListScope.item { HeaderSection(first as AppColors) }
                lazyListScope.item { StatsSection(first as AppColors) }
                lazyListScope.item { CardSection(first as AppColors) }
                lazyListScope.item {
                    LinksSection(
                        first as AppColors,
                        second as () -> Unit,
                        third as () -> Unit,
                        fourth as Context
                    )
                }
                lazyListScope.item { SettingsFooter(first as AppColors) }
                lazyListScope.item(content = SettingsListItems.footer)
            }
            3 -> {
                // Grid branch: every cell gets the same selected value, colors and callback, and
                // no footer is added.
                val list = second as List<*>
                (input as LazyGridScope).items(list) { item ->
                    ColorCell(
                        item,
                        third as String,
                        first as AppColors,
                        fourth as Function1<*, *>
                    )
                }
            }
            4 -> {
                val lazyListScope = input as LazyListScope
                val list = second as List<*>
                lazyListScope.items(list) { item ->
                    TemplateRow(
                        item,
                        third as String,
                        first as AppColors,
                        fourth as Function1<*, *>
                    )
                }
                // The footer follows the template rows, as in kind 1.
                lazyListScope.item(content = TemplateListItems.footer)
            }
            else -> {
                val granted = input as Boolean
                val launcher = second as LaunchRequester
                val useDeviceLocation = fourth as MutableState<Boolean>
                val uiState = third as State<out PrayerTimesUiState>
                // The state mirrors the input whether it is true or false. When the input is
                // false, nothing else happens.
                useDeviceLocation.value = granted
                if (granted) {
                    // Example: an input of true with locationPermissionGranted false launches a
                    // request for fine and coarse location. If the flag is already true,
                    // FajrAdhanToggleAction goes to the view model instead.
                    if (uiState.value.locationPermissionGranted) {
                        (first as PrayerTimesViewModel).onEvent(PrayerTimesAction.FajrAdhanToggleAction)
                    } else {
                        launcher.launch(
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                        )
                    }
                }
            }
        }
    }
}
