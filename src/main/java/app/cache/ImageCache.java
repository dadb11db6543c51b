/*
 * Image cache contract: an eviction callback, an ImageRequest lookup by key, and trimming by an
 * int level.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCache {
    void onEntryEvicted(ImageKey imageKey, Bitmap bitmap, Map map);

    ImageRequest getImageRequest(ImageKey imageKey);

    void trimToLevel(int i);
}
