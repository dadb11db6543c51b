/*
 * A click handler that passes its stored calculation method to onSelect; every variant value leads
 * to the same call.
 */
package app.ui.settings

import app.domain.model.PrayerCalculationMethod
import app.ui.auth.ActionLambda

public class MethodSelectAction(
    private val onSelect: ActionLambda,
    private val method: PrayerCalculationMethod,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> onSelect(method)
            else -> onSelect(method)
        }
    }
}
