package app.domain.model

import kotlinx.serialization.Serializable

// ========== PAGE HISTORY ==========

@Serializable
data class PageHistory(
    val read: Boolean = false,
    val timestamp: Long = 0L
)
