package app.goal

import kotlinx.serialization.json.Json

private val goalJson = Json { ignoreUnknownKeys = true }

/** The Firestore fields of a goal; nested values are stored as JSON text. */
fun Goal.toMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "type" to type.value,
    "title" to title,
    "description" to description,
    "category" to category,
    "priority" to priority.name,
    "status" to status.value,
    "createdAt" to createdAt,
    "startDate" to startDate,
    "endDate" to endDate,
    "updatedAt" to updatedAt,
    "targetValue" to targetValue,
    "currentProgress" to goalJson.encodeToString(GoalProgress.serializer(), currentProgress),
    "recurrence" to goalJson.encodeToString(Recurrence.serializer(), recurrence),
    "reminders" to goalJson.encodeToString(ReminderSettings.serializer(), reminders),
    "quranConfig" to quranConfig?.let { goalJson.encodeToString(QuranConfig.serializer(), it) },
    "completionHistory" to completionHistory.map {
        mapOf("date" to it.date, "value" to it.value, "notes" to it.notes,
            "sessionStartTime" to it.sessionStartTime, "sessionEndTime" to it.sessionEndTime)
    },
    "tags" to tags,
    "color" to color,
    "icon" to icon,
    "isPublic" to isPublic,
    "createdBy" to createdBy
)

/** The goal that [toMap] wrote, under the document id [id]. */
fun goalFromMap(id: String, m: Map<String, Any?>): Goal {
    fun long(key: String) = (m[key] as? Number)?.toLong()
    val progress = (m["currentProgress"] as? String)?.let { goalJson.decodeFromString(GoalProgress.serializer(), it) } ?: GoalProgress()
    @Suppress("UNCHECKED_CAST")
    val history = (m["completionHistory"] as? List<Map<String, Any?>>).orEmpty().map {
        CompletionRecord(it["date"] as String, (it["value"] as Number).toInt(), it["notes"] as String?,
            (it["sessionStartTime"] as? Number)?.toLong(), (it["sessionEndTime"] as? Number)?.toLong())
    }
    @Suppress("UNCHECKED_CAST")
    return Goal(
        id = id,
        type = GoalCategory.fromValue(m["type"] as String?),
        title = m["title"] as? String ?: "",
        description = m["description"] as String?,
        category = m["category"] as String?,
        priority = GoalPriority.entries.firstOrNull { it.name == m["priority"] } ?: GoalPriority.MEDIUM,
        status = GoalStatus.entries.firstOrNull { it.value == m["status"] } ?: GoalStatus.ACTIVE,
        createdAt = long("createdAt") ?: 0L,
        startDate = long("startDate") ?: 0L,
        endDate = long("endDate"),
        updatedAt = long("updatedAt") ?: 0L,
        targetValue = (m["targetValue"] as? Number)?.toInt() ?: 0,
        currentProgress = progress,
        recurrence = (m["recurrence"] as? String)?.let { goalJson.decodeFromString(Recurrence.serializer(), it) } ?: Recurrence(),
        reminders = (m["reminders"] as? String)?.let { goalJson.decodeFromString(ReminderSettings.serializer(), it) } ?: ReminderSettings(),
        quranConfig = (m["quranConfig"] as? String)?.let { goalJson.decodeFromString(QuranConfig.serializer(), it) },
        completionHistory = history,
        milestones = emptyList(),
        achievements = emptyList(),
        tags = m["tags"] as List<String>?,
        color = m["color"] as String?,
        icon = m["icon"] as String?,
        isPublic = m["isPublic"] as Boolean?,
        createdBy = m["createdBy"] as String?
    )
}
