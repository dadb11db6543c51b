package continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Continuation that is intercepted through the [ContinuationInterceptor]
 * found in its context.
 */
abstract class ContinuationImpl(
    private val _context: CoroutineContext?,
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion?.context, completion)

    /**
     * Throws when built with a null completion and no explicit context.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Returns this continuation as wrapped by the context's interceptor,
     * caching the result after the first call.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this)
                ?: this)
            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing to release if interception never ran, or if no interceptor was found and the
        // cached value is this continuation itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
