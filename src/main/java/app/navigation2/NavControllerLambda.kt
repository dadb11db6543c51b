/*
 * One callback class whose kind picks one of many unrelated actions on a receiver and an argument
 * captured at construction. Kind 0 adjusts navigation options, and kind 1 moves the controller's
 * lifecycle observer to a new owner. Kinds 3 and 9 cancel pending work, and most numeric kinds map
 * the list element at the given index through a mapper. Kind 16 closes an actor's queue and drains
 * it, and the last two kinds maintain an access-ordered cache. The second constructor fixes kind
 * 1, so its receiver is the controller and its argument the lifecycle owner.
 */
package app.navigation2

import android.os.CancellationSignal
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.actors.QueueActor
import app.cache.AccessOrderedSet
import app.cache.BoundedCache
import app.cache.CacheEntry
import app.channels.FailedResult
import app.channels.MessageChannel
import app.coroutines.CancellableTask
import app.delivery.UndeliveredMessageHandler
import app.elements.ElementMapper
import app.entries.EntryMapper
import app.handlerdispatch.HandlerDispatcher
import app.indexeditems.IndexedItemMapper
import app.items.ItemMapper
import app.navigationcompose.ComposeScreenNavigator
import app.navigationcompose.NavHostDisposeResult
import app.navigationcompose.NoOpDisposeResult
import app.runnables.ResumeRunnable
import app.util.ValueCallback

class NavControllerLambda: ValueCallback {
    private val kind: Int
    private val receiver: Any?
    private val argument: Any?

    constructor(kind: Int, argument: Any?, receiver: Any?) {
        // The parameters come in the order kind, argument, receiver. Invoke treats the receiver as
        // the target and the argument as the helper.
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    constructor(controller: NavController, owner: LifecycleOwner) {
        this.kind = 1
        this.receiver = controller
        this.argument = owner
    }

    override fun invoke(p: Any?): Any? {
        val controller = receiver
        val arg = argument
        return when (kind) {
            0 -> {
                val navOptions = p as NavOptionsBuilder
                // Zeroing both animations makes this navigation switch screens without enter or
                // exit transitions.
                navOptions.builder.enterAnim = 0
                navOptions.builder.exitAnim = 0
                arg as NavDestination
                if (arg is NavGraph) {
                    // Only pop to the start destination when none of the graph's hierarchy
                    // is the parent of the current back stack destination
                    var changingGraphs = true
                    // If the current top entry's parent is any node in the graph's hierarchy, the
                    // loop stops with changingGraphs false and no pop-up is set. An empty back
                    // stack gives a null parent that no node equals, so the pop-up is set.
                    for (node in NavDestinations.hierarchy(arg)) {
                        val backStackEntryState =
                            (controller as NavController).backQueue.lastOrNull()
                        if (node == backStackEntryState?.destination?.parent) {
                            changingGraphs = false
                            break
                        }
                    }
                    if (changingGraphs) {
                        controller as NavController
                        // Pops up to the start destination of the whole graph but keeps it,
                        // because the pop is not inclusive, and marks the popped entries' state to
                        // be saved.
                        navOptions.popUpToId = NavDestinations.findStartDestination(controller.getGraph()).id
                        navOptions.popUpToInclusive = false
                        navOptions.saveState = true
                    }
                }
                Unit
            }
            1 -> {
                controller as NavController
                val lifecycleOwner = arg as LifecycleOwner
                // Acts only when the owner changes. The same observer instance is removed from the
                // old lifecycle and then added to the new one, so it stays attached to one owner
                // at a time.
                if (lifecycleOwner != controller.lifecycleOwner) {
                    val existingLifecycleOwner = controller.lifecycleOwner
                    val existingObserver = controller.lifecycleObserver
                    if (existingLifecycleOwner != null) {
                        existingLifecycleOwner.lifecycle?.removeObserver(existingObserver)
                    }
                    controller.lifecycleOwner = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(existingObserver)
                }
                NoOpDisposeResult()
            }
            2 -> {
                NavHostDisposeResult(1, arg as State<*>, controller as ComposeScreenNavigator)
            }
            3 -> {
                (arg as CancellationSignal).cancel()
                (controller as CancellableTask).cancel(null)
                Unit
            }
            4, 6, 7 -> {
                // Each list kind reads the element at the given index of the receiver list and
                // returns what the mapper yields for it. An index out of range throws.
                val index = p as Int
                val p = (controller as kotlin.collections.ArrayList<Any?>)[index]
                (arg as ItemMapper).invoke(p)
            }
            5 -> {
                val index = p as Int
                val p = (controller as kotlin.collections.List<Any?>)[index]
                (arg as ItemMapper).invoke(p)
            }
            8 -> {
                val index = p as Int
                val p = (controller as kotlin.collections.List<Any?>)[index]
                (arg as ItemMapper).invoke(p)
            }
            9 -> {
                (arg as HandlerDispatcher).handler.removeCallbacks(controller as ResumeRunnable)
                Unit
            }
            10 -> {
                val index = p as Int
                val p = (controller as kotlin.collections.List<Any?>)[index]
                (arg as EntryMapper).invoke(p)
            }
            11 -> {
                val index = p as Int
                val p = (controller as kotlin.collections.List<Any?>)[index]
                (arg as EntryMapper).invoke(p)
            }
            12 -> {
                val index = p as Int
                val p = (controller as kotlin.collections.List<Any?>)[index]
                val g = (arg as EntryMapper).invoke(p)
                g
            }
            13 -> {
                // Unlike the other list kinds, this mapper also receives the index.
                val index = p as Int
                val p = (controller as kotlin.collections.List<Any?>)[index]
                (arg as IndexedItemMapper).invoke(index, p)
            }
            14 -> {
                val index = p as Int
                val p = (controller as java.util.ArrayList<Any?>)[index]
                (arg as EntryMapper).invoke(p)
            }
            15 -> {
                val index = p as Int
                val p = (controller as List<Any?>)[index]
                (arg as ElementMapper).invoke(p)
            }
            16 -> {
                // The completion callback runs before the queue is closed with the same cause,
                // which may be null.
                val e = p as Throwable?
                (arg as CompletionCallback).invoke(e)

                val actor = (controller as QueueActor)
                (actor.messageQueue as MessageChannel).close(e, false)

                // Hand every message still queued to the undelivered-message handler
                do {
                    var message: Any? = (actor.messageQueue as MessageChannel).tryReceive()
                    // A FailedResult counts as no message and ends the loop, just as null does.
                    if (message is FailedResult) {
                        message = null
                    }
                    if (message == null) {
                        break
                    }
                    UndeliveredMessageHandler.INSTANCE.invoke(message, e)
                } while (true)

                Unit
            }
            17 -> {
                val iterable = p as Collection<*>
                val each = (arg as AccessOrderedSet)
                val iterator = each.iterator()
                // Walks the entries in access order and evicts from the front until shouldEvict
                // returns false. Each evicted entry is removed from both the backing map and the
                // ordered set.
                while (iterator.hasNext()) {
                    val next = iterator.next() as CacheEntry
                    val lruCache = (controller as BoundedCache)

                    if (!lruCache.shouldEvict(next)) {
                        break
                    }
                    val key = next.key
                    lruCache.store.map.remove(key)
                    iterator.remove()
                    next.holder.get()
                }
                Unit
            }
            else -> {
                val newValue = p as Collection<*>
                // Moves the receiver to the end of the access order. The result is true when the
                // receiver was not already in the set.
                val remove = (arg as AccessOrderedSet).remove(controller)
                (arg as AccessOrderedSet).append(controller)
                !remove
            }
        }
    }
}
