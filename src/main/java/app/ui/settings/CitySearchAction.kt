/*
 * Runs a location lookup for the query text and publishes the outcome into the view model's shared
 * UI state. Every state change is a compare-and-set loop. The first loop raises the searching
 * flag. A later loop lowers it and stores either the parsed results or, if anything throws, an
 * empty list.
 */
package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class CitySearchAction(
    private val viewModel: AdhanClockSettingsViewModel,
    private val query: String
) {
    suspend fun search() {
        var expectedState: AdhanClockSettingsUiState
        var nextState: AdhanClockSettingsUiState
        val uiState = viewModel.uiState
        // Mark the search as running, leaving every other field untouched
        do {
            // Each pass re-reads the current value and redoes the copy, so a field that another
            // writer changed in the meantime is kept rather than overwritten.
            expectedState = uiState.value
            nextState = expectedState.copy(isSearchingLocation = true)
        } while (!uiState.compareAndSet(expectedState, nextState))
        try {
            // Encoding keeps spaces or an ampersand in a city name from splitting the query
            // parameters.
            val encoded = URLEncoder.encode(query, "UTF-8")
            val url = URL(app.config.ServiceUrls.of("https://nominatim.openstreetmap.org/search?q=$encoded&format=json&limit=5"))
            val connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "ExampleApp Android App")
            connection.requestMethod = "GET"
            val reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8))
            val results = viewModel.parseLocationResults(reader.readText())
            do {
                expectedState = uiState.value
                nextState = expectedState.copy(isSearchingLocation = false, locationSearchResults = results)
            } while (!uiState.compareAndSet(expectedState, nextState))
        } catch (e: Exception) {
            // Any exception ends the search with an empty list. This includes connection failures,
            // an error status surfacing from inputStream, and a parse error.
            Log.e("AdhanClockSettingsVM", "Error searching locations", e)
            do {
                expectedState = uiState.value
                nextState = expectedState.copy(isSearchingLocation = false, locationSearchResults = emptyList())
            } while (!uiState.compareAndSet(expectedState, nextState))
        }
    }
}
