/*
 * Builds a no-argument click callback that passes the captured adhan image's path to the captured
 * AdhanClockSettingsAction and returns Unit.
 */
package app.ui.settings;

import app.data.remote.AdhanClockImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionCallback implements Function0 {
    public final int kind;
    public final AdhanClockSettingsAction handler;
    public final AdhanClockImage adhan;

    public SelectionCallback(AdhanClockSettingsAction clickHandler, AdhanClockImage adhanClockImage, int i) {
        this.kind = i;
        this.handler = clickHandler;
        this.adhan = adhanClockImage;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AdhanClockSettingsAction clickHandler = this.handler;
                AdhanClockImage adhanClockImage = this.adhan;
                // getPath is read when the callback fires, not at construction, so the handler
                // receives the path the same AdhanClockImage object holds at click time.
                clickHandler.invoke(adhanClockImage.getPath());
                return unit;
            default:
                AdhanClockSettingsAction clickHandler2 = this.handler;
                AdhanClockImage adhanClockImage2 = this.adhan;
                clickHandler2.invoke(adhanClockImage2.getPath());
                return unit;
        }
    }
}
