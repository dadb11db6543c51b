package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Represents the last Quran reading session.
 * @property surah The name of the last read Surah.
 * @property verse The last read verse number.
 * @property timestamp The timestamp of the last reading session.
 */
@Serializable
data class LastReadingSession(
    val surah: String,
    val verse: Int,
    val timestamp: Long
)
