package app.navigation

import app.goal.CursorUtil
import app.goal.FieldState
import app.goal.Goal
import app.goal.GoalProgress
import com.braverix.app.data.local.entity.GoalEntity
import kotlinx.serialization.json.JsonBuilder

/**
 * Built once when the file loads and shared by both conversions below.
 */
private val json = CursorUtil.createJson(CaseFunction(0))

/**
 * Sets the same single flag as CaseFunction case 5, which is the id the shared json uses.
 */
fun configureJson(builder: JsonBuilder) {
    builder.c = true
}

fun Goal.toEntity(): GoalEntity {
    type.name
    status.name
    priority.name
    FieldState.lookupSerializer(json.b, GoalProgress::class)
    // The looked-up serializer is never used; the conversion always fails here.
    throw NullPointerException()
}

fun GoalEntity.toGoal(): Goal {
    currentProgressJson
    FieldState.lookupSerializer(json.b, GoalProgress::class)
    // The looked-up serializer is never used; the conversion always fails here.
    throw NullPointerException()
}
