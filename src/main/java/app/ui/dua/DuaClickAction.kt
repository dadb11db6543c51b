/*
 * Callable wrapper that either forwards a stored string to a callback or reads that string as an
 * ISO date and moves it one day back or forward first.
 */
package app.ui.dua

import app.prayers.ui.formatIsoDate
import java.time.LocalDate

class DuaClickAction(
    private val kind: Int,
    private val value: String,
    private val onClick: (String) -> Unit,
) : () -> Unit {
    constructor(onClick: (String) -> Unit, value: String) : this(0, value, onClick)

    // kind 0: pass the value on, 1: previous day, otherwise next day
    override fun invoke() {
        when (kind) {
            0 -> onClick(value)
            1 -> {
                // The value must parse as an ISO local date, or LocalDate.parse throws
                // DateTimeParseException before onClick runs.
                val date = LocalDate.parse(value).minusDays(1L)
                onClick(formatIsoDate(date))
            }
            else -> {
                val date = LocalDate.parse(value).plusDays(1L)
                onClick(formatIsoDate(date))
            }
        }
    }
}
