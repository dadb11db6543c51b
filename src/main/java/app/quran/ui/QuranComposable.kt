/*
 * Packs the arguments of one of two composable calls into a single object whose invoke later
 * replays that call. The two public constructors fix the kind and place their call-specific
 * arguments in three untyped payload slots, and invoke casts those slots back to the types that
 * kind expects, so a constructor and its branch in invoke must keep the same slot order.
 */
package app.quran.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.pager.ui.PageNavigationAction
import app.pager.ui.TopBar

class QuranComposable private constructor(
    private val kind: Int,
    private val flags: Int,
    private val enabled: Boolean,
    private val fullscreen: Boolean,
    private val callback: () -> Unit,
    private val changedFlags: Int,
    private val payload1: Any?,
    private val payload2: Any?,
    private val payload3: Any?
) {
    /**
     * Top-bar form: kind 1, with onExitFullscreen as the callback and the page-select lambda,
     * action handler and page navigation in payloads 1 to 3.
     */
    constructor(
        flags: Int,
        enabled: Boolean,
        fullscreen: Boolean,
        onExitFullscreen: () -> Unit,
        onPageSelect: () -> Unit,
        actionHandler: QuranActionHandler,
        pageNavigation: PageNavigationAction,
        changedFlags: Int
    ) : this(
        1, flags, enabled, fullscreen,
        onExitFullscreen, changedFlags,
        onPageSelect, actionHandler, pageNavigation
    )

    /**
     * Navigation-item form: kind 0, with icon, title and subtitle in payloads 1 to 3 and onClick
     * as the callback.
     */
    constructor(
        icon: ImageVector,
        title: String,
        subtitle: String,
        enabled: Boolean,
        fullscreen: Boolean,
        onClick: () -> Unit,
        flags: Int,
        changedFlags: Int
    ) : this(
        0, flags, enabled, fullscreen,
        onClick, changedFlags,
        icon, title, subtitle
    )

    /** Kind 0 draws a settings navigation item, any other kind the pager top bar. */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> QuranSettingsComponents.NavigationItem(
                payload1 as ImageVector, payload2 as String, payload3 as String,
                enabled, fullscreen,
                callback
            )
            else -> TopBar(
                flags, enabled, fullscreen,
                callback, payload1 as () -> Unit,
                payload2 as QuranActionHandler,
                payload3 as PageNavigationAction
            )
        }
    }
}
