/*
 * Progress record whose properties all default to null or 0, allowing a no-argument constructor.
 */
package app.data.remote

data class QuranProgressData(

    val readingProgress: ReadingProgressFirestore? =
        null,

    val notes: List<*>? =
        null,

    val verseTracking:
    Map<*, *>? =
        null,

    val lastUpdated: Long = 0
)
