/*
 * Captures every argument of the location search sheet as a property and forwards them unchanged
 * to DetailSheet when invoked. This lets the sheet be passed around as a no-argument composable
 * content object.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import app.ui.callbacks.ComposableContent

/**
 * Recomposes the location search sheet with the captured arguments.
 */
class LocationSearchDialogContent(
    val isDialogVisible: Boolean,
    val overrideLocationName: String,
    val overrideLatitude: Double?,
    val overrideLongitude: Double?,
    val isLoading: Boolean,
    val maxResults: Int,
    val locationSearchResults: List<Any?>,
    val isSearching: Boolean,
    val hasError: Boolean,
    val onLocationSelected: ClickHandler,
    val onSearchQuery: ClickHandler,
    val onQueryChanged: ClickHandler,
    val onClearQuery: ClickHandler,
    val onRetry: ClickHandler,
    val onLatitudeChanged: ValueCallback,
    val onLongitudeChanged: ValueCallback,
    val onNavigateToPrayerSettings: () -> Unit,
    val onDismiss: () -> Unit
) : ComposableContent {
    @Composable
    override fun invoke() {
        // Each property maps one-to-one onto the DetailSheet parameter of the same name. A new
        // DetailSheet parameter therefore needs a matching constructor property here. Because the
        // values are fixed when the object is built, changed visibility, results or coordinates
        // only reach the sheet through a new instance.
        return DetailSheet(
            isDialogVisible = isDialogVisible,
            overrideLocationName = overrideLocationName,
            overrideLatitude = overrideLatitude,
            overrideLongitude = overrideLongitude,
            isLoading = isLoading,
            maxResults = maxResults,
            locationSearchResults = locationSearchResults,
            isSearching = isSearching,
            hasError = hasError,
            onLocationSelected = onLocationSelected,
            onSearchQuery = onSearchQuery,
            onQueryChanged = onQueryChanged,
            onClearQuery = onClearQuery,
            onRetry = onRetry,
            onLatitudeChanged = onLatitudeChanged,
            onLongitudeChanged = onLongitudeChanged,
            onNavigateToPrayerSettings = onNavigateToPrayerSettings,
            onDismiss = onDismiss
        )
    }
}
