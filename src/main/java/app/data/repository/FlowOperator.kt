/*
 * Applies one of several intermediate operators to an upstream flow, with kind choosing the
 * branch. Kind 0 turns stored preferences into reading progress through FlowCollectorAdapter, kind
 * 1 passes values through StateCollector, kind 2 emits while a predicate holds, and any other kind
 * combines an array of flows through a transform. Nothing runs until collect is called, and each
 * collect builds fresh adapter state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.repository

import app.ui.dashboard.StateCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Wraps a [Flow] with one of the supported intermediate operators. */
internal class FlowOperator(
    private val kind: Int,
    private val upstream: Any,
    private val argument: Any?
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val adapter = FlowCollectorAdapter(0, collector, argument)
                (upstream as Flow<Any?>).collect(adapter)
            }
            1 -> {
                val dropped = Ref.BooleanRef()
                val adapter = StateCollector(dropped, collector, argument as Z4.P_2<Any?>)
                val upstreamFlow: Flow<Any?> = upstream as Flow<Any?>
                upstreamFlow.collect(adapter)
            }
            2 -> {
                val adapter = FlowCollectorAdapter(argument, collector, 2)
                try {
                    (upstream as Flow<Any?>).collect(adapter)
                } catch (thrown: AbortFlowException) {
                    // The adapter aborts with itself as owner once its predicate fails. Only that
                    // abort ends collection quietly; an abort from any other collector is
                    // rethrown.
                    if (thrown.owner !== adapter) throw thrown
                }
            }
            else -> {
                val sources = upstream as Array<Flow<Any?>>
                val transform = argument as suspend (Array<Any?>) -> Any?
                combine(*sources) { args -> transform(args) }.collect(collector)
            }
        }
    }
}
