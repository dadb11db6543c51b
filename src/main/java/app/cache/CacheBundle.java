/*
 * Immutable pairing of an ImageCache with a DownloadProgress listener, both fixed when
 * constructed.
 */
package app.cache;

import app.media.DownloadProgress;

public final class CacheBundle {
    public final ImageCache cache;
    public final DownloadProgress listener;

    public CacheBundle(ImageCache cache, DownloadProgress listener) {
        this.cache = cache;
        this.listener = listener;
    }
}
