/*
 * Serializable settings holding an enabled flag, off by default, and a method id defaulting to
 * MUSLIM_WORLD_LEAGUE's.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AdhanClockCalculationMethod(
    val enabled: Boolean = false,
    val method: Int = PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE.id,
)
