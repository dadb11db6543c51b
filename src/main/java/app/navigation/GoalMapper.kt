/*
 * Converts goals to and from their Room entities. Plain fields are copied as they are, while the
 * type and status are stored by value and the priority by name. Nested objects become JSON text
 * through one shared Json instance that ignores unknown keys. Completion history is built and read
 * by hand as an array of objects, and several configs and analytics are stored through toString
 * and returned as that stored string. On reading, an unknown priority name falls back to MEDIUM
 * and an unknown status to ACTIVE.
 */
package app.navigation

import app.goal.Achievement
import app.goal.CompletionRecord
import app.goal.Goal
import app.goal.GoalCategory
import app.goal.GoalPriority
import app.goal.GoalProgress
import app.goal.GoalStatus
import app.goal.Milestone
import app.goal.QuranConfig
import app.goal.Recurrence
import app.goal.ReminderSettings
import com.braverix.app.data.local.entity.GoalEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

/**
 * Created once when the file loads and shared by both directions, so a row carrying keys the
 * current classes lack still decodes.
 */
private val json = Json { configureJson(this) }

/**
 * CaseFunction's id 0 also calls this, so any change here affects that branch too.
 */
fun configureJson(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
}

/** The Room row of a goal: enums by value or name, nested values as JSON text. */
fun Goal.toEntity(): GoalEntity = GoalEntity(
    id = id,
    type = type.value,
    title = title,
    description = description,
    category = category,
    status = status.value,
    priority = priority.name,
    targetValue = targetValue,
    createdAt = createdAt,
    startDate = startDate,
    endDate = endDate,
    updatedAt = updatedAt,
    currentProgressJson = json.encodeToString(GoalProgress.serializer(), currentProgress),
    recurrenceJson = json.encodeToString(Recurrence.serializer(), recurrence),
    remindersJson = json.encodeToString(ReminderSettings.serializer(), reminders),
    quranConfigJson = quranConfig?.let { json.encodeToString(QuranConfig.serializer(), it) },
    memorizationConfigJson = memorizationConfig?.toString(),
    dhikrConfigJson = dhikrConfig?.toString(),
    prayerConfigJson = prayerConfig?.toString(),
    customConfigJson = customConfig?.toString(),
    completionHistoryJson = JsonArray(completionHistory.map {
        // Every record becomes an object with all five keys, and a null note or session time is
        // written as JSON null, which toGoal reads back as null.
        buildJsonObject {
            put("date", it.date); put("value", it.value); put("notes", it.notes)
            put("sessionStartTime", it.sessionStartTime); put("sessionEndTime", it.sessionEndTime)
        }
    }).toString(),
    milestonesJson = json.encodeToString(ListSerializer(Milestone.serializer()), milestones),
    achievementsJson = json.encodeToString(ListSerializer(Achievement.serializer()), achievements),
    tagsJson = tags?.let { json.encodeToString(ListSerializer(String.serializer()), it) },
    color = color,
    icon = icon,
    isPublic = isPublic,
    createdBy = createdBy,
    analyticsJson = analytics?.toString()
)

/** The goal a Room row holds (see [toEntity]). */
fun GoalEntity.toGoal(): Goal = Goal(
    id = id,
    type = GoalCategory.fromValue(type),
    title = title,
    description = description,
    category = category,
    priority = GoalPriority.entries.firstOrNull { it.name == priority } ?: GoalPriority.MEDIUM,
    status = GoalStatus.entries.firstOrNull { it.value == status } ?: GoalStatus.ACTIVE,
    createdAt = createdAt,
    startDate = startDate,
    endDate = endDate,
    updatedAt = updatedAt,
    targetValue = targetValue,
    currentProgress = json.decodeFromString(GoalProgress.serializer(), currentProgressJson),
    recurrence = json.decodeFromString(Recurrence.serializer(), recurrenceJson),
    reminders = json.decodeFromString(ReminderSettings.serializer(), remindersJson),
    quranConfig = quranConfigJson?.let { json.decodeFromString(QuranConfig.serializer(), it) },
    memorizationConfig = memorizationConfigJson,
    dhikrConfig = dhikrConfigJson,
    prayerConfig = prayerConfigJson,
    customConfig = customConfigJson,
    completionHistory = json.parseToJsonElement(completionHistoryJson).jsonArray.map { element ->
        val record = element.jsonObject
        // A missing "date" or "value" throws NoSuchElementException, and a non-integer value
        // throws NumberFormatException; only the three optional keys may be absent.
        CompletionRecord(record.getValue("date").jsonPrimitive.content, record.getValue("value").jsonPrimitive.int,
            record["notes"]?.jsonPrimitive?.contentOrNull, record["sessionStartTime"]?.jsonPrimitive?.longOrNull,
            record["sessionEndTime"]?.jsonPrimitive?.longOrNull)
    },
    milestones = json.decodeFromString(ListSerializer(Milestone.serializer()), milestonesJson),
    achievements = json.decodeFromString(ListSerializer(Achievement.serializer()), achievementsJson),
    tags = tagsJson?.let { json.decodeFromString(ListSerializer(String.serializer()), it) },
    color = color,
    icon = icon,
    isPublic = isPublic,
    createdBy = createdBy,
    analytics = analyticsJson
)

/** The two conversions under the name the goals repository calls them by. */
object GoalMapper {
    // Gives the same result as calling goal.toEntity() directly.
    fun toEntity(goal: Goal): GoalEntity = goal.toEntity()

    // Throws when any required JSON column is malformed, because neither the decodes nor the
    // hand-read history catch errors.
    fun toGoal(entity: GoalEntity): Goal = entity.toGoal()
}
