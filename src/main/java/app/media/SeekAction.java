/*
 * Holds a position and seeks each consumed object to it.
 */
package app.media;

public final class SeekAction implements androidx.media3.common.util.Consumer {
    public final long position;

    public SeekAction(long value) {
        this.position = value;
    }

    @Override
    public final void accept(Object obj) {
        ((SettingsPreviewComposable) obj).seekTo(this.position);
    }
}
