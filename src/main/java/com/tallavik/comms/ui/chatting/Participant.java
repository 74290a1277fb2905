/*
 * Holds one chat member's display name and avatar; ChatThread creates these and updates them in
 * place during refresh.
 */
package com.tallavik.comms.ui.chatting;

import android.graphics.Bitmap;

public final class Participant
{
    final ChatMessageAdapter owner;
    public String name;
    public Bitmap avatar;

    public Participant(ChatMessageAdapter owner, String name, Bitmap avatar)
    {
        this.owner = owner;
        this.name = name;
        this.avatar = avatar;
    }
}
