/*
 * Keeps the arguments of one ImagePickerSheet call and its changed mask, then repeats that call
 * with the supplied composer when the scope restarts. Unlike DialogRecomposeAction, it carries no
 * default mask.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.permissions.ui.PickerAction

/**
 * Re-invokes [ImagePickerSheet] with the captured arguments when its scope recomposes.
 */
internal class ImagePickerRecomposeAction(
    private val defaultImages: List<Any>,
    private val userImages: List<Any>,
    private val selectedImages: List<Any>,
    private val multiSelect: Boolean,
    private val allowCrop: Boolean,
    private val cropState: ClickHandler,
    private val pickerState: PickerAction,
    private val sortState: ClickHandler,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags that Compose passes are not read. The captured mask gets bit 0 set and goes
        // through updateChangedFlags.
        val changed = updateChangedFlags(changedFlags or 1)

        ImagePickerSheet(
            defaultImages,
            userImages,
            selectedImages,
            multiSelect,
            allowCrop,
            cropState,
            pickerState,
            sortState,
            onDismiss,
            composer,
            changed,
        )
    }
}
