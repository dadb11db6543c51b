/*
 * Combines three callbacks in one object and chooses between them by kind: 0 sets the title text,
 * 1 shrinks the font while the laid-out text overflows, and any other kind flips a flag on tap.
 * animator must hold a String for kind 0, a Float for kind 1 and a Boolean for taps, so each
 * instance needs a state of the matching type. excepted is the shared flag: a title change clears
 * it, layout sets it once the text fits or reaches the minimum, and a tap flips it.
 */
package app.goals.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

@Suppress("UNCHECKED_CAST")
class TitleCallbacks(
    private val animator: MutableState<*>,
    private val excepted: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {
    fun toggle(offset: Offset) = kotlin.Unit.let {
        // The tap offset is ignored, and the flag flips only while animator holds true.
        if (animator.value as Boolean) {
            excepted.value = !excepted.value
        }
    }

    // Shrinks the font by 10% per layout pass while the text overflows, down to 6.
    fun onTextLayout(result: TextLayoutResult) = kotlin.Unit.let {
        val fontSize = animator as MutableState<Float>
        // For example, 20 becomes 18 and then 16.2 over successive passes, while 6.5 drops to 5.85
        // and is raised back to 6.
        if (result.hasVisualOverflow && (fontSize.value > 6f)) {
            fontSize.value = (fontSize.value * 0.9f).coerceAtLeast(6f)
        } else {
            excepted.value = true
        }
    }

    fun onTitleChange(title: String) = kotlin.Unit.let {
        (animator as MutableState<String>).value = title
        // The flag stays false until a later layout pass finds the new text fits or at its minimum
        // size.
        excepted.value = false
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onTitleChange(value as String)

            1 -> onTextLayout(value as TextLayoutResult)

            else -> toggle(value as Offset)
        }
    }
}
