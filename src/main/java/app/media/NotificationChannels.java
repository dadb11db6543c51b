/*
 * Creates a low-importance notification channel, turning badges off when the SDK level is 27 or
 * lower.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {
    public static void createChannel(NotificationManager manager, String id, String name) {
        int importance = 2;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        if (androidx.media3.common.util.Util.SDK_INT <= 27) {
            channel.setShowBadge(false);
        }
        manager.createNotificationChannel(channel);
    }
}
