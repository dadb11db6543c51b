/*
 * Holds the arguments for either a slider sheet or a time offset row in untyped fields and, when
 * invoked, renders the one its constructor chose.
 */
package app.ui.settings

import androidx.compose.runtime.Composable

class RecomposeWrapper private constructor(
    private val kind: Int,
    private val value: Int,
    private val arg: Any,
    private val callback: Any
) {
    constructor(value: Int, language: Language, onDismiss: () -> Unit) :
        this(kind = 0, value = value, arg = language, callback = onDismiss)

    constructor(name: String, value: Int, onValueChange: (Int) -> Unit) :
        this(kind = 1, value = value, arg = name, callback = onValueChange)

    @Composable
    operator fun invoke() {
        when (kind) {
            // These casts hold because each constructor stores a kind that matches its argument
            // and callback types.
            0 -> SliderSheet(value, arg as Language, callback as () -> Unit)
            else -> TimeOffsetRow(arg as String, value, callback as (Int) -> Unit)
        }
    }
}
