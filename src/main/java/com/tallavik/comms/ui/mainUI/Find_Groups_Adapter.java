/*
 * A list adapter for groups found by a search, with a join icon on each row for groups the user
 * does not already belong to. It keeps the same two lists as the friend search adapter. Batches go
 * into a pending list tagged by search id, a message is posted through the supplied Messenger, and
 * UIChange2LatestSearchedUser makes the pending list visible. Each row shows the group name, a
 * game or generic description with the member count, and a lock icon when the group is password
 * protected. A join click either joins at once through RzCacheService or, for a protected group,
 * posts a message carrying the group id and name so that a password can be asked for first.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.os.Bundle;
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
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback;
import com.tallavik.rzcomms.RzCommsType;

import java.util.ArrayList;

public class Find_Groups_Adapter extends BaseAdapter implements View.OnClickListener
{
    private String TAG = getClass().getSimpleName();

    /**
     * The view reads only this list. On a swap it is replaced by the pending list object, not
     * copied.
     */
    private ArrayList<RzCommsType.SearchedGroup> ml_Runtime_SearchedGroup = new ArrayList<RzCommsType.SearchedGroup>();
    /**
     * Holds the id of the search that is filling the pending list, and stays -1 until the first
     * batch arrives.
     */
    private int mLatest_SearchId = -1;
    /**
     * Holds batches that are not shown yet. It is null when nothing is waiting, such as right
     * after a swap.
     */
    private ArrayList<RzCommsType.SearchedGroup> ml_Latest_SearchedGroup = null;

    private Context mContext;
    private int mChildLayout;

    // Helper Objects
    private LayoutInflater mInflater;
    public Find_Groups_Adapter(Context context, Messenger messenger, int childLayout)
    {
        mContext = context;
        mUIMessenger = messenger;
        mChildLayout =childLayout;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private Messenger mUIMessenger;
    /**
     * Sends code 100 when the flag is true and 101 otherwise, with no data attached. Nothing is
     * sent without a Messenger.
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
                // A failed send is only logged; the groups stay in the pending list.
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts code 1000 after a group is joined without a password.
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
        // notifyDataSetChanged runs only when rows were actually removed. The pending list is not
        // touched.
        if(ml_Runtime_SearchedGroup != null && ml_Runtime_SearchedGroup.size() > 0)
        {
            ml_Runtime_SearchedGroup.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Moves the pending groups into view and resets pending to null. Nothing happens when no batch
     * is waiting.
     */
    public synchronized void UIChange2LatestSearchedUser()
    {
        if(ml_Latest_SearchedGroup != null)
        {
            ml_Runtime_SearchedGroup = ml_Latest_SearchedGroup;
            ml_Latest_SearchedGroup = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Results with the same search id are appended. A new id clears only the pending list. Every
     * call posts code 100, even when there are zero groups; a new search's first batch with zero
     * groups then shows an empty list.
     */
    public synchronized void OnSearchGroupResult(RzCommsCallback.OnSearchGroupResult inResult)
    {
        // sameSearch is read before the stored id is updated. For example, the first batch of id 7
        // sees -1 and starts empty, a later batch of id 7 matches and appends, and a batch of id 8
        // empties the pending list first.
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
                if(ml_Latest_SearchedGroup != null)
                {
                    ml_Latest_SearchedGroup.clear();
                }
            }
        }

        // The pending list is null only before the first batch or after a swap, so this is where a
        // new list is made.
        if(ml_Latest_SearchedGroup == null)
        {
            if(sameSearch)
            {
                // When the previous batch of this search is already on screen, the copy seeds the
                // new pending list with those groups, and appending keeps them. The visible list
                // object itself is not shared.
                ml_Latest_SearchedGroup = new ArrayList<RzCommsType.SearchedGroup>(ml_Runtime_SearchedGroup);
            }
            else
            {
                ml_Latest_SearchedGroup = new ArrayList<RzCommsType.SearchedGroup>();
            }
        }

        // Groups are appended in arrival order.
        for(int i = 0; i < inResult.getGroupCount(); ++i)
        {
            RzCommsType.SearchedGroup thisGroup = inResult.getGroup(i);
            ml_Latest_SearchedGroup.add(thisGroup);
        }

        notifyDataSetChanged2UIThread(true);
    }

    @Override
    public synchronized int getCount()
    {
        return ml_Runtime_SearchedGroup.size();
    }

    @Override
    public synchronized Object getItem(int position)
    {
        if ((position < 0) || (position >= ml_Runtime_SearchedGroup.size()))
        {
            return null;
        }
        else
        {
            RzCommsType.SearchedGroup thisGroup = ml_Runtime_SearchedGroup.get(position);
            return thisGroup;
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
        View SearchedGroupView = null;

        // A recycled row keeps the previous row's text and icon states, so each field below is set
        // in every case.
        if (convertView != null)
        {
            SearchedGroupView = convertView;
        }
        else
        {
            SearchedGroupView = mInflater.inflate(mChildLayout, parent, false);
        }


        if (SearchedGroupView == null)
        {
            return null;
        }

        RzCommsType.SearchedGroup thisGroup = (RzCommsType.SearchedGroup) getItem(position);
        if (thisGroup == null)
        {
            return null;
        }

        TextView groupName_tv = (TextView)SearchedGroupView.findViewById(R.id.find_groups_groupname_tv);
        groupName_tv.setText(thisGroup.getGroupName());

        TextView desc_tv = (TextView)SearchedGroupView.findViewById(R.id.find_groups_description_tv);
        // With game "Chess" and 12 members the text is "Chess   (12)". An empty game puts the
        // generic string in its place, with the same three spaces and count.
        if(TextUtils.isEmpty(thisGroup.getGame()))
        {
            String generic = SearchedGroupView.getResources().getString(R.string.find_groups_desc_generic);
            desc_tv.setText(generic + "   (" + thisGroup.getMemberCount() + ")");
        }
        else
        {
            desc_tv.setText(thisGroup.getGame() + "   (" + thisGroup.getMemberCount() + ")");
        }

        ImageView pwdProtected_iv = (ImageView)SearchedGroupView.findViewById(R.id.find_groups_protected_iv);
        // Only 0 hides the lock icon, and onClick uses the same test to decide whether a password
        // is needed.
        if(thisGroup.getPasswordProtected() == 0)
        {
            pwdProtected_iv.setVisibility(View.GONE);
        }
        else
        {
            pwdProtected_iv.setVisibility(View.VISIBLE);
        }

        // join group icon
        ImageView joinGroup_iv = (ImageView)SearchedGroupView.findViewById(R.id.find_groups_join_group_iv);
        joinGroup_iv.setOnClickListener(this);
        // One listener serves every row, so the position tag is how onClick finds the group.
        joinGroup_iv.setTag(position);
        // Membership is looked up by group id in the cached group list each time the row is drawn.
        MicroType.Group existGroup = RzCacheService.mGroups_Adapter.findGroup(thisGroup.getGroupId());
        if(existGroup != null)
        {
            // don't need to show join group button if I am already the group member
            joinGroup_iv.setVisibility(View.INVISIBLE);
        }
        else
        {
            joinGroup_iv.setVisibility(View.VISIBLE);
        }

        return SearchedGroupView;
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.find_groups_join_group_iv)
        {
            Integer position = (Integer)v.getTag();
            // getItem returns null when the visible list has shrunk since the row was drawn, and
            // the click then does nothing.
            RzCommsType.SearchedGroup thisGroup = (RzCommsType.SearchedGroup)getItem(position);
            if(thisGroup != null)
            {
                Log.e(TAG, "Join Group clicked at postion " + v.getTag());
                // The icon is hidden at once; the next redraw sets it again from the membership
                // lookup.
                v.setVisibility(View.INVISIBLE);
                if(thisGroup.getPasswordProtected() == 0)
                {
                    //join right now with null password
                    String groupId = thisGroup.getGroupId();
                    // Unprotected groups are joined with a null password, and then code 1000 is
                    // posted.
                    RzCacheService.joinGroup(mContext, groupId, null);
                    notifyHome();
                }
                else
                {
                    if(mUIMessenger != null)
                    {
                        //tell home activity to popup input dialog to get the password then try to join.
                        Message sendMsg = Message.obtain(null, 900, position, 0);

                        String groupId = thisGroup.getGroupId();
                        String groupName = thisGroup.getGroupName();

                        // getData creates the message's bundle on first use, so the puts below are
                        // stored in the message itself.
                        Bundle data = sendMsg.getData();
                        data.putString("GROUPID", groupId);
                        data.putString("GROUPNAME", groupName);

                        try
                        {
                            mUIMessenger.send(sendMsg);
                        }
                        catch (RemoteException e)
                        {
                            // A failed send is only logged, and no password prompt follows.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
