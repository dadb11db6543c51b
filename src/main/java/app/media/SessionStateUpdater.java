/*
 * Writes a state into the player core and notifies listeners. As an event, it reports the state
 * through onStateChanged.
 */
package app.media;

public final class SessionStateUpdater implements androidx.media3.common.util.Consumer, androidx.media3.common.util.ListenerSet.Event {
    public final player.BottomSheetButtonContent state;

    public SessionStateUpdater(player.BottomSheetButtonContent state) {
        this.state = state;
    }

    @Override
    public void accept(Object obj) {
        SettingsPreviewComposable settingsPreviewComposable = (SettingsPreviewComposable) obj;
        player.BottomSheetButtonContent state = this.state;
        // The readiness and thread checks happen before the core is touched.
        settingsPreviewComposable.ensureReady();
        engine.PlayerCore core = (engine.PlayerCore) settingsPreviewComposable.player;
        core.checkThread();
        // Only notify listeners when the state actually changes.
        if (!state.equals(core.state)) {
            core.state = state;
            engine.PlayerEvent event = new engine.PlayerEvent(core, 1);
            // Listeners get event 15, built around the core after the new state is stored.
            core.listeners.sendEvent(15, event);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((player.PlayerListener) obj).onStateChanged(this.state);
    }
}
