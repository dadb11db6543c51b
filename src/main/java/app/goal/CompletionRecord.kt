package app.goal

/**
 * A single completion entry in a goal's history.
 */
data class CompletionRecord(
    val date: String,
    val value: Int,
    val sessionDuration: Int?,
    val notes: String?,
    val qualityRating: Int?,
    val sessionStartTime: Long?,
    val sessionEndTime: Long?,
    val additionalData: Map<String, Any>?
) {
    /**
     * Leaves sessionDuration, qualityRating and additionalData null; recordedAt and engagementDurationMs
     * (a time stamp, as the repository passes it) become the session start and end times.
     */
    constructor(date: String, value: Int, notes: String?, recordedAt: Long?, engagementDurationMs: Long?) : this(date, value, null, notes, null, recordedAt, engagementDurationMs, null)

    /** The empty record Firestore's object mapping fills. */
    constructor() : this("", 0, null, null, null, null, null, null)
}
