/*
 * Cache of ImageEntry values keyed by ImageKey, bounded by a size budget, that passes each removed
 * entry's bitmap, extras and size to the bundle's secondary cache.
 */
package app.cache;

import app.lru.BoundedCache;
import app.media.DownloadProgress;

public final class BitmapLruCache extends BoundedCache {
    public final app.work2.StrongImageCache bundle;

    public BitmapLruCache(int size, app.work2.StrongImageCache bundle) {
        super(size);
        this.bundle = bundle;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // This runs for every removal, evicted or replaced, so the old entry is always copied
        // onward and the new value is ignored.
        ImageKey k = (ImageKey) key;
        ImageEntry oldV = (ImageEntry) oldValue;
        ImageEntry unused = (ImageEntry) newValue;
        ((DownloadProgress) this.bundle.secondaryCache).put(k, oldV.bitmap, oldV.extras, oldV.size);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        // An entry weighs its stored size field, not one unit.
        ImageKey unused = (ImageKey) key;
        return ((ImageEntry) value).size;
    }
}
