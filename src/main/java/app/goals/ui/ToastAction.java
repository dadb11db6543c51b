/*
 * A single Function0 whose behaviour is chosen by dispatchKind. Kinds 0 to 4 show a short Toast on
 * the captured Context and return Unit. Any other kind reads a JuzProgress and returns its
 * completion as a fraction. The type of the captured object must match the kind, since each branch
 * casts it.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function0;
import app.quran.JuzProgress;
import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;

public final class ToastAction implements Function0 {

    // Captured context, or the progress item for the default case
    public final Object capture;
    /**
     * Kinds 0 through 3 show the quick-complete message, kind 4 shows the verse-notes message, and
     * every other value takes the progress branch.
     */
    public final int dispatchKind;

    public ToastAction(Object capture, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.capture = capture;
    }

    @Override
    public Object invoke() {
        switch (dispatchKind) {
            case 0:
                // If a progress item was captured with a kind from 0 to 4, this cast throws
                // ClassCastException.
                Context context1 = (Context) capture;
                Toast.makeText(
                        context1,
                        "Quick complete from planner coming soon",
                        Toast.LENGTH_SHORT
                ).show();
                return Unit.INSTANCE;

            case 1:
                Context context2 = (Context) capture;
                Toast.makeText(
                        context2,
                        "Quick complete from planner coming soon",
                        Toast.LENGTH_SHORT
                ).show();
                return Unit.INSTANCE;

            case 2:
                Context context3 = (Context) capture;
                Toast.makeText(
                        context3,
                        "Quick complete from planner coming soon",
                        Toast.LENGTH_SHORT
                ).show();
                return Unit.INSTANCE;

            case 3:
                Context context4 = (Context) capture;
                Toast.makeText(
                        context4,
                        "Quick complete from planner coming soon",
                        Toast.LENGTH_SHORT
                ).show();
                return Unit.INSTANCE;

            case 4:
                Context context5 = (Context) capture;
                Toast.makeText(
                        context5,
                        "Verse notes coming soon",
                        Toast.LENGTH_SHORT
                ).show();
                return Unit.INSTANCE;

            // For example, a percentage of 45 gives 45 / 100.0F = 0.45f. The result is returned
            // boxed as a Float rather than as Unit.
            default:
                // Progress as a fraction of 100
                return ((JuzProgress) capture).percentage / 100.0F;
        }
    }
}
