package com.tallavik.comms.services;

import android.os.HandlerThread;

/**
 * A named looper thread of RzCacheService: one runs the engine callbacks (IncomingHandler), the
 * other the API requests (CacheMessageHandler).
 */
final class CacheServiceThread extends HandlerThread {
    CacheServiceThread(RzCacheService service, String name) {
        super(name);
    }
}
