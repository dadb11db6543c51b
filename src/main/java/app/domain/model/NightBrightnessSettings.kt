/*
 * Serializable brightness settings, disabled by default, holding a dim level of 20 percent and a
 * day level of 100 percent, with default triggers set to the Isha and Fajr prayers.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NightBrightnessSettings(
    val enabled: Boolean = false,
    val dimLevelPercent: Int = 20,
    val dayLevelPercent: Int = 100,
    val dimTrigger: BrightnessTrigger = BrightnessTrigger(
        type = BrightnessTriggerType.PRAYER,
        prayer = "Isha"
    ),
    val restoreTrigger: BrightnessTrigger = BrightnessTrigger(
        type = BrightnessTriggerType.PRAYER,
        prayer = "Fajr"
    )
)
