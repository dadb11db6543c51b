/*
 * Stores one dhikr session record; end time, duration and completed sets default to null when
 * omitted.
 */
package com.braverix.app.data.local.entity

data class DhikrSessionEntity(
    val id: String,
    val dhikrId: String,
    val startTime: Long,
    val endTime: Long? = null,
    val totalCount: Int,
    val duration: Long? = null,
    val date: String,
    val completedSets: Int? = null,
    val completed: Boolean
)
