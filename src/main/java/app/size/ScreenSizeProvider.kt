/*
 * Reports a square size whose two sides both equal the larger of the display's pixel width and
 * height, so 1080×2400 gives 2400×2400; equality follows the held context.
 */
package app.size

import android.content.Context
import kotlin.math.max

class ScreenSizeProvider(@JvmField val context: Context) : SizeProvider {
    override suspend fun computeSize(): Size {
        val dm = context.resources.displayMetrics
        val size = PixelDimension(max(dm.widthPixels, dm.heightPixels))
        return Size(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
