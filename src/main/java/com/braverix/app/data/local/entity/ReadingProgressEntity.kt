package com.braverix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tracks how many times each verse has been read by the user.
 *
 * [timeSpent] holds the estimated reading time spent on the verse.
 */
@Entity(tableName = "reading_progress")
data class ReadingProgressEntity(
    @PrimaryKey
    val verseKey: String,

    val readCount: Int = 0,

    val lastRead: Long = 0L,      // Unix timestamp (ms) of most recent read

    val timeSpent: Long = 0L      // Total estimated time spent on this verse (ms)
)
