/*
 * Holds one verse's memorization state, keyed by its verseKey string.
 */
package com.braverix.app.data.local.entity

/**
 * The defaults describe a verse that is not memorized and never reviewed, with zero reviews and a
 * zero timestamp.
 */
data class MemorizationEntity(
    val verseKey: String,
    val isMemorized: Boolean = false,
    val lastReviewed: Long = 0L,
    val reviewCount: Int = 0
)
