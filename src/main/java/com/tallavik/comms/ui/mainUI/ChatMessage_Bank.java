/*
 * Keeps the cache path passed to its constructor in a private field.
 */
package com.tallavik.comms.ui.mainUI;

public class ChatMessage_Bank {

    private String TAG = this.getClass().getSimpleName();

    private String mCachePath;

    public ChatMessage_Bank(String cache_path) {
        mCachePath = cache_path;
    }

}
