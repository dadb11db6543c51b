/*
 * Room table row holding cached prayer times, serialized as JSON, for one location and date,
 * stamped with its creation time.
 */
package com.braverix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "prayer_times_cache",
    indices = [Index(value = ["latitude", "longitude", "date"], unique = true)]
)
data class PrayerTimesCacheEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val latitude: Double,
    val longitude: Double,
    val date: String,
    val prayerTimesJson: String,
    val timestamp: Long = System.currentTimeMillis()
)
