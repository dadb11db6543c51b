/*
 * Adapts several view-model actions to one untyped function. kind picks the action, and receiver
 * and value are cast to the types that action needs, so a wrong type throws ClassCastException.
 * Kinds 0, 3 and 7 write a search query into UI state. Kinds 1, 2 and 4 start a save in the view
 * model's coroutine scope. Kinds 5, 6, 8 and every other kind format a byte count.
 */
package app.quran.ui

import androidx.lifecycle.viewModelScope
import app.domain.model.Mosque
import com.braverix.app.ui.quran.TranslationDownloadViewModel
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import com.braverix.app.ui.settings.OfflineDataViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound view-model member references; [kind] selects which member [receiver] runs. */
class ViewModelDispatcher(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // update applies the copy atomically to the current state, so other fields keep their
            // values.
            0 -> {
                val query = value as String
                (receiver as TranslationDownloadViewModel).mutableUiState.update {
                    it.copy(searchQuery = query)
                }
            }

            // launch returns at once with a Job, and the save finishes later or stops if
            // viewModelScope is cancelled. Returning Unit keeps the Job from becoming the result.
            1 -> {
                val enabled = value as Boolean
                val viewModel = receiver as MosqueSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.saveMosqueFlag(enabled) }
                Unit
            }

            2 -> {
                val enabled = value as Boolean
                val viewModel = receiver as MosqueSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.saveNewsSubscription(enabled) }
                Unit
            }

            3 -> {
                val query = value as String
                (receiver as MosqueSettingsViewModel).mutableUiState.update {
                    it.copy(searchQuery = query)
                }
            }

            4 -> {
                val mosque = value as Mosque
                val viewModel = receiver as MosqueSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.saveSelectedMosque(mosque) }
                Unit
            }

            // Number.toLong truncates fractions, so 1536.9 formats as 1536 bytes.
            5 -> (receiver as OfflineDataViewModel).formatBytes((value as Number).toLong())

            6 -> (receiver as OfflineDataViewModel).formatBytes((value as Number).toLong())

            7 -> {
                val query = value as String
                (receiver as OfflineDataViewModel).mutableUiState.update {
                    it.copy(searchQuery = query)
                }
            }

            8 -> (receiver as OfflineDataViewModel).formatBytes((value as Number).toLong())

            else -> (receiver as OfflineDataViewModel).formatBytes((value as Number).toLong())
        }
}
