/*
 * Room table row caching one verse, keyed by verseKey, with its Uthmani text and the whole verse
 * object stored as JSON.
 */
package com.braverix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp defaults to the time the object is built, and page and juz numbers may be null.
 */
@Entity(tableName = "quran_verses")
data class QuranVerseEntity(
    @PrimaryKey val verseKey: String,
    val surahId: Int,
    val verseNumber: Int,
    val textUthmani: String,
    val verseJson: String, // Store the full verse object as JSON
    val timestamp: Long = System.currentTimeMillis(),
    val pageNumber: Int? = null,
    val juzNumber: Int? = null
)
