/*
 * Takes a back stack entry, sets the shared navigated flag, and adds the entry to the controller's
 * back stack. The entry is added with the captured destination and arguments and no extra entries
 * to push.
 */
package app.navigation2

import android.os.Bundle
import app.util.ValueCallback
import kotlin.jvm.internal.Ref.BooleanRef

class NavEntryNavigateLambda(
    private val navigated: BooleanRef,
    private val controller: NavController,
    private val destination: NavDestination,
    private val args: Bundle?
) : ValueCallback {
    override fun invoke(p: Any?): Any? {
        val entry = p as NavBackStackEntry
        navigated.element = true
        controller.addEntryToBackStack(destination, args, entry, emptyList())
        return Unit
    }
}
