/*
 * Chooses the view model by kind rather than by the requested class. Kind 0 gives
 * NavControllerViewModel, 1 gives FragmentManagerViewModel, and anything else gives
 * DefaultViewModel. The cast to T is unchecked, so a mismatch with the requested class shows up
 * only where the caller uses the result.
 */
package app.navigation2

import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.DefaultViewModel

class NavViewModelFactory(private val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> {
                NavControllerViewModel()
            }
            1 -> {
                FragmentManagerViewModel(true)
            }
            else -> {
                DefaultViewModel()
            }
        } as T
    }
}
