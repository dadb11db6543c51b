/*
 * Describes one reciter: names, recitation style, bitrate and audio location.
 */
package app.audio

data class Reciter(
    val id: String,
    val name: String,
    val arabicName: String,
    val style: String = "Murattal",
    val bitrate: Int = 128,
    val imageUrl: String? = null,
    val audioBaseUrl: String
)
