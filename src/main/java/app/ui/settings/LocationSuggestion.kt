/*
 * Holds a suggested city with its country and coordinates.
 */
package app.ui.settings

data class LocationSuggestion(
  val city: String,
  val country: String,
  val lat: Double,
  val lon: Double
)
