package app.goals.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Mosque
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Goal type offered by the create-goal sheet. The names are those of the model's
 * [app.goal.GoalCategory], so a type and its category convert by name.
 */
enum class GoalType(val label: String, val icon: ImageVector) {
    QURAN_READING("Quran Reading", Icons.AutoMirrored.Filled.MenuBook),
    MEMORIZATION("Memorization", Icons.Filled.Refresh),
    DHIKR("Dhikr", Icons.Filled.Star),
    PRAYER_CONSISTENCY("Prayer Consistency", Icons.Filled.Mosque),
    CUSTOM("Custom", Icons.Filled.Flag)
}

/** The name the sheet's label and reset helpers use for [GoalType]. */
typealias GoalCategory = GoalType

/**
 * Unit of a Quran reading goal. [defaultTarget] is the per-day amount a unit starts with and
 * [remaining] the whole Quran counted in that unit.
 */
enum class DhikrCategory(val label: String, val defaultTarget: Number, val remaining: Int) {
    PAGES("Pages", 10, 604),
    HIZB("Hizb", 1, 60),
    VERSES("Verses", 17, 6236),
    SURAHS("Surahs", 1, 114)
}

/** The pace state of the form holds the chosen unit. */
typealias DhikrUiState = DhikrCategory

/** What the sheet calls with the title, type, per-day target and (for Quran reading) the unit. */
typealias GoalSheetActions = (String, GoalType, Int, DhikrCategory?) -> Unit

typealias GoalViewModel = GoalSheetActions

/** A goal as a card shows it. */
typealias GoalData = GoalDisplayItem

val GoalDisplayItem.goalId: String get() = id

/** The planner's four day groups. */
typealias ActionGroups = GroupedActions

/** The planner's statistics; a fresh one is all zeros. */
typealias ResetValue = GoalStatistics

/** Fixed colours of the goal screens. */
object ThemeColors {
    val highlightColor: Color = Color(4293870660L)
}

val backgroundColor: Color get() = app.theme.AppColors.mainColor
val surfaceColor: Color = Color(4294286859L)
val accentColor: Color = Color(4282090230L)
val errorColor: Color = Color(4287323382L)

val QuranPreset.dailyAmount: Float get() = dailyTarget

/** The planner rows' quick-complete toast, under the name the rows give it. */
typealias ContextAction = ToastAction
