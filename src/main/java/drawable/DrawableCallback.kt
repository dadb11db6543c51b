package drawable

import android.graphics.drawable.Drawable
import graphics.DrawableDelegate

/**
 * Routes a [Drawable]'s framework callback to the backing owner: kind [INVALIDATION] updates a
 * [DrawState] and schedules on the main handler, any other kind forwards to a [DrawableDelegate].
 */
internal class DrawableCallback(
    private val target: Any,
    private val kind: Int,
) : Drawable.Callback {

    /**
     * A kind of INVALIDATION needs a DrawState target and any other kind needs a DrawableDelegate;
     * a mismatched target throws ClassCastException on the first callback.
     */
    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            // The count changes on every invalidation, so observers see a change even when the
            // intrinsic size stays the same.
            INVALIDATION -> (target as DrawState).apply {
                recomposeCount.value++
                size.value = drawable.intrinsicSize
            }
            else -> (target as DrawableDelegate).invalidateSelf()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            // The time is on the uptimeMillis clock, which postAtTime expects.
            INVALIDATION -> CallbackHelper.handler.postAtTime(what, `when`)
            else -> (target as DrawableDelegate).scheduleSelf(what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            INVALIDATION -> CallbackHelper.handler.removeCallbacks(what)
            else -> (target as DrawableDelegate).unscheduleSelf(what)
        }
    }

    private companion object {
        private const val INVALIDATION = 0
    }
}
