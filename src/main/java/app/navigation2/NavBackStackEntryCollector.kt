/*
 * Runs one of two callbacks chosen by kind. Kind 0 receives a restored back stack entry. It sets a
 * shared flag and re-adds the entry to the controller's back stack, together with the restored
 * entries between a shared cursor and that entry. Kind 1 registers a result contract with a
 * registry under a key, stores the handle in a holder, and returns a dispose result tied to that
 * holder.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.compose.StateCallback
import app.contract.ResultContract
import app.result.ResultRegistry
import app.resultlauncher.LauncherDisposeResult
import app.resultlauncher.LauncherHolder
import app.util.ValueCallback
import java.io.Serializable
import kotlin.jvm.internal.Ref

class NavBackStackEntryCollector(
    private val state: Any?,
    private val list: Any?,
    private val route: Serializable?,
    private val owner: Any?,
    private val stateHolder: Any?,
    private val kind: Int
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = value as NavBackStackEntry
                (state as Ref.BooleanRef).element = true
                val stack = list as kotlin.collections.ArrayList<NavBackStackEntry>
                var push = emptyList<NavBackStackEntry>()

                // Entries after the last navigated index up to this one are restored together with it
                val popUpToIndex = stack.indexOf(entry)
                // An entry that is not in the list is added alone with an empty push list, and the
                // cursor is left unchanged.
                if (popUpToIndex != -1) {
                    val ref = route as Ref.IntRef
                    // Example: with the cursor at 1 and the entry at index 3, entries 1 to 3 are
                    // pushed and the cursor moves to 4. The next restored entry then starts after
                    // them.
                    push = stack.subList(ref.element, popUpToIndex + 1)
                    ref.element = popUpToIndex + 1
                }

                val controller = (owner as NavController)
                controller.addEntryToBackStack(
                    entry.destination, stateHolder as Bundle?, entry, push
                )
            }
            else -> {
                val scope = value as DisposableEffectScope
                val observer = StateCallback(stateHolder as State<*>, 26)
                val handle = (list as ResultRegistry).register(route as String, owner as ResultContract, observer)
                (state as LauncherHolder).launcher = handle
                return LauncherDisposeResult(state, 0)
            }
        }
        return Unit
    }
}
