package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.launch

/** Kotlin form of SettingsClickAction.java: kind 0 opens the mosque picker, any other kind clears the selected mosque. */
class SettingsClickAction(private val viewModel: MosqueSettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.refresh()
            else -> viewModel.viewModelScope.launch { ClearSelectedMosqueAction(viewModel) }
        }
    }
}
