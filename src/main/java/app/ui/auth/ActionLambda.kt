/*
 * Bundles many unrelated UI callbacks into one function object. The constructor fixes an integer
 * mode and two captured values, and each call to invoke casts those values and the single argument
 * to the types that mode expects, then acts on them. Several modes write Compose state holders,
 * some send events to view models, and two fill a LazyListScope with items. Every branch except
 * mode 10 returns Unit. A mode given captured values of other types fails with ClassCastException
 * on the first cast.
 */
package app.ui.auth

import app.data.model.CalculationMethod
import app.more.AppLanguage
import app.prayer.ui.CalculationMethodSelected
import app.quran.data.QuranData
import app.quran.ui.JuzItem
import app.quran.ui.JuzListHeader
import app.quran.ui.PreviewSize
import app.quran.ui.PreviewSizeItem
import app.quran.ui.QuranUiState
import app.quran.ui.SelectSurahEvent
import app.prayers.ui.DailyEntry
import app.ui.effects.DisposeAction
import app.theme.AppColors

import android.content.Context
import android.view.View

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope

import com.braverix.app.ui.more.MoreViewModel
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import com.braverix.app.ui.quran.QuranViewModel

import kotlinx.coroutines.launch

import java.util.Locale

/** Several UI callbacks in one class; [mode] selects the callback, the captured values are its state. */
class ActionLambda(
    val mode: Int,
    val captured1: Any,
    val captured2: Any
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        // Modes 0 through 12 each have a branch; any other value falls through to the last branch,
        // which treats the argument as a CalculationMethod.
        return when (mode) {
            // Clears focus, then runs the captured action.
            0 -> {
                val focusManager = captured1 as FocusManager
                val onSignUp = captured2 as GoalData
                // Focus is cleared before the action runs, so no field still holds focus when the
                // captured GoalData is invoked.
                focusManager.clearFocus()
                onSignUp.invoke()
                Unit
            }
            // Modes 1 and 2 follow the same steps as mode 0, each with its own captured action.
            1 -> {
                val focusManager = captured1 as FocusManager
                val onLogin = captured2 as GoalData
                focusManager.clearFocus()
                onLogin.invoke()
                Unit
            }
            2 -> {
                val focusManager = captured1 as FocusManager
                val onReset = captured2 as GoalData
                focusManager.clearFocus()
                onReset.invoke()
                Unit
            }
            // Sets the target value and clears the selected preset.
            3 -> {
                val value = param as String
                val targetValue = captured1 as MutableState<String>
                val selectedPreset = captured2 as MutableIntState
                targetValue.value = value
                // The value and the preset index are written together, so a typed value never
                // keeps a stale preset index next to it.
                selectedPreset.intValue = -1
                Unit
            }

            // Applies the chosen language and closes the dialog.
            4 -> {
                val language = param as AppLanguage
                val submittedState = captured2 as MutableState<Boolean>
                val vm = captured1 as MoreViewModel
                // setLanguage runs asynchronously in the view model's scope, so the dialog flag
                // below is cleared before the language change finishes.
                vm.viewModelScope.launch {
                    vm.setLanguage(language)
                }
                submittedState.value = false
                Unit
            }

            5 -> {
                val lz = param as LazyListScope
                val colors = captured1 as AppColors
                val onHizbSelect = captured2 as (Int) -> Unit
                lz.item { JuzListHeader(colors) }
                val availableJuz = QuranData.juzList
                // Items are keyed by juz number, so numbers in QuranData.juzList must be unique,
                // because lazy lists reject duplicate keys.
                lz.items(availableJuz, key = { it.number }) { juz ->
                    JuzItem(juz, colors, onHizbSelect)
                }
                Unit
            }

            // Runs the select callback, then closes.
            6 -> {
                val selected = param as Int
                val onSelect = captured1 as ActionLambda
                val onClose = captured2 as () -> Any?
                onSelect.invoke(selected)
                onClose.invoke()
                Unit
            }

            // Looks up the surah by id and sends it to the view model.
            7 -> {
                val id = param as Int
                // The search covers only filteredSurahs, so an id that the current filter hides
                // finds nothing.
                val surah = (captured1 as State<QuranUiState>).value.filteredSurahs.firstOrNull { it.id == id }
                // An id with no match sends no event and changes no state.
                if (surah != null) {
                    val event = SelectSurahEvent(surah)
                    (captured2 as QuranViewModel).onEvent(event)
                }
                Unit
            }

            8 -> {
                val scope = param as LazyListScope
                val previewSize = captured1 as PreviewSize
                val state = captured2 as MutableState<Any?>
                val tiles = PreviewSize.entries
                // One PreviewSizeItem is emitted per PreviewSize entry, and each one receives the
                // same current previewSize and the same state holder.
                scope.items(tiles) { tile ->
                    PreviewSizeItem(tile, previewSize, state)
                }
                Unit
            }

            9 -> {
                val position = param as Float
                val isDragging = captured1 as MutableState<Boolean>
                val sliderPosition = captured2 as MutableFloatState
                // This branch sets the drag flag on every position change; it never clears it.
                isDragging.value = true
                sliderPosition.floatValue = position
                Unit
            }

            10 -> {
                val context = captured1 as Context
                val view = captured2 as View
                // Unlike the other branches, this returns the DisposeAction object instead of
                // Unit.
                DisposeAction(2, context, view)
            }

            // Toggles a prayer of the daily entry and recounts the completed ones.
            11 -> {
                val prayerName = param as String
                val haptic = captured1 as HapticFeedback
                val dailyEntry = captured2 as MutableState<DailyEntry?>

                // The haptic feedback fires even when there is no entry to update.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // With a null entry nothing is toggled and the state holder is left untouched.
                dailyEntry.value?.let { learningData ->
                    val newNames = learningData.prayers.toMutableMap()
                    // Names are looked up in lower case with Locale.ROOT, so "Fajr" and "fajr"
                    // reach the same map key; the map must store its keys in lower case.
                    val normalizedQuery = prayerName.lowercase(Locale.ROOT)
                    val existing = newNames[normalizedQuery]

                    // A name missing from the map toggles nothing, but the entry is still rebuilt
                    // and written back with freshly counted totals.
                    if (existing != null) {
                        newNames[prayerName.lowercase(Locale.ROOT)] = existing.copy(isUnderstood = !existing.isUnderstood)
                    }

                    val learnedCount = newNames.values.count { it.isUnderstood }
                    // The percentage is taken against a fixed total of five. For example, 3
                    // understood gives 300 / 5 = 60, and integer division drops any remainder.
                    val completion = (learnedCount * 100) / 5

                    // A new DailyEntry replaces the old one, so the state holder receives a new
                    // value instead of an in-place edit.
                    dailyEntry.value = DailyEntry(learningData.date, newNames, learnedCount, completion)
                }
                Unit
            }

            // Updates the location query and searches once it has 3 or more characters.
            12 -> {
                val query = param as String
                val onProgressCheck = captured1 as (String) -> Unit
                val locationQuery = captured2 as MutableState<String>
                locationQuery.value = query
                // Shorter input only updates the field: "Lo" is stored but starts no search, while
                // "Lon" and every later keystroke call onProgressCheck.
                if (query.length >= 3) {
                    onProgressCheck(query)
                }
                Unit
            }

            // Selects the calculation method and closes the dialog.
            else -> {
                val method = param as CalculationMethod
                val showSearchDialog = captured2 as MutableState<Boolean>
                val event = CalculationMethodSelected(method)
                val vm = captured1 as PrayerTimesViewModel
                // The event reaches the view model before the dialog flag is cleared.
                vm.onEvent(event)
                showSearchDialog.value = false
                Unit
            }
        }
    }
}
