package app.goals.ui

/** Planner statistics: active goals, best current streak, mean completion in percent. */
data class GoalStatistics(
    val totalActiveGoals: Int = 0,
    val currentStreak: Int = 0,
    val averageCompletionRate: Int = 0
)
