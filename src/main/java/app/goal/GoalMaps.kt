/*
 * Turns a goal into the map of plain values that Firestore stores. Nested serializable parts are
 * encoded with kotlinx Json and come back as maps, lists, strings, booleans, Longs or Doubles.
 * Top-level enums are written by name, and completion entries are built by hand.
 */
package app.goal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

/**
 * isString is tested first, so a quoted "true" or "7" stays a String. An unquoted 7 becomes 7L,
 * while 2.5 fails both booleanOrNull and longOrNull and becomes a Double.
 */
private fun JsonElement.toValue(): Any? = when (this) {
    is JsonNull -> null
    is JsonObject -> mapValues { it.value.toValue() }
    is JsonArray -> map { it.toValue() }
    is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: content.toDouble()
}

/**
 * Encoding to a JsonElement rather than to a string gives toValue a tree it can walk directly.
 */
private fun <T> fields(serializer: KSerializer<T>, value: T): Any? = Json.encodeToJsonElement(serializer, value).toValue()

/**
 * The Firestore fields of a goal: enums by name and nested values as maps, the shape
 * `DocumentSnapshot.toObject(Goal::class.java)` reads back.
 */
fun Goal.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "type" to type.name,
    "title" to title,
    "description" to description,
    "category" to category,
    "priority" to priority.name,
    "status" to status.name,
    "createdAt" to createdAt,
    "startDate" to startDate,
    "endDate" to endDate,
    "updatedAt" to updatedAt,
    "targetValue" to targetValue,
    "currentProgress" to fields(GoalProgress.serializer(), currentProgress),
    "recurrence" to fields(Recurrence.serializer(), recurrence),
    "reminders" to fields(ReminderSettings.serializer(), reminders),
    "quranConfig" to quranConfig?.let { fields(QuranConfig.serializer(), it) },
    "completionHistory" to completionHistory.map {
        // Each history entry becomes a five-key map; any other fields an entry has are not
        // written.
        mapOf("date" to it.date, "value" to it.value, "notes" to it.notes,
            "sessionStartTime" to it.sessionStartTime, "sessionEndTime" to it.sessionEndTime)
    },
    "milestones" to milestones.map { fields(Milestone.serializer(), it) },
    "achievements" to achievements.map { fields(Achievement.serializer(), it) },
    "tags" to tags,
    "color" to color,
    "icon" to icon,
    "isPublic" to isPublic,
    "createdBy" to createdBy
)
