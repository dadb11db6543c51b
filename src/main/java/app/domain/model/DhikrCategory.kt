/*
 * Lists the dhikr categories, each with an English display name and an Arabic name. Serialization
 * writes the snake_case SerialName values instead of the constant names, so renaming a constant
 * leaves stored data readable.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DhikrCategory(val displayName: String, val arabicName: String) {
    @SerialName("morning_adhkar") MORNING_ADHKAR("Morning Adhkar", "أذكار الصباح"),
    @SerialName("evening_adhkar") EVENING_ADHKAR("Evening Adhkar", "أذكار المساء"),
    @SerialName("after_prayer") AFTER_PRAYER("After Prayer", "أذكار ما بعد الصلاة"),
    @SerialName("before_sleep") BEFORE_SLEEP("Before Sleep", "أذكار النوم"),
    @SerialName("general") GENERAL("General Dhikr", "أذكار عامة"),
    @SerialName("names_of_allah") NAMES_OF_ALLAH("99 Names of Allah", "أسماء الله الحسنى"),
    @SerialName("prophet_duas") PROPHET_DUAS("Prophetic Duas", "أدعية نبوية")
}
