/*
 * Base for lambda objects that carry a completion and report their arity.
 */
package continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaImpl(override val arity: Int, completion: Continuation<Any?>?) :
    LambdaBase(completion), FunctionBase<Any?> {
    /**
     * A null completion renders as a lambda through Reflection; otherwise the superclass's
     * continuation string is used.
     */
    override fun toString(): String = if (completion == null)
        Reflection.renderLambdaToString(this) // this is lambda
    else
        super.toString() // this is continuation
}
