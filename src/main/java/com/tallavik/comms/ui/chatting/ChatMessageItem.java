/*
 * Wraps one ItemDetail message for display with its sender's name and avatar, chooses left or
 * right alignment, and splits createdAt into calendar fields in the default time zone so messages
 * can be grouped by day through matchesDate.
 */
package com.tallavik.comms.ui.chatting;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tallavik.comms.proto.ItemDetail;

import java.util.Calendar;
import java.util.Locale;

public final class ChatMessageItem implements ChatItem
{
    final ChatMessageAdapter owner;
    public ItemDetail message;
    public MessageType alignment;
    public String senderName;
    public Bitmap senderAvatar;
    public int year, month, day, hour, minute;
    public String monthName;

    ChatMessageItem(ChatMessageAdapter owner, ItemDetail message, String senderName, Bitmap senderAvatar) {

        this.owner = owner;
        this.message = message;

        // An empty or null key gives RIGHT_TEXT, any other key LEFT_TEXT.
        if (TextUtils.isEmpty(this.message.key))
            this.alignment = MessageType.RIGHT_TEXT;
        else
            this.alignment = MessageType.LEFT_TEXT;

        this.senderName = senderName;
        this.senderAvatar = senderAvatar;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(message.createdAt);
        day = cal.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, so matchesDate expects January as 0.
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // The month name is always English, whatever the device locale.
        monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }

    public final boolean matchesDate(int d, int m, int y) {
        return (day == d) && (month == m) && (year == y);
    }
}
