/*
 * A composable callback that picks a dialog by variant. Variant 0 shows the city picker and needs
 * a String value with an AdhanAlertState target. Any other variant shows the method dialog and
 * needs a PrayerCalculationMethod with an ActionLambda. The casts happen at call time, so a
 * mismatch throws ClassCastException. The incoming changed argument is ignored, and the stored
 * flags are passed on instead.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.domain.model.PrayerCalculationMethod
import app.ui.auth.ActionLambda

public class SettingsDialogLauncher(
    private val value: Any,
    private val target: Any,
    private val onDismiss: Function0<Unit>,
    private val flags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> showCityPicker(
                value as String,
                target as AdhanAlertState,
                onDismiss,
                composer,
                updateChangedFlags(flags or 1),
            )
            else -> showDialog(
                value as PrayerCalculationMethod,
                target as ActionLambda,
                onDismiss,
                composer,
                updateChangedFlags(flags or 1),
            )
        }
    }
}
