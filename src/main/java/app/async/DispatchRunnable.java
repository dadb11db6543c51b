/*
 * Runnable that forwards one lifecycle notification to a RowUpdate, with kind picking which: 0
 * calls notifyStarted, 1 calls notifyCompleted, and any other value calls notifyCanceled. Each
 * call passes the index and target read from the MapBuilder request when run executes, plus the
 * stored callback and layoutDirection.
 */
package app.async;

import app.dispatch.MapBuilder;

public final class DispatchRunnable implements Runnable {

    /**
     * Fixed at construction; every value other than 0 and 1 falls to the cancel branch, so 2 and
     * -1 behave alike.
     */
    public final int kind;

    /**
     * Declared as Object, but the constructor only accepts a RowUpdate, so the casts in run always
     * hold.
     */
    public final Object coroutine;
    public final MapBuilder request;
    public final DisplayMode2 callback;
    public final BackButtonContent layoutDirection;

    public DispatchRunnable(MapBuilder request, RowUpdate coroutine, DisplayMode2 callback, BackButtonContent layoutDirection, int kind) {
        this.kind = kind;
        this.coroutine = coroutine;
        this.request = request;
        this.callback = callback;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // request.target must be an UpdateTarget or this cast throws ClassCastException.
                UpdateTarget target = (UpdateTarget) request.target;
                int index = request.index;

                ((RowUpdate) coroutine).notifyStarted(index, target, callback, layoutDirection);
                return;
            }
            case 1: {
                UpdateTarget layout = (UpdateTarget) this.request.target;
                int index = this.request.index;
                DisplayMode2 displayMode = this.callback;
                ((RowUpdate) this.coroutine).notifyCompleted(index, layout, displayMode, this.layoutDirection);
                return;
            }
            default: {
                UpdateTarget layout2 = (UpdateTarget) this.request.target;
                int index = this.request.index;
                DisplayMode2 displayMode2 = this.callback;
                ((RowUpdate) this.coroutine).notifyCanceled(index, layout2, displayMode2, this.layoutDirection);
                return;
            }
        }
    }
}
