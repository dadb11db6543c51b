/*
 * Room table row for a note attached to a verse, keyed by its own string id, so one verse can
 * carry several notes.
 */
package com.braverix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quran_notes")
data class QuranNoteEntity(
    @PrimaryKey val id: String,
    val verseKey: String,
    val text: String,
    val createdAt: Long,
    val updatedAt: Long
)
