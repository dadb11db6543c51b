/*
 * Wraps an activity result launcher as a no-argument action, so the UI can trigger it without
 * knowing its contract types.
 */
package app.permissions.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

// Kind 0 requests the location permissions, any other kind opens the image picker.
class PickerAction(
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The casts are unchecked, so kind must match the launcher: an array of permission
                // names for kind 0, a single MIME type string otherwise.
                @Suppress("UNCHECKED_CAST")
                val typedLauncher = launcher as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                typedLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val typedLauncher = launcher as ManagedActivityResultLauncher<String, *>
                typedLauncher.launch("image/*")
            }
        }
    }
}
