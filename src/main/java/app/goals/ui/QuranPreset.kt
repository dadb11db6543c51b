package app.goals.ui

/** A quick plan: finish in [duration] days at [dailyTarget] a day. */
data class QuranPreset(val duration: Int, val dailyTarget: Float, val label: String)
