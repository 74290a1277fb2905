/*
 * Holds a recent-emoji cell's image view and its adapter, so recycled cells can skip the view
 * lookup.
 */
package com.tallavik.comms.ui.chatting;

import android.widget.ImageView;

public final class RecentEmojiHolder
{
    ImageView image;
    final RecentEmojiAdapter adapter;

    public RecentEmojiHolder(RecentEmojiAdapter adapter)
    {
        this.adapter = adapter;
    }
}
