/*
 * Abstract sink that takes a value along with a restricted suspending continuation.
 */
package app.util.sequences;

import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

public abstract class ValueAccepter {
    public abstract void accept(Object value, RestrictedSuspendLambda continuation);
}
