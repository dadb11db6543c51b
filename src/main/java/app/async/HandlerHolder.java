/*
 * Mutable holder pairing an Android Handler with a payload object; both fields start null until
 * assigned.
 */
package app.async;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public Object payload;
}
