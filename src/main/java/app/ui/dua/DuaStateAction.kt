/*
 * Callable whose four untyped slots are cast, according to its kind, to the inputs of one of three
 * actions: opening dua search results, switching a Quran target type, or applying a chosen
 * location result. Each branch works only when the caller has filled the slots with the matching
 * types in the order shown.
 */
package app.ui.dua

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.repository.DuaData
import app.goals.ui.DhikrCategory
import app.model.NavCallback
import app.ui.settings.LocationSearchResult
import app.ui.settings.SettingsCallback

class DuaStateAction(
    private val source: Any?,
    private val handler: Any?,
    private val fallback: Any?,
    private val value: Any?,
    private val kind: Int,
) : () -> Unit {
    // kind 0: open a single result or the result list, 1: choose a Quran target type,
    // otherwise apply a picked location search result
    override fun invoke() {
        when (kind) {
            0 -> {
                val results = source as ArrayList<DuaData>
                val navigation = handler as (Int) -> Unit
                val callback = fallback as (String, String) -> Unit
                val title = value as String

                // With exactly one match, navigation gets that result's id. With zero or several
                // matches, the title is passed as both callback arguments.
                if (results.size == 1) {
                    navigation(results.first().id)
                } else {
                    callback(title, title)
                }
            }
            1 -> {
                val type = source as DhikrCategory
                val quranTargetTypeState = handler as MutableState<DhikrCategory>
                val selectedPresetState = fallback as MutableIntState
                val targetValueState = value as MutableState<String>

                quranTargetTypeState.value = type
                // The preset index is set to -1, then a default target is chosen from the type's
                // ordinal. For example, ordinal 2 gives "17", and any ordinal above 3 throws.
                selectedPresetState.intValue = -1
                targetValueState.value = when (type.ordinal) {
                    0 -> "10"
                    1 -> "1"
                    2 -> "17"
                    3 -> "1"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val onResultSelected = source as (LocationSearchResult) -> Unit
                val result = handler as LocationSearchResult
                val onDone = fallback as SettingsCallback
                val locationQueryState = value as MutableState<String>

                // The selection callback runs first, then the query field shows the place name,
                // and onDone runs last.
                onResultSelected(result)
                locationQueryState.value = result.placeName
                onDone()
            }
        }
    }
}
