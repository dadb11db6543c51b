package app.dhikr.ui

import com.braverix.app.ui.dhikr.DhikrViewModel
import dhikr.CloseItem
import dhikr.Increment
import dhikr.ResetCount
import dhikr.SkipItem
import dhikr.ToggleSound

/**
 * Each kind sends one fixed action to the view model: 0 skip, 1 sound, 2 and 4 reset, 3 count,
 * any other kind closes the item.
 */
class SelectCategoryAction(private val viewModel: DhikrViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onAction(
        when (kind) {
            0 -> SkipItem
            1 -> ToggleSound
            2, 4 -> ResetCount
            3 -> Increment
            else -> CloseItem
        }
    )
}
