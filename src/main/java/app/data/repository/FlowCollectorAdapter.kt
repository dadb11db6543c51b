@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.domain.model.QuranReadingProgress
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collector used by several flow operators; [kind] selects what [emit] does with each value.
 * [target] is usually the downstream collector, [argument] the operator's extra state.
 */
internal class FlowCollectorAdapter(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : FlowCollector<Any?> {

    /** Operators that hand over their state first, such as drop's counter or takeWhile's predicate. */
    constructor(argument: Any?, downstream: FlowCollector<Any?>, kind: Int) :
            this(kind, downstream, argument)

    /** first: capture the first matching value and stop collection via [AbortFlowException]. */
    constructor(predicate: suspend (Any?) -> Boolean, box: Ref.ObjectRef<Any?>) :
            this(3, predicate, box)

    /**
     * The meaning of target and argument depends on kind, so each branch casts them to the types
     * its operator passes in.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Stored preferences to reading progress, with the default when missing or unreadable.
                val repository = argument as QuranRepository
                val d = target as FlowCollector<QuranReadingProgress?>
                val raw = (value as Preferences)[QuranRepository.readingProgressKey]
                val progress = if (raw != null) {
                    (try {
                        repository.json.decodeFromString(QuranReadingProgress.serializer(), raw)
                    } catch (error: Exception) {
                        // Undecodable JSON falls back to the default, as does a decoded null, so
                        // downstream always receives a value.
                        repository.readingProgress()
                    }) ?: repository.readingProgress()
                } else {
                    repository.readingProgress()
                }
                d.emit(progress)
            }
            1 -> {
                val counter = argument as Ref.IntRef
                // Values are discarded while the counter is below 1, and each discarded value
                // increments it. With a counter starting at 0, only the first value is dropped.
                if (counter.element >= 1) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    counter.element += 1
                }
            }
            2 -> {
                val predicate = argument as suspend (Any?) -> Boolean
                // The first value failing the predicate ends collection. This adapter is the
                // exception's owner so the operator can tell its own abort from others.
                if (predicate(value)) (target as FlowCollector<Any?>).emit(value) else throw AbortFlowException(this)
            }
            3 -> {
                val predicate = target as suspend (Any?) -> Boolean
                val box = argument as Ref.ObjectRef<Any?>
                if (predicate(value)) {
                    // The match is stored before throwing, so the caller can read it from box
                    // after catching the abort.
                    box.element = value
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // Each constraint state change is forwarded together with the WorkSpec this
                // adapter was built for.
                val state = value as ConstraintsState
                val workSpec = argument as WorkSpec
                (target as OnConstraintsStateChangedListener).onConstraintsStateChanged(workSpec, state)
            }
        }
    }
}
