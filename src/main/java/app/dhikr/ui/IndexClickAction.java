/*
 * Click handler that boxes its fixed index and passes it to a ViewModelActionLambda, returning
 * Unit; index 4 results in callback.invoke(4).
 */
package app.dhikr.ui;

import app.audio.ViewModelActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexClickAction implements Function0 {

    public final ViewModelActionLambda callback;
    public final int index;

    public IndexClickAction(ViewModelActionLambda callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer num = index;
        callback.invoke(num);
        return Unit.INSTANCE;
    }
}
