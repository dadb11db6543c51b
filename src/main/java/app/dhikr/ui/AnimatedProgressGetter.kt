/*
 * Wraps a Compose float State as a plain function, so the animated progress value is read each
 * time the function is called, not when it is created.
 */
package app.dhikr.ui

import androidx.compose.runtime.State

class AnimatedProgressGetter(
    val animatedProgress: State<Float>,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float {
        val kind = this.kind
        val animatedProgress = this.animatedProgress
        return when (kind) {
            0 -> animatedProgress.value
            else -> animatedProgress.value
        }
    }
}
