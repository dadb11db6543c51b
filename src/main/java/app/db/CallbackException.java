/*
 * Unchecked exception carrying an int callbackName with the failure it wraps; getCause returns the
 * stored cause, the same one handed to super.
 */
package app.db;

public final class CallbackException extends RuntimeException {

    public final int callbackName;
    public final Throwable cause;

    public CallbackException(int callbackName, Throwable cause) {
        super(cause);
        this.callbackName = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
