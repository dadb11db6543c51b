package app.goals.ui

/** Planner items split by due day. */
data class GroupedActions(
    val overdue: ArrayList<Any>,
    val today: ArrayList<Any>,
    val tomorrow: ArrayList<Any>,
    val upcoming: ArrayList<Any>
)
