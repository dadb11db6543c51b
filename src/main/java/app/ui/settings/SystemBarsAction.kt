package app.ui.settings

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.callbacks.ClickHandler

/**
 * Invokes a callback or updates the system bars.
 *
 * @param key 0, 1 and 2 invoke the callback with `!value`; other values make the system bars
 * transparent and set their light appearance to `!value`.
 * @param value Captured flag.
 * @param target Callback or View.
 */
internal class SystemBarsAction(
    private val key: Int,
    private val value: Boolean,
    private val target: Any,
) : () -> Unit {
    /** Runs the operation selected by [key]. */
    override fun invoke() {
        when (key) {
            // Keys 0, 1 and 2 behave the same. A target that is not a ClickHandler throws
            // ClassCastException.
            0 -> (target as ClickHandler).invoke(!value)
            1 -> (target as ClickHandler).invoke(!value)
            2 -> (target as ClickHandler).invoke(!value)
            else -> {
                val view = target as View
                // The view's context must itself be an Activity. A wrapped context fails this
                // cast.
                val activity = view.context as Activity
                val window = activity.window
                window.statusBarColor = Color.Transparent.toArgb()
                window.navigationBarColor = Color.Transparent.toArgb()
                val insetsController = WindowInsetsControllerCompat(window, view)
                // Light appearance, meaning dark bar icons, is used when value is false.
                insetsController.isAppearanceLightStatusBars = !value
                insetsController.isAppearanceLightNavigationBars = !value
            }
        }
    }
}
