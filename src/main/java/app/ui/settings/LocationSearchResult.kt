/*
 * Holds one location search hit: its display text, place name and coordinates.
 */
package app.ui.settings

data class LocationSearchResult(
  val displayName: String,
  val placeName: String,
  val latitude: Double,
  val longitude: Double
)
