/*
 * A list adapter for users found by a search, with an add-friend icon on each row for users not
 * already in the friend list. Search batches arrive through OnSearchUserResult and collect in a
 * pending list, while getCount, getItem and getView read only the visible list. After each batch a
 * message is posted to the supplied Messenger, and the pending list becomes visible only when
 * UIChange2LatestSearchedUser is called. The methods that touch the lists are synchronized on the
 * adapter, so a batch and a row draw never use them at the same moment. Clicking the icon asks
 * RzCacheService to add the friend and posts a further message.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback;
import com.tallavik.rzcomms.RzCommsType;

import java.util.ArrayList;

public class Find_Friends_Adapter extends BaseAdapter implements View.OnClickListener
{
    private String TAG = getClass().getSimpleName();

    /**
     * This is the list the view draws from. On a swap it is replaced by the pending list object,
     * not copied.
     */
    private ArrayList<RzCommsType.SearchedUser> ml_Runtime_SearchedUser = new ArrayList<RzCommsType.SearchedUser>();
    /**
     * Holds the id of the search that is filling the pending list, and stays -1 until the first
     * batch arrives.
     */
    private int mLatest_SearchId = -1;
    /**
     * Holds results that are not shown yet. It is null when nothing is waiting, for example right
     * after a swap.
     */
    private ArrayList<RzCommsType.SearchedUser> ml_Latest_SearchedUser = null;

    private Context mContext;
    private int mChildLayout;

    // Helper Objects
    private LayoutInflater mInflater;

    public Find_Friends_Adapter(Context context, Messenger messenger, int childLayout)
    {
        mContext = context;
        mUIMessenger = messenger;
        mChildLayout =childLayout;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private Messenger mUIMessenger;
    /**
     * Sends code 100 when the flag is true and 101 when it is false, and only the code goes with
     * the message. Without a Messenger nothing is sent.
     */
    public synchronized void notifyDataSetChanged2UIThread(boolean change2LatestSearchedUser)
    {
        if(mUIMessenger != null)
        {
            Message sendMsg;
            if(change2LatestSearchedUser)
            {
                sendMsg = Message.obtain(null, 100, 0, 0);
            }
            else
            {
                sendMsg = Message.obtain(null, 101, 0, 0);
            }

            try
            {
                mUIMessenger.send(sendMsg);
            }
            catch (RemoteException e)
            {
                // A failed send is only logged; the batch stays in the pending list.
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts code 1000 after an add-friend click, and does nothing when there is no Messenger.
     */
    public synchronized void notifyHome()
    {
        if(mUIMessenger != null)
        {
            Message sendMsg = Message.obtain(null, 1000, 0, 0);

            try
            {
                mUIMessenger.send(sendMsg);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }

    public synchronized void clear()
    {
        // notifyDataSetChanged runs only when rows were actually removed. The pending list is left
        // untouched.
        if(ml_Runtime_SearchedUser != null && ml_Runtime_SearchedUser.size() > 0)
        {
            ml_Runtime_SearchedUser.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Makes the pending list the visible one and resets pending to null, so the next batch of the
     * same search starts from a copy of what is shown. Nothing happens when no batch is waiting.
     */
    public synchronized void UIChange2LatestSearchedUser()
    {
        if(ml_Latest_SearchedUser != null)
        {
            ml_Runtime_SearchedUser =ml_Latest_SearchedUser;
            ml_Latest_SearchedUser = null;
            notifyDataSetChanged();
        }
    }

    public synchronized void OnSearchUserResult(RzCommsCallback.OnSearchUserResult inResult)
    {
        // sameSearch is read before mLatest_SearchId changes. For example, the first batch of id 5
        // sees -1, so sameSearch is false. A later batch of id 5 sees 5 and is appended. A batch
        // of id 6 clears the pending list and starts fresh.
        int inSearchId = inResult.getSearchId();
        boolean sameSearch = (mLatest_SearchId == inSearchId);

        if(mLatest_SearchId == -1)
        {
            // 1st result
            mLatest_SearchId = inSearchId;
        }
        else
        {
            if(mLatest_SearchId != inSearchId)
            {
                // New Search
                mLatest_SearchId = inSearchId;
                if(ml_Latest_SearchedUser != null)
                {
                    ml_Latest_SearchedUser.clear();
                }
            }
        }

        // The pending list is null only before the first batch or after a swap. After a new search
        // id it was cleared above instead, so it is reused while empty.
        if(ml_Latest_SearchedUser == null)
        {
            ml_Latest_SearchedUser = new ArrayList<RzCommsType.SearchedUser>();
            if(sameSearch)
            {
                // Earlier parts of this search are already shown, so they are kept.
                ml_Latest_SearchedUser.addAll(ml_Runtime_SearchedUser);
            }
        }

        // Users are appended in arrival order, after any entries that were kept or already
        // pending.
        for(int i = 0; i < inResult.getUserCount(); ++i)
        {
            RzCommsType.SearchedUser thisUser = inResult.getUser(i);
            ml_Latest_SearchedUser.add(thisUser);
        }

        // The message is posted even for a batch with zero users.
        notifyDataSetChanged2UIThread(true);
    }

    @Override
    public synchronized int getCount()
    {
        return ml_Runtime_SearchedUser.size();
    }

    @Override
    public synchronized Object getItem(int position)
    {
        if ((position < 0) || (position >= ml_Runtime_SearchedUser.size()))
        {
            return null;
        }
        else
        {
            RzCommsType.SearchedUser thisUser = ml_Runtime_SearchedUser.get(position);
            return thisUser;
        }
    }

    @Override
    public synchronized long getItemId(int position)
    {
        // Ids are row positions, so they change whenever a swap replaces the list.
        return (long) position;
    }

    @Override
    public synchronized View getView(int position, View convertView, ViewGroup parent)
    {
        View SearchedUserView = null;

        // A recycled row still carries the previous row's text and visibility, so every branch
        // below sets both states explicitly.
        if (convertView != null)
        {
            SearchedUserView = convertView;
        }
        else
        {
            SearchedUserView = mInflater.inflate(mChildLayout, parent, false);
        }


        if (SearchedUserView == null)
        {
            return null;
        }

        RzCommsType.SearchedUser thisUser = (RzCommsType.SearchedUser) getItem(position);
        if (thisUser == null)
        {
            return null;
        }

        //nick name
        TextView nickName_tv = (TextView)SearchedUserView.findViewById(R.id.find_friends_nickname_tv);
        nickName_tv.setText(thisUser.getNickName());

        // display id and name
        if(TextUtils.isEmpty(thisUser.getName()) && TextUtils.isEmpty(thisUser.getRazerDisplayId()))
        {
            // The whole name row is removed when both the name and the display id are empty.
            LinearLayout name_layout = (LinearLayout)SearchedUserView.findViewById(R.id.find_friends_name_layout);
            name_layout.setVisibility(View.GONE);
        }
        else
        {
            // The display id comes first, with two spaces before the name: id "ab12" and name
            // "Bob" give "ab12  Bob". An empty display id shows the name alone.
            String name2show = thisUser.getRazerDisplayId();
            if(TextUtils.isEmpty(name2show))
            {
                name2show = thisUser.getName();
            }
            else
            {
                name2show += "  " + thisUser.getName();
            }
            TextView name_tv = (TextView)SearchedUserView.findViewById(R.id.find_friends_name_tv);
            name_tv.setText(name2show);
            LinearLayout name_layout = (LinearLayout)SearchedUserView.findViewById(R.id.find_friends_name_layout);
            name_layout.setVisibility(View.VISIBLE);
        }

        //blocked flag
        ImageView blocked_iv = (ImageView)SearchedUserView.findViewById(R.id.find_friends_blocked_iv);
        // Only 0 hides the blocked icon; any other value shows it.
        if(thisUser.getBlocked() == 0)
        {
            blocked_iv.setVisibility(View.GONE);
        }
        else
        {
            blocked_iv.setVisibility(View.VISIBLE);
        }

        // add friend icon
        int[] blocked = {0};
        // A one-element array is passed so the call can write a value back, but only the boolean
        // result decides the icon here.
        boolean isMyFriend = RzCacheService.mFriends_Adapter.isMyFriend(thisUser.getUserId(), blocked);
        ImageView addFriend_iv = (ImageView)SearchedUserView.findViewById(R.id.find_friends_add_friend_iv);
        addFriend_iv.setOnClickListener(this);
        // One listener serves every row, so the position tag is how onClick finds the user.
        addFriend_iv.setTag(position);
        if(isMyFriend)
        {
            addFriend_iv.setVisibility(View.INVISIBLE);
        }
        else
        {
            addFriend_iv.setVisibility(View.VISIBLE);
        }

        return SearchedUserView;
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.find_friends_add_friend_iv)
        {
            Integer position = (Integer)v.getTag();
            // getItem returns null when the visible list has shrunk since this row was drawn, and
            // the click then does nothing.
            RzCommsType.SearchedUser thisUser = (RzCommsType.SearchedUser)getItem(position);
            if(thisUser != null)
            {
                // The icon is hidden at once; the next redraw sets its visibility again from the
                // friend list.
                v.setVisibility(View.INVISIBLE);
                if(RzCacheService.mFriends_Adapter != null)
                {
                    // Only exactly 1 triggers the unblock, and it is sent before the add request.
                    if(thisUser.getBlocked() == 1)
                    {
                        //unblock thisUser
                        RzCacheService.unBlockFriend(mContext, thisUser.getUserId());
                    }
                    RzCacheService.mFriends_Adapter.addFriend(thisUser.getUserId(), thisUser.getNickName());
                }
                // Posts code 1000 to the Messenger once the request has been handed off.
                notifyHome();
                Log.e(TAG, "add friend clicked at postion " + v.getTag());
            }
        }
    }
}
