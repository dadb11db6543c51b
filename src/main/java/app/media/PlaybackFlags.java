/*
 * Sets the builder's field s to 1.
 */
package app.media;

public abstract class PlaybackFlags {
    public static void activate(androidx.core.app.NotificationCompat.Builder builder) {
        builder.s = 1;
    }
}
