package app.goal

/**
 * Main goal data structure.
 */
data class Goal(
    val id: String,
    val type: GoalCategory,
    val title: String,
    val description: String?,
    val category: String?,
    val priority: GoalPriority,
    val status: GoalStatus,
    val createdAt: Long,
    val startDate: Long,
    val endDate: Long?,
    val updatedAt: Long,

    // Progress tracking
    val targetValue: Int,
    val currentProgress: GoalProgress,

    val recurrence: Recurrence,
    val reminders: ReminderSettings,

    // Goal-type specific configuration
    val quranConfig: QuranConfig?,
    val memorizationConfig: Any? = null,
    val dhikrConfig: Any? = null,
    val prayerConfig: Any? = null,
    val customConfig: Any? = null,

    // History and milestones
    val completionHistory: List<CompletionRecord>,
    val milestones: List<Milestone>,
    val achievements: List<Achievement>,

    // Metadata
    val tags: List<String>?,
    val color: String?,
    val icon: String?,
    val isPublic: Boolean?,
    val createdBy: String?,
    val analytics: Any? = null
) {
    /** The empty goal Firestore's object mapping fills. */
    constructor() : this("", GoalCategory.CUSTOM, "", null, null, GoalPriority.MEDIUM, GoalStatus.ACTIVE, 0L, 0L, null, 0L, 0,
        GoalProgress(), Recurrence(), ReminderSettings(), null, completionHistory = emptyList(), milestones = emptyList(),
        achievements = emptyList(), tags = null, color = null, icon = null, isPublic = null, createdBy = null)
}
