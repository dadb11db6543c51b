package app.more

import app.data.repository.ForwardingCollector
import app.data.repository.RepositoryFlow
import app.transform.ValuesTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

/**
 * Flow whose collection is selected by [kind]: forwarding a repository flow (0, 1),
 * running a flow block (2) or combining an array of flows (any other value).
 */
class FlowAdapter(val source: Any?, val kind: Int) : Flow<Any?> {

    /**
     * Marks a builder block with kind 2, so collection runs it through flow.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    /**
     * These casts go unchecked at runtime; a wrong source type fails when collection starts.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as RepositoryFlow).collect(ForwardingCollector(collector, 16))
            1 -> (source as RepositoryFlow).collect(ForwardingCollector(collector, 17))
            2 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> {
                // Any kind other than 0, 1 or 2 requires source to be a flow array.
                val flows = source as Array<Flow<Any?>>
                combineTransform<Any?, Any?>(*flows, transform = ValuesTransform(3, null)).collect(collector)
            }
        }
    }
}
