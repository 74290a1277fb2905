/*
 * Backs a checkable friend list for the add-friends screen. It reads entries straight from the
 * owner's friendsList, so the count and the rows always reflect that list at the moment they are
 * asked for. getView fills each recycled row with an avatar, an online-state colour, the nickname,
 * an optional "playing" line and a checkbox. The checkbox's tag holds the row position, and
 * onClick uses it to write the checked state back into the entry's sectionIndex, where 0 means
 * unselected and 1 means selected. getView then reads that same field to tick the box.
 */
package com.tallavik.comms.ui.chatting;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.FriendEntryData;

public final class AddFriendsAdapter
    extends BaseAdapter
    implements View.OnClickListener
{
    /**
     * Owner whose friendsList is the live data source; this adapter keeps no copy of it.
     */
    final Add_Friends owner;
    public Context context;
    private LayoutInflater inflater;
    private int layoutId;

    public AddFriendsAdapter(Add_Friends owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
        this.layoutId = R.layout.add_friends_child_item;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return this.owner.friendsList.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // An out-of-range position gives null rather than throwing. getView and onClick both treat
        // null as nothing to bind or update.
        if (position >= 0 && position < this.owner.friendsList.size())
        {
            return this.owner.friendsList.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final long getItemId(int position)
    {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Rows are recycled, so every view below is set on each call; anything left unset would
        // keep the previous row's value.
        if (convertView == null)
        {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }
        if (convertView == null)
        {
            return null;
        }
        FriendEntryData friendEntryData = (FriendEntryData) getItem(position);
        if (friendEntryData == null)
        {
            return null;
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.add_friends_avatar_iv);
        // When the cache returns no bitmap, the row falls back to the default single-user icon.
        Bitmap avatarBm = RzCacheService.loadBitmap(friendEntryData.friend.userProfile.avatar);
        if (avatarBm != null)
        {
            iv.setImageBitmap(avatarBm);
        }
        else
        {
            iv.setImageResource(R.drawable.ic_action_defsingle);
        }
        iv = (ImageView) convertView.findViewById(R.id.add_friends_online_state_iv);
        // -1 marks that no status colour was chosen. Only the default branch leaves it unchanged,
        // and then the game line keeps its layout colour.
        int textColor = -1;
        // sortIndex selects the status colour. For example, 2 and 3 both give the away colour,
        // while 9, -1 and 0 all give offline.
        switch (friendEntryData.sortIndex)
        {
            case -1:
            case 0:
                // offline
                textColor = convertView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
                iv.setBackgroundColor(textColor);
                break;
            case 1:
                // Online and available
                textColor = convertView.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
                iv.setBackgroundColor(textColor);
                break;
            case 2:
            case 3:
                // Away
                textColor = convertView.getResources().getColor(R.color.ONLINESTATUS_AWAY);
                iv.setBackgroundColor(textColor);
                break;
            case 4:
                // Online and busy
                textColor = convertView.getResources().getColor(R.color.ONLINESTATUS_BUSY);
                iv.setBackgroundColor(textColor);
                break;
            case 9:
                // offline
                textColor = convertView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
                iv.setBackgroundColor(textColor);
                break;
            default:
                // unknown state: shown as offline, game text keeps its default color
                iv.setBackgroundColor(convertView.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
                break;
        }

        TextView tv = (TextView) convertView.findViewById(R.id.add_friends_nickname_tv);
        tv.setText(friendEntryData.friend.userProfile.nickName);

        // The entry's avatar field supplies the game text. An empty or null value hides the whole
        // game row.
        String gameName = friendEntryData.avatar;
        if (TextUtils.isEmpty(gameName))
        {
            LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.add_friends_game_layout);
            layout.setVisibility(View.GONE);
        }
        else
        {
            // Example: a playing string of "Playing" and a game of "Chess" display "Playing
            // Chess", tinted with the status colour picked above.
            String playingString = convertView.getResources().getString(R.string.playing);
            StringBuilder sb = new StringBuilder(playingString);
            sb.append(" ");
            sb.append(gameName);
            tv = (TextView) convertView.findViewById(R.id.add_friends_game);
            if (textColor != -1)
            {
                tv.setTextColor(textColor);
            }
            tv.setText(sb.toString());
            LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.add_friends_game_layout);
            layout.setVisibility(View.VISIBLE);
        }

        CheckBox cb = (CheckBox) convertView.findViewById(R.id.add_friends_cb);
        // Any sectionIndex other than 0 shows as checked, so the box mirrors the value onClick
        // stored.
        if (friendEntryData.sectionIndex == 0)
        {
            cb.setChecked(false);
        }
        else
        {
            cb.setChecked(true);
        }
        cb.setOnClickListener(this);
        // The position is tagged again on each bind because a recycled checkbox may have belonged
        // to another row.
        cb.setTag(Integer.valueOf(position));
        return convertView;
    }

    @Override
    public final void onClick(View v)
    {
        // A CompoundButton has already toggled when its click listener runs, so isChecked is the
        // new state and is stored as is: 1 when checked, 0 when unchecked.
        if (v.getId() == R.id.add_friends_cb)
        {
            // This is the position tagged in getView. The entry is looked up again, so a position
            // past the current list end gives null and is skipped.
            Integer pos = (Integer) v.getTag();
            if (v instanceof CheckBox)
            {
                CheckBox cb = (CheckBox) v;
                FriendEntryData tmp;
                if (cb.isChecked())
                {
                    tmp = (FriendEntryData) getItem(pos.intValue());
                    if (tmp != null)
                    {
                        tmp.sectionIndex = 1;
                    }
                }
                else
                {
                    tmp = (FriendEntryData) getItem(pos.intValue());
                    if (tmp != null)
                    {
                        tmp.sectionIndex = 0;
                    }
                }
            }
        }
    }
}
