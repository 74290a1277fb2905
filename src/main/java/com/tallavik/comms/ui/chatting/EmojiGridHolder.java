/*
 * Holds a category grid cell's image view and the adapter that built it.
 */
package com.tallavik.comms.ui.chatting;

import android.widget.ImageView;

public final class EmojiGridHolder
{
    ImageView image;
    final EmojiGridAdapter adapter;

    public EmojiGridHolder(EmojiGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
