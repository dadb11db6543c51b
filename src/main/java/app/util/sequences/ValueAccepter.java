package app.util.sequences;

import continuation.LambdaImpl;

public abstract class ValueAccepter {
    /**
     * Implementations receive each value together with the caller's continuation.
     */
    public abstract void accept(Object value, LambdaImpl continuation);
}
