/*
 * Groups a session, history maps, daily progress and statistics; every property defaults to null,
 * so the class can be built with no arguments.
 */
package app.data.remote

data class ReadingProgressFirestore(

    val currentSession: Any? =
        null,

    val history: Map<*, *>? =
        null,

    val pagesHistory:
    Map<*, *>? =
        null,

    val dailyProgress:
    Map<*, *>? =
        null,

    val statistics:
    ReadingStatistics? =
        null
)
