/*
 * Defines the counter's sound choices, which are serialized under their lowercase names;
 * DhikrSettings defaults to CLICK.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sound feedback types for dhikr counting
 */
@Serializable
@SerialName("com.braverix.app.domain.model.DhikrSoundType")
enum class DhikrSoundType {
    /**
     * Stored data uses the serial name, so renaming the Kotlin constant keeps saved settings
     * readable.
     */
    @kotlinx.serialization.SerialName("click")
    CLICK,
    
    @kotlinx.serialization.SerialName("beep")
    BEEP,
    
    @kotlinx.serialization.SerialName("none")
    NONE
}
