package com.braverix.app.data.local.entity

/**
 * Nested data is held as JSON text, so equality compares the raw strings: the same content with
 * different key order or spacing counts as different. Config and tag JSON may be null; progress
 * and history JSON may not.
 */
data class GoalEntity(
    val id: String,
    val type: String,
    val title: String,
    val description: String? = null,
    val category: String? = null,
    val status: String,
    val priority: String,
    val targetValue: Int,
    val createdAt: Long,
    val startDate: Long,
    val endDate: Long? = null,
    val updatedAt: Long,
    val currentProgressJson: String, // JSON string
    val recurrenceJson: String, // JSON string
    val remindersJson: String, // JSON string
    val quranConfigJson: String? = null, // JSON string
    val memorizationConfigJson: String? = null, // JSON string
    val dhikrConfigJson: String? = null, // JSON string
    val prayerConfigJson: String? = null, // JSON string
    val customConfigJson: String? = null, // JSON string
    val completionHistoryJson: String, // JSON string
    val milestonesJson: String, // JSON string
    val achievementsJson: String, // JSON string
    val tagsJson: String? = null, // JSON string for tags list
    val color: String? = null,
    val icon: String? = null,
    val isPublic: Boolean? = null,
    val createdBy: String? = null,
    val analyticsJson: String? = null
)
