package app.goal

import kotlinx.serialization.Serializable

/**
 * Kind of a goal; [value] is the text stored in the goals table and in Firestore.
 */
enum class GoalCategory(val value: String) {
    QURAN_READING("quran-reading"),
    MEMORIZATION("memorization"),
    DHIKR("dhikr"),
    PRAYER_CONSISTENCY("prayer-consistency"),
    CUSTOM("custom");

    fun displayName(): String = name.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }

    companion object {
        /** The category stored as [value] (or under its name); CUSTOM for anything else. */
        fun fromValue(value: String?): GoalCategory = entries.firstOrNull { it.value == value || it.name == value } ?: CUSTOM
    }
}

/** The name the goals list uses for [GoalCategory]. */
typealias GoalType = GoalCategory

enum class GoalStatus(val value: String) {
    ACTIVE("active"),
    PAUSED("paused"),
    COMPLETED("completed"),
    ARCHIVED("archived")
}

enum class GoalPriority { LOW, MEDIUM, HIGH }

enum class QuranUnit { SURAHS, VERSES, PAGES, HIZB }

@Serializable
data class GoalProgress(
    val totalProgress: Int = 0,
    val targetValue: Int = 0,
    val percent: Double = 0.0,
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val daysActive: Int = 0,
    val completionCount: Int = 0,
    val totalRecords: Int = 0,
    val lastUpdated: Long = 0L,
    val velocity: Double? = null,
    val projectedCompletionDate: Long? = null
)

@Serializable
data class QuranConfig(val unit: QuranUnit = QuranUnit.PAGES, val targetAmount: Int = 0)

@Serializable
data class Recurrence(val frequency: String = "daily")

@Serializable
data class ReminderSettings(val enabled: Boolean = false)

@Serializable
data class Milestone(val title: String = "", val value: Int = 0)

@Serializable
data class Achievement(val title: String = "", val achievedAt: Long = 0L)
