/*
 * Room row for one date, holding each of five prayers' completed flag, time, qadha flag and
 * on-time flag, plus a completion percentage and a backfilled flag.
 */
package com.braverix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The date string is the primary key, so each date has one row; the nullable flags keep null apart
 * from false.
 */
@Entity(tableName = "daily_prayers")
data class SalaatEntryEntity(
    @PrimaryKey val date: String,
    
    val fajrCompleted: Boolean = false,
    val fajrTime: String? = null,
    val fajrIsQadha: Boolean? = null,
    val fajrOnTime: Boolean? = null,
    
    val dhuhrCompleted: Boolean = false,
    val dhuhrTime: String? = null,
    val dhuhrIsQadha: Boolean? = null,
    val dhuhrOnTime: Boolean? = null,
    
    val asrCompleted: Boolean = false,
    val asrTime: String? = null,
    val asrIsQadha: Boolean? = null,
    val asrOnTime: Boolean? = null,
    
    val maghribCompleted: Boolean = false,
    val maghribTime: String? = null,
    val maghribIsQadha: Boolean? = null,
    val maghribOnTime: Boolean? = null,
    
    val ishaCompleted: Boolean = false,
    val ishaTime: String? = null,
    val ishaIsQadha: Boolean? = null,
    val ishaOnTime: Boolean? = null,
    
    val completionPercentage: Float = 0f,
    val isBackfilled: Boolean = false
)
