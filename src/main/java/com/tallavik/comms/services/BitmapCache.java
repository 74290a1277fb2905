package com.tallavik.comms.services;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded avatars in memory, keyed by their file name or path. The least recently used ones are
 * dropped once the bitmaps take more than an eighth of the heap.
 */
final class BitmapCache extends LruCache<String, Bitmap> {

    BitmapCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    Bitmap getFromMemory(String key) {
        return get(key);
    }
}
