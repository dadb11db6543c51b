/*
 * Handles the choice of a city from a search: it builds a LocationData, sends it to the view model
 * as a SetManualLocation event, and then clears both the device-location flag and the searching
 * flag.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import app.prayer.times.SetManualLocation
import app.domain.model.Coordinates
import app.domain.model.LocationData
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import java.util.TimeZone

internal class LocationSelectedHandler(
    private val viewModel: PrayerTimesViewModel,
    private val useDeviceLocation: MutableState<Boolean>,
    private val isSearching: MutableState<Boolean>
): (String, String, Double, Double) -> Unit {
    override fun invoke(city: String, country: String, lat: Double, lon: Double) {
        // The timezone is the phone's default zone, not one derived from the chosen coordinates.
        val location = LocationData(
            coordinates = Coordinates(lat, lon),
            city = city,
            country = country,
            timezone = TimeZone.getDefault().id
        )
        viewModel.onEvent(SetManualLocation(location))
        useDeviceLocation.value = false
        isSearching.value = false
    }
}
