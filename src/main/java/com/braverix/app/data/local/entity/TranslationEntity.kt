/*
 * Room row holding one verse's translation text, language and translation id.
 */
package com.braverix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * verseId gets a non-unique index, so rows for one verse are found quickly and several may share
 * it.
 */
@Entity(
    tableName = "translations",
    indices = [Index("verseId")]
)
data class TranslationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    val verseId: Int,
    val verseKey: String? = null,
    val translationId: Int,
    val text: String,
    val language: String,
    val resourceName: String? = null
)
