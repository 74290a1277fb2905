package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.tallavik.comms.R;
import com.tallavik.comms.app.commsApp;
import com.tallavik.comms.controls.rzExpListView;
import com.tallavik.comms.controls.rzExpListView_GroupView;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.receivers.MainReceiver;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback;
import com.tallavik.rzcomms.RzCommsType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

/**
 * Implements the drop and remove listeners of rzExpListView so that dragging a group or friend row
 * rearranges ml_view_friends. Most methods are synchronized on the adapter, so the data callbacks
 * and the widget's calls into the getters run one at a time.
 */
public class Friends_Adapter extends BaseExpandableListAdapter implements
        rzExpListView.RemoveListener,
        rzExpListView.DropListener {

    private String TAG = getClass().getSimpleName();
    private Context mContext;
    public LayoutInflater mInflater;
    /**
     * Directory holding friends.bin, friendsgroup.bin and friendingroups.bin; load reads and
     * save2file writes them by appending those file names to this path.
     */
    private String mCachePath;
    /**
     * Target of the numbered messages sent by notifyDataSetChanged2UIThread; set by attachContext
     * and cleared by detachContext, and while it is null those messages are dropped.
     */
    private Messenger mUIMessenger;
    /**
     * Own record of registered observers, kept beside the base class's list so unregisterAll can
     * detach each of them; it is guarded by its own lock rather than the adapter's.
     */
    ArrayList<DataSetObserver> mDataSetObservables = new ArrayList<>();
    /**
     * Stored friend roster: one Friend per user with its parsed description, the description's
     * byte length and hash, and the pending action and action state. Only load assigns it, and
     * rows in the datasets keep references to its Friend objects.
     */
    private MicroType.Friends mfriendList;
    /**
     * Each of the three changed flags is set when its list is edited and cleared by save2file
     * after that list is written, or by load after reading; save2file writes only the lists whose
     * flag is set.
     */
    private boolean mbfriendListChanged = false;
    /**
     * Known group names with their stored state codes; addDefaultGroups keeps a Favorites and an
     * ALLFRIENDS entry in it, and buildLatestDataSet inserts any group name a friend uses that
     * this list lacks.
     */
    private MicroType.FriendGroupList mfriendGroupList;
    private boolean mbfriendGroupListChanged = false;
    /**
     * Per-user lists of group names; a user with no entry here is placed in ALLFRIENDS by
     * buildLatestDataSet. Entries added through OnFriendInGroups and OnFriendCompleted hold their
     * names in sorted order, since OnFriendInGroups sorts each incoming list first.
     */
    private MicroType.FriendInGroupsList mfriendInGroupsList;
    private boolean mbfriendInGroupsListChanged = false;

    /**
     * Roster entries buffered during a sign-in, keyed by user id; non-null only from OnFullSignIn
     * until OnFriendCompleted, and OnFriend uses its nullness to tell whether a sign-in is in
     * progress.
     */
    HashMap<String, RosterFriend> map_roster_friend = null;
    /**
     * Group memberships buffered during a sign-in, created and cleared together with
     * map_roster_friend; users whose incoming group list is empty are not put in it.
     */
    HashMap<String, RzCommsCallback.OnFriendInGroups> map_roster_friend_in_groups = null;

    /**
     * Current search text; set by performFriendFiltering when a non-empty token is given, cleared
     * when the search ends, and passed back to performFriendFiltering by the mutators that run
     * while searching, so the search result is rebuilt after each change.
     */
    private String mfilter_token;

    /**
     * Working dataset of groups and sorted friend rows built from the three stored lists plus
     * presence; mutators edit it in place and bump mlatest_dataset_version, but the widget sees it
     * only after switchLatestDataSet copies it.
     */
    private ArrayList<GroupData> ml_latest_dataset;
    /**
     * Versions of the normal dataset run from 0 up to below 0x3000000000000000 and those of the
     * searched dataset from 0x4000000000000000 up, so a value held in m_view_version tells which
     * dataset the view shows and never equals a version of the other one.
     */
    private long mlatest_dataset_version = 0;
    /**
     * Search result: a single SEARCHFRIENDS group holding the matching rows of ml_latest_dataset;
     * null until the first search.
     */
    private ArrayList<GroupData> ml_latest_searched_dataset;
    private long mlatest_searched_dataset_version = 0x4000000000000000L;
    /**
     * The groups the list widget actually shows: the getters, getGroupView, getChildView and the
     * drop and remove callbacks all work on this list. Its GroupData objects and child lists are
     * its own, but the group and friend objects are shared with the dataset it was copied from.
     */
    public ArrayList<GroupData> ml_view_friends;
    /**
     * Version of the dataset last copied into ml_view_friends; switchLatestDataSet and
     * switchLatestSearchedDataSet copy only when it differs from the current one.
     */
    private long m_view_version = 0;

    /**
     * Gates notifyDataSetChanged in the drop and remove callbacks and the message sent by
     * OnAvatarChange; the other update paths ignore it.
     */
    private boolean mNotifyOnChange = true;

    /**
     * Layout resources supplied by the constructor: group headers for expanded and collapsed
     * state, a header used when only one group exists, and rows for ordinary and last children.
     */
    private int mExpandedGroupLayout;
    private int mCollapsedGroupLayout;
    private int m1GroupLayout;
    private int mchildLayout;
    private int mlastChildLayout;

    /*
     * 0 = normal view, 1 = searching view
     */
    private int mViewMode;

    /**
     * Group header model: a display name plus a state that getGroupView reads to pick the header's
     * look.
     */
    public interface iGroup {
        /**
         * The ordinals match the state codes 0 to 4 stored in FriendGroup, which
         * buildLatestDataSet maps in this order.
         */
        public enum GROUPSTATE {
            ALWAYS_SHOW,
            EXPANDED,
            EXPANDED_EMPTY,
            COLLAPSED,
            COLLAPSED_EMPTY
        }

        /**
         * ONLYONE_GROUP and NORMAL are the two header view types returned by getGroupType; the
         * ordinal of TOTALGROUPS, 2, is the type count returned by getGroupTypeCount.
         */
        public enum GROUPTYPE {
            ONLYONE_GROUP,
            NORMAL,
            TOTALGROUPS
        }

        public GROUPSTATE getState();

        public void setState(iGroup.GROUPSTATE state);

        public String getDisplayName();

        public void setDisplayName(String newName);
    }

    /**
     * Friend row model; the rows held in the datasets are CFriend objects, and code here casts to
     * CFriend without checking.
     */
    public interface iChild {
        public enum CHILDSTATE {
            NORMAL,
            BLOCKED,
            LAST_CHILD
        }

        public CHILDSTATE getState();

        public void setState(iChild.CHILDSTATE state);
    }

    /**
     * Tag stored on each inflated row so a recycled view can be refilled without looking its
     * widgets up again.
     */
    public class ViewHolder {
        public int mViewType;
    }

    /**
     * Header holder; the no-argument constructor leaves type 0, and getGroupView fills mGroupName
     * from the inflated header.
     */
    public class ViewHolder_FriendGroup extends ViewHolder {
        public TextView mGroupName;

        public ViewHolder_FriendGroup() {
            mViewType = 0;
        }

        /**
         * Used with type 1 for the single-group layout, whose header has no name view, so
         * mGroupName stays null.
         */
        public ViewHolder_FriendGroup(int groupType) {
            mViewType = groupType;
        }
    }

    /**
     * Holder for a friend row, with view type 10, filled by getChildView.
     */
    public class ViewHolder_Friend extends ViewHolder {
        public TextView mChildName;
        public ImageView mOnline_iv;
        public LinearLayout mGame_layout;
        public TextView mGame_tv;
        public ImageView mAvatar_iv;
        public ImageView mBlocked_iv;
        public ImageView mMobile_iv;

        public ViewHolder_Friend() {
            mViewType = 10;
        }
    }

    /**
     * Plain holder for a group's display name and state.
     */
    public class CFriendGroup implements iGroup {
        private iGroup.GROUPSTATE mState;
        private String mDisplayName;

        @Override
        public GROUPSTATE getState() {
            return mState;
        }

        @Override
        public void setState(GROUPSTATE state) {
            mState = state;
        }

        @Override
        public String getDisplayName() {
            return mDisplayName;
        }

        @Override
        public void setDisplayName(String newName) {
            mDisplayName = newName;
        }
    }

    /**
     * One friend row: the stored Friend it shows plus presence values copied from the presence
     * adapter. changeGroups reuses one CFriend for every group it adds a user to, so presence
     * written to it shows in each of those groups.
     */
    public class CFriend implements iChild {
        /**
         * Taken from mfriendList in buildLatestDataSet, OnFriend and addFriend, so description
         * edits made on the stored list reach the row without a rebuild.
         */
        public MicroType.Friend mFriend;
        private CHILDSTATE mState;
        public int mPresenceStatus;
        public String mStatus;
        public String mGame;
        public int mAudioState;
        public int mMobile;

        /**
         * The -1 values and empty strings are the same ones clearUserPresence writes; a presence
         * of -1 is ranked 1 by presenceMap.
         */
        CFriend() {
            mPresenceStatus = -1;
            mStatus = "";
            mGame = "";
            mAudioState = -1;
            mMobile = -1;
        }

        @Override
        public CHILDSTATE getState() {
            return mState;
        }

        @Override
        public void setState(CHILDSTATE state) {
            mState = state;
        }
    }

    /**
     * Scratch record for buildLatestDataSet: a group and the user ids placed in it.
     */
    public class GroupFriendsInfo {
        public MicroType.FriendGroup mGroupInfo;
        public ArrayList<String> mFriendsInfo;

        GroupFriendsInfo() {
            mGroupInfo = null;
            mFriendsInfo = new ArrayList<String>();
        }

        GroupFriendsInfo(MicroType.FriendGroup GroupInfo) {
            mGroupInfo = GroupInfo;
            mFriendsInfo = new ArrayList<String>();
        }
    }

    /**
     * One group with its ordered rows; the element type of ml_latest_dataset,
     * ml_latest_searched_dataset and ml_view_friends.
     */
    public class GroupData {
        public iGroup m_group;
        public ArrayList<iChild> m_childs;
    }

    /**
     * A roster entry buffered during sign-in: the parsed friend, the raw description bytes and
     * their CalculateHashCode value, used by OnFriendCompleted to add or update the stored friend.
     */
    public class RosterFriend {

        public RzCommsType.Friend mFriend;
        public byte[] mBuffer;
        public int mHashCode;

    }


    /**
     * Builds the adapter with no Context; attachContext must run before getGroupView or
     * getChildView inflate rows, since those use mInflater and mContext.
     */
    public Friends_Adapter(String cachePath, int expandedGroupLayout, int collapsedGroupLayout,
                           int onlyone_groupLayOut, int childLayout, int lastChildLayout) {
        mCachePath = cachePath;
        mExpandedGroupLayout = expandedGroupLayout;
        mCollapsedGroupLayout = collapsedGroupLayout;
        m1GroupLayout = onlyone_groupLayOut;
        mchildLayout = childLayout;
        mlastChildLayout = lastChildLayout;
        mViewMode = 0;
        ml_view_friends = new ArrayList<Friends_Adapter.GroupData>();
        // Reads the three cache files, or starts empty lists, and makes sure the Favorites and
        // ALLFRIENDS groups exist.
        load();
        // Bumps mlatest_dataset_version from 0 to 1, so the next line sees a version different
        // from m_view_version and copies the dataset into ml_view_friends.
        buildLatestDataSet();
        switchLatestDataSet();
    }

    /**
     * Registers with the base class and also records the observer once in mDataSetObservables, so
     * unregisterAll can later detach it.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        synchronized (mDataSetObservables) {
            if (!mDataSetObservables.contains(observer)) {
                mDataSetObservables.add(observer);
            }
        }
        Log.e(TAG, "registerDataSetObserver counter = " + mDataSetObservables.size());
    }

    /**
     * The base class throws IllegalStateException for an observer it does not hold and
     * IllegalArgumentException for null; both are caught and printed, and in those cases
     * mDataSetObservables is left unchanged.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        try {
            super.unregisterDataSetObserver(observer);
            synchronized (mDataSetObservables) {
                if (mDataSetObservables.contains(observer)) {
                    mDataSetObservables.remove(observer);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "unregisterDataSetObserver counter = " + mDataSetObservables.size());
    }

    /**
     * Detaches every observer recorded by registerDataSetObserver from the base class and empties
     * the record, for callers that no longer hold the observer references.
     */
    public void unregisterAll() {
        Log.e(TAG, "unregisterAll");
        synchronized (mDataSetObservables) {
            for (int i = 0; i < mDataSetObservables.size(); i++) {
                DataSetObserver thisobserver = mDataSetObservables.get(i);
                super.unregisterDataSetObserver(thisobserver);
            }
            mDataSetObservables.clear();
        }
    }

    /**
     * Next normal version: one more than the current, restarting at 0 once that would reach
     * 0x3000000000000000. From 5 it gives 6.
     */
    public long getNextDatasetVersion() {
        return (mlatest_dataset_version + 1 >= 0x3000000000000000L) ? 0 : (mlatest_dataset_version + 1);
    }

    /**
     * Next searched version, kept between 0x4000000000000000 and 0x4FFFFFFFFFFFFFFE: one more than
     * the current, or back to the start when the increment would reach 0x4FFFFFFFFFFFFFFF. The
     * first search after construction gets 0x4000000000000001.
     */
    public long getNextSearchedDatasetVersion() {
        return (mlatest_searched_dataset_version + 1 >= 0x4FFFFFFFFFFFFFFFL) ? 0x4000000000000000L : (mlatest_searched_dataset_version + 1);
    }

    /**
     * Affects only the drop and remove callbacks and OnAvatarChange.
     */
    public synchronized void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * Supplies what rows and requests need: the Context for inflating and for RzCacheService
     * calls, the Messenger for update messages, and the LayoutInflater taken from the Context.
     */
    public synchronized void attachContext(Context context, Messenger messenger) {
        Log.e(TAG, "attachContext");
        mContext = context;
        mUIMessenger = messenger;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * After this, update messages are dropped, and getGroupView and getChildView dereference the
     * now null mInflater whenever they must inflate a new row.
     */
    public synchronized void detachContext() {
        mContext = null;
        mUIMessenger = null;
        mInflater = null;
        Log.e(TAG, "detachContext");
    }

    /**
     * Posts a Message whose what field is the given code to mUIMessenger. Code 800 is sent after
     * ml_latest_dataset changes in normal mode and when a search ends, 801 after a search result
     * is built, and 802 for changes made without rebuilding the dataset. A RemoteException is
     * printed and otherwise ignored.
     */
    private void notifyDataSetChanged2UIThread(int what) {
        if (mUIMessenger != null) {
            Message sendMsg = Message.obtain(null, what, 0, 0);
            try {
                mUIMessenger.send(sendMsg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Sort rank: 0 = online, 1 = offline or unknown, 2 = blocked
     */
    private int presenceMap(int presence, int blocked) {
        // Rank 0 is the default for any presence value not listed below.
        int myPresence = 0;

        // A non-zero blocked value, including -1, gives rank 2 whatever the presence; presence -1,
        // 0 and 9 give rank 1.
        if (blocked != 0) {
            myPresence = 2;
        } else {
            switch (presence) {
                case -1:
                case 0:
                case 9:
                    myPresence = 1;
                    break;
            }
        }
        return myPresence;
    }

    /**
     * Inserts newChild into childs, which must already be in order, so the list stays sorted by
     * presenceMap rank and then by nickname ignoring case. Example: with [Ann rank 0, Bob rank 1],
     * a new Carl of rank 0 passes Ann because carl sorts after ann, then goes before Bob because 0
     * < 1, giving [Ann, Carl, Bob]. Every element must be a CFriend.
     */
    public synchronized void RunTimeAddSort(ArrayList<iChild> childs, iChild newChild) {

        boolean added = false;
        CFriend newKid = (CFriend) newChild;
        String newName = newKid.mFriend.getDescription().getNickName();
        int newPresenceMap = presenceMap(newKid.mPresenceStatus, newKid.mFriend.getDescription().getBlocked());

        for (int i = 0; i < childs.size(); i++) {
            CFriend thisKid = (CFriend) childs.get(i);
            String thisName = thisKid.mFriend.getDescription().getNickName();
            int thisPresenceMap = presenceMap(thisKid.mPresenceStatus, thisKid.mFriend.getDescription().getBlocked());
            if (newPresenceMap < thisPresenceMap) {
                childs.add(i, newChild);
                added = true;
                break;
            } else if (newPresenceMap == thisPresenceMap) {
                int compare = newName.compareToIgnoreCase(thisName);
                // An equal name also counts, so a new row goes in front of an existing row with
                // the same rank and name.
                if (compare <= 0) {
					/*
					 * found
					 */
                    childs.add(i, newChild);
                    added = true;
                    break;
                }
            }
        }
        // Reached when every existing row sorts before the new one, and on an empty list.
        if (!added) {
            childs.add(newChild);
        }
    }

    /**
     * Rebuilds ml_latest_dataset from scratch: groups come from mfriendGroupList in stored order,
     * members from mfriendInGroupsList, ungrouped friends go to ALLFRIENDS, unknown or deleting
     * friends and empty groups are dropped, and each group's rows get presence and are sorted.
     * Only mlatest_dataset_version is bumped; the caller must switch or notify afterwards.
     */
    public synchronized void buildLatestDataSet() {
        /*
         * build group-user map info
         */

        if (mfriendList == null)
            return;
        // Only load assigns these lists and it assigns all three, so these early returns apply
        // only before load has run.
        if (mfriendGroupList == null)
            return;
        if (mfriendInGroupsList == null)
            return;

        // Starts index-aligned with mfriendGroupList: entry i holds group i.
        ArrayList<GroupFriendsInfo> GroupFriendsInfoList = new ArrayList<Friends_Adapter.GroupFriendsInfo>();
        for (int i = 0; i < mfriendGroupList.getFriendgroupCount(); i++) {
            MicroType.FriendGroup thisGroup = mfriendGroupList.getFriendgroup(i);
            GroupFriendsInfoList.add(new GroupFriendsInfo(thisGroup));
        }
        // Users that have a group entry, grouped or not, so the ALLFRIENDS pass below skips them;
        // a user whose entry lists no groups ends up in no group.
        HashSet<String> FriendsProcessed = new HashSet<String>();
        for (int i = 0; i < mfriendInGroupsList.getFriendInGroupsCount(); i++) {
            MicroType.FriendInGroups thisFriendGroups = mfriendInGroupsList.getFriendInGroups(i);

            String thisUser = thisFriendGroups.getUserId();
            FriendsProcessed.add(thisUser);
            for (int j = 0; j < thisFriendGroups.getGroupListCount(); j++) {
                String thisGroup = thisFriendGroups.getGroupList(j);
                boolean added = false;
                for (int k = 0; k < GroupFriendsInfoList.size(); k++) {
                    GroupFriendsInfo thisGroupFriendsInfo = GroupFriendsInfoList.get(k);
                    // Group names match ignoring case, so a user listed under 'favorites' joins
                    // the stored Favorites group.
                    if (thisGroup.equalsIgnoreCase(thisGroupFriendsInfo.mGroupInfo.getName())) {
                        thisGroupFriendsInfo.mFriendsInfo.add(thisUser);
                        added = true;
                        break;
                    }
                }
                // The user names a group missing from mfriendGroupList: a new FriendGroup is
                // inserted before the first non-Favorites group whose name sorts at or after it,
                // or before ALLFRIENDS, whichever comes first, and the same index k is used in
                // GroupFriendsInfoList. Example: with [Favorites, Games, ALLFRIENDS], a new group
                // Clan goes in at index 1, ahead of Games.
                if (!added) {
					/*
					 * group not in list yet: create it, sorted by name before
					 * ALLFRIENDS
					 */
                    MicroType.FriendGroup newGroup = new MicroType.FriendGroup();
                    newGroup.setName(thisGroup);
                    int k;
                    for (k = 0; k < mfriendGroupList.getFriendgroupCount(); k++) {
                        MicroType.FriendGroup tmpGroup = mfriendGroupList.getFriendgroup(k);
                        // Favorites is skipped, so no new group is placed in front of it by name
                        // order.
                        if (tmpGroup.getName().equalsIgnoreCase("Favorites"))
                            continue;
                        if (tmpGroup.getName().equalsIgnoreCase("ALLFRIENDS")) {
                            @SuppressWarnings("unchecked")
                            List<MicroType.FriendGroup> thisList = mfriendGroupList.getFriendgroupList();
                            thisList.add(k, newGroup);
                            break;
                        } else {
                            if (thisGroup.compareToIgnoreCase(tmpGroup.getName()) <= 0) {
								/*
								 * add in front of this
								 */
                                @SuppressWarnings("unchecked")
                                List<MicroType.FriendGroup> thisList = mfriendGroupList.getFriendgroupList();
                                thisList.add(k, newGroup);
                                break;
                            }
                        }
                    }
                    // The new group is persisted through save, which is called once for each group
                    // created here.
                    mbfriendGroupListChanged = true;
                    save();
                    GroupFriendsInfo newGroupFriendsInfo = new GroupFriendsInfo(newGroup);
                    newGroupFriendsInfo.mFriendsInfo.add(thisUser);
                    GroupFriendsInfoList.add(k, newGroupFriendsInfo);
                }
            }
        }
		/*
		 * find ALLFRIENDS group
		 */
        GroupFriendsInfo GroupAllFriendsInfo = null;
        // Searched from the end because addDefaultGroups appends ALLFRIENDS last.
        for (int i = GroupFriendsInfoList.size() - 1; i >= 0; i--) {
            GroupFriendsInfo thisGroupFriendsInfo = GroupFriendsInfoList.get(i);
            if (thisGroupFriendsInfo.mGroupInfo.getName().equalsIgnoreCase("ALLFRIENDS")) {
                GroupAllFriendsInfo = thisGroupFriendsInfo;
                break;
            }
        }
        // Friends with no entry in mfriendInGroupsList are shown in ALLFRIENDS; with no ALLFRIENDS
        // group they are shown nowhere.
        if (GroupAllFriendsInfo != null) {
			/*
			 * get anybody not in group into ALLFRIENDS group
			 */
            for (int i = 0; i < mfriendList.getFriendCount(); i++) {
                String thisUser = mfriendList.getFriend(i).getDescription().getUserId();
                if (!FriendsProcessed.contains(thisUser)) {
                    GroupAllFriendsInfo.mFriendsInfo.add(thisUser);
                }
            }
        }
		/*
		 * Check friendgroup
		 */
        for (int i = 0; i < GroupFriendsInfoList.size(); i++) {
            GroupFriendsInfo thisGroupFriendsInfo = GroupFriendsInfoList.get(i);
            for (int j = 0; j < thisGroupFriendsInfo.mFriendsInfo.size(); ) {
                String thisUser = thisGroupFriendsInfo.mFriendsInfo.get(j);
                // Drops ids with no stored Friend, matched ignoring case, and friends with action
                // 2, which deleteFriend sets while a delete request is pending; j advances only
                // when the entry is kept, since a removal shifts the next id into position j.
                MicroType.Friend foundUser = findFriend(thisUser);
                if (foundUser == null) {
                    thisGroupFriendsInfo.mFriendsInfo.remove(j);
                    Log.e(TAG, "buildLatestDataSet removed " + thisUser);
                    continue;
                }
                if (foundUser.getAction() == 2) {
                    thisGroupFriendsInfo.mFriendsInfo.remove(j);
                    Log.e(TAG, "buildLatestDataSet removed " + thisUser);
                    continue;
                }
                j++;
            }
        }
		/*
		 * remove empty groups
		 */
        for (int i = 0; i < GroupFriendsInfoList.size(); ) {
            GroupFriendsInfo thisGroupFriendsInfo = GroupFriendsInfoList.get(i);
            // Empty groups, including Favorites or ALLFRIENDS when nobody is in them, are left out
            // of the dataset entirely, so later lookups of a group by name can find none.
            if (thisGroupFriendsInfo.mFriendsInfo.size() == 0) {
                GroupFriendsInfoList.remove(i);
            } else {
                i++;
            }
        }

        /*
         * prepare presence info
         */
		/*
		 * Use mfriendList, GroupFriendsInfoList (after filter) and
		 * RzCacheService.mPresence_Adapter.getFriendPresences() to build
		 * ml_latest_dataset
		 */
        HashMap<String, UserPresence> friendPresences = null;

        // The presence adapter is a static in RzCacheService and may not exist yet; rows then keep
        // the CFriend defaults.
        if (RzCacheService.mPresence_Adapter != null) {
            friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();
        }

        // A new list replaces the old one, so ml_view_friends, which holds its own copies of the
        // lists, is unaffected until the next switch.
        ml_latest_dataset = new ArrayList<Friends_Adapter.GroupData>();
        int groupCount = GroupFriendsInfoList.size();
        for (int i = 0; i < groupCount; i++) {

            GroupFriendsInfo thisGroup = GroupFriendsInfoList.get(i);
            GroupData newGroupData = new GroupData();
            CFriendGroup newGroup = new CFriendGroup();
            newGroup.setDisplayName(thisGroup.mGroupInfo.getName());
            // Stored state codes 0 to 4 map to GROUPSTATE in ordinal order; any other code falls
            // back to ALWAYS_SHOW.
            iGroup.GROUPSTATE newState = iGroup.GROUPSTATE.ALWAYS_SHOW;
            if (thisGroup.mGroupInfo.getState() == 0) {
                newState = iGroup.GROUPSTATE.ALWAYS_SHOW;
            } else if (thisGroup.mGroupInfo.getState() == 1) {
                newState = iGroup.GROUPSTATE.EXPANDED;
            } else if (thisGroup.mGroupInfo.getState() == 2) {
                newState = iGroup.GROUPSTATE.EXPANDED_EMPTY;
            } else if (thisGroup.mGroupInfo.getState() == 3) {
                newState = iGroup.GROUPSTATE.COLLAPSED;
            } else if (thisGroup.mGroupInfo.getState() == 4) {
                newState = iGroup.GROUPSTATE.COLLAPSED_EMPTY;
            }
            newGroup.setState(newState);
            newGroupData.m_group = newGroup;
            newGroupData.m_childs = new ArrayList<iChild>();
            int numChilds = thisGroup.mFriendsInfo.size();
            for (int j = 0; j < numChilds; j++) {
                String thisUserId = thisGroup.mFriendsInfo.get(j);
                // find out the friend from mfriendList
                MicroType.Friend matchFriend = null;
                // Looks the user up by exact id in mfriendList; the row keeps a reference to that
                // stored Friend.
                for (int k = 0; k < mfriendList.getFriendCount(); k++) {
                    if (thisUserId.equals(mfriendList.getFriend(k).getDescription().getUserId())) {
                        matchFriend = mfriendList.getFriend(k);
                        break;
                    }
                }
                if (matchFriend != null) {
                    /*
                     * build a new child
                     */
                    CFriend newChild = new CFriend();
                    // Each group creates its own CFriend, so a friend in two groups has two
                    // independent row objects here.
                    newChild.mFriend = matchFriend;

                    // Presence comes from the adapter's map keyed by user id; users absent from
                    // the map keep the unknown values.
                    if (friendPresences != null) {
                        UserPresence thisPresence = friendPresences.get(thisUserId);
                        if (thisPresence != null) {
                            newChild.mPresenceStatus = thisPresence.mPresenceStatus;
                            newChild.mGame = thisPresence.mGame;
                            newChild.mAudioState = thisPresence.mAudioState;
                            newChild.mMobile = thisPresence.mMobile;
                        }
                    }
                    /*
                     * RunTimeAddSort
                     */
                    RunTimeAddSort(newGroupData.m_childs, newChild);
                }
            }
            ml_latest_dataset.add(newGroupData);
        }
        // Marks the dataset as new so the next switchLatestDataSet in normal mode copies it.
        mlatest_dataset_version = getNextDatasetVersion();
    }

    /**
     * Re-sorts every group in place by re-inserting each row with RunTimeAddSort, needed after
     * presence or name changes because rows are ordered only when inserted. Rows that compare
     * equal come out in reverse of their previous order, since an equal row is inserted in front.
     */
    public synchronized void sortRunTime(ArrayList<GroupData> viewList) {
        for (int i = 0; i < viewList.size(); i++) {
            GroupData thisGroup = viewList.get(i);
            ArrayList<iChild> tempList = thisGroup.m_childs;
            thisGroup.m_childs = new ArrayList<iChild>();
            for (int j = 0; j < tempList.size(); j++) {
                iChild newKid = tempList.get(j);
                RunTimeAddSort(thisGroup.m_childs, newKid);
            }
        }
    }

    /**
     * Asks RzCacheService to write the caches unless ScreenReceiver.ScreenState is 1, returning 0
     * when the request was made and 1 when it was skipped; the changed flags are not touched here.
     */
    public synchronized int save() {
        int ret = 1;
        if (ScreenReceiver.ScreenState != 1) {
            RzCacheService.saveCaches2File(mContext, 180000);
            ret = 0;
        }
        return ret;
    }

    /**
     * Writes each of the three lists whose changed flag is set to its file, serialized into an
     * exactly sized buffer, flushed and synced, then clears that flag. A failure on one file is
     * printed, leaves that flag set and does not stop the other files; the result is 0 in every
     * case.
     */
    public synchronized int save2file() {
        Log.e(TAG, "save2file begin");
        Log.e(TAG, "mbfriendListChanged " + mbfriendListChanged + " mbfriendGroupListChanged "
                + mbfriendGroupListChanged + " mbfriendInGroupsListChanged " + mbfriendInGroupsListChanged);

        try {
            if (mbfriendListChanged) {
                int msgLen = mfriendList.getSerializedSize();
                byte[] buffer = new byte[msgLen];
                CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);
                mfriendList.writeTo(output);
                String friendsFile = mCachePath + "/friends.bin";
                FileOutputStream fs = new FileOutputStream(friendsFile);
                try {
                    fs.write(buffer, 0, msgLen);
                    fs.flush();
                    // Syncing the descriptor pushes the bytes to the device before the flag is
                    // cleared.
                    fs.getFD().sync();
                } finally {
                    fs.close();
                }
                mbfriendListChanged = false;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (mbfriendGroupListChanged) {
                int msgLen = mfriendGroupList.getSerializedSize();
                byte[] buffer = new byte[msgLen];
                CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);
                mfriendGroupList.writeTo(output);
                String friendsFile = mCachePath + "/friendsgroup.bin";
                FileOutputStream fs = new FileOutputStream(friendsFile);
                try {
                    fs.write(buffer, 0, msgLen);
                    fs.flush();
                    fs.getFD().sync();
                } finally {
                    fs.close();
                }
                mbfriendGroupListChanged = false;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (mbfriendInGroupsListChanged) {
                int msgLen = mfriendInGroupsList.getSerializedSize();
                byte[] buffer = new byte[msgLen];
                CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);
                mfriendInGroupsList.writeTo(output);
                String friendsFile = mCachePath + "/friendingroups.bin";
                FileOutputStream fs = new FileOutputStream(friendsFile);
                try {
                    fs.write(buffer, 0, msgLen);
                    fs.flush();
                    fs.getFD().sync();
                } finally {
                    fs.close();
                }
                mbfriendInGroupsListChanged = false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "save2file end");
        return 0;
    }

    /**
     * Empties every list and dataset, restores the default groups and counters, and rewrites all
     * three files. ml_latest_dataset is not rebuilt and both versions are back to 0, so the view
     * stays empty until a rebuild bumps the version.
     */
    public synchronized void clear() {
        ml_view_friends.clear();
        if (ml_latest_searched_dataset != null) {
            ml_latest_searched_dataset.clear();
        }
        ml_latest_dataset.clear();

        mfriendList.clear();
        mfriendGroupList.clear();
        mfriendInGroupsList.clear();
        // addDefaultGroups may already write the group file; the flags set below then make
        // save2file write all three files.
        addDefaultGroups();
        mfilter_token = null;
        mViewMode = 0;
        mlatest_dataset_version = 0;
        mlatest_searched_dataset_version = 0x4000000000000000L;
        m_view_version = 0;
        mbfriendListChanged = true;
        mbfriendGroupListChanged = true;
        mbfriendInGroupsListChanged = true;
        save2file();
    }

    /**
     * Ensures a Favorites group exists, inserted first, and an ALLFRIENDS group exists, appended
     * last; names match ignoring case and existing entries are not moved. When either was added
     * the files are written at once.
     */
    private void addDefaultGroups() {
        boolean found = false;
        for (int i = 0; i < mfriendGroupList.getFriendgroupCount(); i++) {
            if (mfriendGroupList.getFriendgroup(i).getName().equalsIgnoreCase("Favorites")) {
                found = true;
                break;
            }
        }
        if (!found) {
            MicroType.FriendGroup favorites = new MicroType.FriendGroup();
            favorites.setName("Favorites");
            // Inserting at index 0 places Favorites ahead of every group, and buildLatestDataSet
            // never inserts a new group in front of it.
            if (mfriendGroupList.getFriendgroupCount() == 0)
                mfriendGroupList.addFriendgroup(favorites);
            else {
                @SuppressWarnings("unchecked")
                List<MicroType.FriendGroup> thisList = (List<MicroType.FriendGroup>) mfriendGroupList.getFriendgroupList();
                thisList.add(0, favorites);
            }
            mbfriendGroupListChanged = true;
        }

        found = false;
        for (int i = 0; i < mfriendGroupList.getFriendgroupCount(); i++) {
            if (mfriendGroupList.getFriendgroup(i).getName().equalsIgnoreCase("ALLFRIENDS")) {
                found = true;
                break;
            }
        }
        if (!found) {
            MicroType.FriendGroup allfriends = new MicroType.FriendGroup();
            allfriends.setName("ALLFRIENDS");
            mfriendGroupList.addFriendgroup(allfriends);
            mbfriendGroupListChanged = true;
        }

        if (mbfriendGroupListChanged)
            save2file();
    }

    /**
     * Reads each cache file into its list; a missing file or a parse error leaves that list empty
     * and is only printed. Each changed flag is cleared afterwards, since the lists now match the
     * files, and the default groups are ensured last. Returns 0 in every case.
     */
    public synchronized int load() {
        FileInputStream fis = null;
        try {
            String friendsFile = mCachePath + "/friends.bin";
            fis = new FileInputStream(friendsFile);
            mfriendList = MicroType.Friends
                    .parseFrom(CodedInputStreamMicro.newInstance(fis));
        } catch (FileNotFoundException e) {
            mfriendList = new MicroType.Friends();
            e.printStackTrace();
        } catch (IOException e) {
            mfriendList = new MicroType.Friends();
            e.printStackTrace();
        } finally {
            closeStream(fis);
        }
        mbfriendListChanged = false;
        fis = null;
        try {
            String friendsGroupFile = mCachePath + "/friendsgroup.bin";
            fis = new FileInputStream(friendsGroupFile);
            mfriendGroupList = MicroType.FriendGroupList.parseFrom(CodedInputStreamMicro
                    .newInstance(fis));
        } catch (FileNotFoundException e) {
            mfriendGroupList = new MicroType.FriendGroupList();
            e.printStackTrace();
        } catch (IOException e) {
            mfriendGroupList = new MicroType.FriendGroupList();
            e.printStackTrace();
        } finally {
            closeStream(fis);
        }
        mbfriendGroupListChanged = false;
        fis = null;
        try {
            String friendInGroupsFile = mCachePath + "/friendingroups.bin";
            fis = new FileInputStream(friendInGroupsFile);
            mfriendInGroupsList = MicroType.FriendInGroupsList.parseFrom(CodedInputStreamMicro
                    .newInstance(fis));
        } catch (FileNotFoundException e) {
            mfriendInGroupsList = new MicroType.FriendInGroupsList();
            e.printStackTrace();
        } catch (IOException e) {
            mfriendInGroupsList = new MicroType.FriendInGroupsList();
            e.printStackTrace();
        } finally {
            closeStream(fis);
        }
        mbfriendInGroupsListChanged = false;

        addDefaultGroups();
        return 0;
    }

    /**
     * Closes the stream if one was opened; a close failure is printed and ignored.
     */
    private void closeStream(FileInputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies dataSet into viewList one level deep: new GroupData and child lists, but the same
     * group and friend objects. Reordering or removing in the view therefore leaves the dataset
     * alone, while presence written to a friend shows in both. viewList must be non-null; JUnit's
     * Assert throws otherwise.
     */
    private void switchDataSet(ArrayList<GroupData> dataSet,
                               ArrayList<GroupData> viewList) {
        Assert.assertNotNull(viewList);
        viewList.clear();
        for (int i = 0; i < dataSet.size(); i++) {
            GroupData thisSet = dataSet.get(i);
            GroupData cloneGroupData = new GroupData();
            cloneGroupData.m_group = thisSet.m_group;
            cloneGroupData.m_childs = new ArrayList<iChild>();
            for (int j = 0; j < thisSet.m_childs.size(); j++) {
                cloneGroupData.m_childs.add(thisSet.m_childs.get(j));
            }
            viewList.add(cloneGroupData);
        }
    }

    /**
     * Copies ml_latest_dataset into the view and notifies observers, only in normal mode and only
     * when the dataset changed since the last copy. Example: after a search result has been shown,
     * m_view_version holds a searched version such as 0x4000000000000003, which never equals a
     * normal version, so leaving the search always leads to a copy here.
     */
    public synchronized void switchLatestDataSet() {
        if ((mViewMode == 0)
                && (m_view_version != mlatest_dataset_version)) {
            switchDataSet(ml_latest_dataset, ml_view_friends);
            m_view_version = mlatest_dataset_version;
            notifyDataSetChanged();
        }
    }

    /**
     * Same for the search result in search mode; performFriendFiltering builds
     * ml_latest_searched_dataset before it sets mViewMode to 1.
     */
    public synchronized void switchLatestSearchedDataSet() {
        if ((mViewMode == 1)
                && (m_view_version != mlatest_searched_dataset_version)) {
            switchDataSet(ml_latest_searched_dataset, ml_view_friends);
            m_view_version = mlatest_searched_dataset_version;
            notifyDataSetChanged();
        }
    }

    /**
     * Entry point for showing whichever dataset matches the current mode.
     */
    public synchronized void attachLatestDataSet() {
        if (mViewMode == 0) {
            switchLatestDataSet();
        } else if (mViewMode == 1) {
            switchLatestSearchedDataSet();
        }
    }

    public synchronized String getFilterToken() {
        return mfilter_token;
    }

    /**
     * A non-empty token enters or stays in search mode and rebuilds ml_latest_searched_dataset
     * from ml_latest_dataset; an empty or null token ends search mode, and in normal mode does
     * nothing. The view is not switched here; message 801 or 800 goes to mUIMessenger instead.
     */
    public synchronized void performFriendFiltering(String token) {
        if (!TextUtils.isEmpty(token)) {
            if (mViewMode == 0) {
                mViewMode = 1;
                Log.e(TAG, "performFriendFiltering switch to VIEWMODE_SEARCHING");
            }

            // Reused rather than replaced, so the rows of the previous result are dropped before
            // the new ones are added.
            if (ml_latest_searched_dataset == null) {
                ml_latest_searched_dataset = new ArrayList<Friends_Adapter.GroupData>();
            } else {
                ml_latest_searched_dataset.clear();
            }

            GroupData searchGroupData = new GroupData();
            CFriendGroup searchGroup = new CFriendGroup();
            searchGroup.setDisplayName("SEARCHFRIENDS");
            iGroup.GROUPSTATE newState = iGroup.GROUPSTATE.ALWAYS_SHOW;
            searchGroup.setState(newState);
            searchGroupData.m_group = searchGroup;
            searchGroupData.m_childs = new ArrayList<iChild>();

            ml_latest_searched_dataset.add(searchGroupData);

            /*
             * Scan all groups
             */
            for (int i = 0; i < ml_latest_dataset.size(); i++) {
                // The token matches anywhere in the nickname ignoring case, e.g. token 'kus'
                // matches 'MarkusK'. Rows are shared with ml_latest_dataset, and a friend listed
                // in several groups is added once per group.
                GroupData thisSet = ml_latest_dataset.get(i);
                for (int j = 0; j < thisSet.m_childs.size(); j++) {
                    /*
                     * Scan all childs
                     */
                    CFriend thisFriend = (CFriend) thisSet.m_childs.get(j);

                    if (thisFriend.mFriend.getDescription().getNickName().toLowerCase()
                            .contains(token.toLowerCase())) {
                        searchGroupData.m_childs.add(thisFriend);
                    }
                }
            }

            // Rows are collected group by group, so they are sorted once at the end.
            sortRunTime(ml_latest_searched_dataset);

            Log.e(TAG, "performFriendFiltering toekn=" + token);
            mfilter_token = token;
            // A new searched version makes the next switchLatestSearchedDataSet copy this result.
            mlatest_searched_dataset_version = getNextSearchedDatasetVersion();
            notifyDataSetChanged2UIThread(801);
        } else {
            if (mViewMode == 1) {
                mfilter_token = null;
                mlatest_searched_dataset_version = getNextSearchedDatasetVersion();
                if (ml_latest_searched_dataset != null) {
                    ml_latest_searched_dataset.clear();
                }
                // Leaving search mode keeps m_view_version at a searched version, which differs
                // from every normal version, so the next switchLatestDataSet copies
                // ml_latest_dataset back.
                mViewMode = 0;
                notifyDataSetChanged2UIThread(800);
                Log.e(TAG, "performFriendFiltering switch to VIEWMODE_NORMAL");
            }
        }
    }

    /**
     * Starts a sign-in: from here OnFriend and OnFriendInGroups only buffer into these fresh maps
     * until OnFriendCompleted merges them and sets both back to null.
     */
    public synchronized void OnFullSignIn() {
        Log.e(TAG, "OnFullSignIn");
        map_roster_friend = new HashMap<String, Friends_Adapter.RosterFriend>();
        map_roster_friend_in_groups = new HashMap<String, RzCommsCallback.OnFriendInGroups>();
    }

    /**
     * Hash of a serialized description, used with its length to tell whether a friend's
     * description changed: h starts at the byte count and becomes 31*h plus each signed byte,
     * wrapping on overflow. For bytes {1, 2}: h = 2, then 63, then 1955. A result of 0 becomes 1,
     * so it never equals the 0 that addFriend stores; an empty array gives 1.
     */
    public int CalculateHashCode(byte[] bytes) {
        byte[] thisBytes = bytes;
        int size = bytes.length;
        int h = size;
        for (int i = 0; i < size; i++) {
            h = 31 * h + thisBytes[i];
        }
        if (h == 0) {
            h = 1;
        }
        return h;
    }

    /**
     * Handles one roster entry. During a sign-in it is buffered in map_roster_friend, a later
     * entry for the same id replacing the earlier one; otherwise it is applied at once. buffer
     * holds the serialized description and is hashed here. Always returns 0.
     */
    public synchronized int OnFriend(RzCommsType.Friend inFriend, byte[] buffer) {
        Log.e(TAG, "OnFriend");
        int hashCode = CalculateHashCode(buffer);
        if (map_roster_friend == null) {
			/*
			 * outside of signin
			 */
            boolean found = false;
            String inUser = inFriend.getUserId();
            int updated = 0;
            int added = 0;

            // Outside a sign-in every call walks the whole roster: the matching friend, compared
            // ignoring case, is updated from the entry, and every other friend has its pending add
            // or delete request resent through submitFriendRequest.
            for (int i = 0; i < mfriendList.getFriendCount(); i++) {
                MicroType.Friend oldFriend = mfriendList.getFriend(i);
                String thisUser = oldFriend.getDescription().getUserId();
                if (thisUser.equalsIgnoreCase(inUser)) {
                    found = true;
                    updated += updateFriend(oldFriend, inFriend, buffer, hashCode);
                } else {
                    updated += submitFriendRequest(oldFriend);
                }
            }
            if (!found) {
                /*
                 * create a new one
                 */
                MicroType.Friend newFriend = new MicroType.Friend();
                try {
                    // The stored description is parsed from buffer rather than copied field by
                    // field from inFriend, so its length and hash match the bytes received.
                    MicroType.FriendDesc description = MicroType.FriendDesc.parseFrom(buffer);
                    newFriend.setDescription(description);
                    newFriend.setDescLength(buffer.length);
                    newFriend.setDescHashCode(hashCode);
                    newFriend.setAction(0);
                    newFriend.setActionState(0);
                    mfriendList.addFriend(newFriend);
                    mbfriendListChanged = true;
                    added++;
                } catch (InvalidProtocolBufferMicroException e) {
                    e.printStackTrace();
                }
                /*
                 * add also to ml_latest_dataset
                 */
                HashMap<String, UserPresence> friendPresences = null;

                if (RzCacheService.mPresence_Adapter != null) {
                    friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();
                }
                CFriend newChild = new CFriend();
                newChild.mFriend = newFriend;
                if (friendPresences != null) {
                    UserPresence thisPresence = friendPresences.get(inUser);
                    if (thisPresence != null) {
                        newChild.mPresenceStatus = thisPresence.mPresenceStatus;
                        newChild.mGame = thisPresence.mGame;
                        newChild.mAudioState = thisPresence.mAudioState;
                        newChild.mMobile = thisPresence.mMobile;
                    }
                }
                // The new row goes only into ALLFRIENDS; if that group is absent from
                // ml_latest_dataset, for example because it was empty and removed, the friend is
                // stored but not shown until the next buildLatestDataSet.
                GroupData allFriendsGroupData = null;
                for (int i = ml_latest_dataset.size() - 1; i >= 0; i--) {
                    GroupData thisGroupData = ml_latest_dataset.get(i);
                    if (thisGroupData.m_group.getDisplayName().equalsIgnoreCase("ALLFRIENDS")) {
                        allFriendsGroupData = thisGroupData;
                        break;
                    }
                }
                if (allFriendsGroupData != null) {
                    RunTimeAddSort(allFriendsGroupData.m_childs, newChild);
                }
            }
            // Nothing is sorted, versioned or saved when neither the matched friend nor any resent
            // request changed state.
            if (updated + added > 0) {
                // Resorting the whole dataset covers nickname changes that updateFriend made in
                // place.
                sortRunTime(ml_latest_dataset);
                mlatest_dataset_version = getNextDatasetVersion();
                if (mViewMode == 0) {
                    notifyDataSetChanged2UIThread(800);
                } else if (mViewMode == 1) {
                    performFriendFiltering(mfilter_token);
                }
                save();
            }
        } else {
			/*
			 * inside signin sequence, stick it into friend map
			 */
            RosterFriend thisRoster = new RosterFriend();
            thisRoster.mFriend = inFriend;
            thisRoster.mBuffer = buffer;
            thisRoster.mHashCode = hashCode;

            map_roster_friend.put(inFriend.getUserId(), thisRoster);
        }
        return 0;
    }

    /**
     * Handles one friend's group list. The incoming list is sorted in place first, so lists
     * compare by their string form whatever the arrival order. During a sign-in a non-empty list
     * is buffered; otherwise mfriendInGroupsList is updated and changeGroups moves the friend's
     * rows between groups of ml_latest_dataset. Outside a sign-in returns -1 when the user is not
     * a stored friend; otherwise 0.
     */
    public synchronized int OnFriendInGroups(RzCommsCallback.OnFriendInGroups msgFriendInGroups) {
        Log.e(TAG, "OnFriendInGroups user " + msgFriendInGroups.getFriendInGroups().getUserId());
        Log.e(TAG, "OnFriendInGroups group " + msgFriendInGroups.getFriendInGroups()
                .getGroupListList().toString());
        Collections.sort(msgFriendInGroups.getFriendInGroups().getGroupListList());
        if (map_roster_friend_in_groups != null) {
            if (msgFriendInGroups.getFriendInGroups().getGroupListCount() > 0) {
                map_roster_friend_in_groups.put(msgFriendInGroups.getFriendInGroups().getUserId(),
                        msgFriendInGroups);
            }
        } else {
			/*
			 * Outside of signin: apply the group changes of this friend right
			 * away
			 */
            String inUser = msgFriendInGroups.getFriendInGroups().getUserId();
            MicroType.Friend oldFriend = findFriend(inUser);

            if (oldFriend == null) {
				/*
				 * the friend must be in mfriendList
				 */
                return -1;
            }
            // A friend with action 2 awaits deletion and has no rows, so group changes for it are
            // not applied.
            if (oldFriend.getAction() == 2) {
                Log.e(TAG, "OnFriendInGroups in deleteFriend Action, ignored");
                return 0;
            }
            int groupChanged = 0;
            MicroType.FriendInGroups oldFriendInGroups = findFriendInGroups(inUser);
            RzCommsType.FriendInGroups inFriendInGroups = msgFriendInGroups.getFriendInGroups();
            List<String> removeFromList = new ArrayList<String>();
            List<String> addToList = new ArrayList<String>();
            // Three cases: no stored entry, an entry cleared by an empty incoming list, or an
            // entry replaced by a different list.
            if (oldFriendInGroups == null) {
				/*
				 * New FriendInGroup. Remove from ALLFRIENDS and add to other
				 * groups
				 */
                if (msgFriendInGroups.getFriendInGroups().getGroupListCount() == 0) {
                    return 0;
                }

				/*
				 * Add New FriendInGroups to mfriendInGroupsList
				 */
                MicroType.FriendInGroups newGroups = new MicroType.FriendInGroups();
                newGroups.setUserId(inUser);
                for (int i = 0; i < inFriendInGroups.getGroupListCount(); i++) {
                    newGroups.addGroupList(inFriendInGroups.getGroupList(i));
                }
                mfriendInGroupsList.addFriendInGroups(newGroups);
                mbfriendInGroupsListChanged = true;

                // A user without an entry was shown in ALLFRIENDS, so that is the group to leave.
                removeFromList.add("ALLFRIENDS");
                addToList.addAll(inFriendInGroups.getGroupListList());

                groupChanged += changeGroups(inUser, removeFromList, addToList);
            } else {
				/*
				 * existing group list
				 */
                if (inFriendInGroups.getGroupListCount() == 0) {
					/*
					 * move those into ALLFRIENDS
					 */
                    removeFromList.addAll(oldFriendInGroups.getGroupListList());
                    addToList.add("ALLFRIENDS");
                    // Removing the entry returns the user to the no-entry state that
                    // buildLatestDataSet shows in ALLFRIENDS.
                    mfriendInGroupsList.getFriendInGroupsList().remove(oldFriendInGroups);
                    mbfriendInGroupsListChanged = true;

                    groupChanged += changeGroups(inUser, removeFromList, addToList);
                } else if (oldFriendInGroups.getGroupListList().toString()
                        .equalsIgnoreCase(inFriendInGroups.getGroupListList().toString())) {
					/*
					 * exactly the same groups
					 */
                    return 0;
                } else {
					/*
					 * slow check
					 */
                    removeFromList.addAll(oldFriendInGroups.getGroupListList());
                    // Set differences: for old [A, B] and new [B, C], removeFromList becomes [A]
                    // and addToList [C], so group B is not touched.
                    removeFromList.removeAll(inFriendInGroups.getGroupListList());
                    addToList.addAll(inFriendInGroups.getGroupListList());
                    addToList.removeAll(oldFriendInGroups.getGroupListList());

                    // The stored list is then overwritten in place with the new, sorted names.
                    List<String> oldGroupList = oldFriendInGroups.getGroupListList();
                    oldGroupList.clear();
                    oldGroupList.addAll(inFriendInGroups.getGroupListList());
                    mbfriendInGroupsListChanged = true;
                    groupChanged += changeGroups(inUser, removeFromList, addToList);
                }
            }
            // Only a change to ml_latest_dataset bumps the version and refreshes the view or
            // search; the stored list is saved either way.
            if (groupChanged > 0) {
                mlatest_dataset_version = getNextDatasetVersion();
                if (mViewMode == 0) {
                    notifyDataSetChanged2UIThread(800);
                } else if (mViewMode == 1) {
                    performFriendFiltering(mfilter_token);
                }
            }
            save();
        }
        return 0;
    }

    /**
     * Moves the rows of userId within ml_latest_dataset: takes them out of every group named in
     * removeFromList, adds one to each existing group named in addToList, creates groups for names
     * still left, and drops emptied groups. Group names match exactly, user ids ignoring case.
     * Returns the count of removals, additions, creations and group drops; addToList loses the
     * names of existing groups as a side effect.
     */
    private int changeGroups(String userId, List<String> removeFromList, List<String> addToList) {
        int actions = 0;
        CFriend removedFriend = null;

        for (int i = 0; i < ml_latest_dataset.size(); i++) {
            GroupData thisGroupData = ml_latest_dataset.get(i);
            String thisGroupName = thisGroupData.m_group.getDisplayName();
            if (removeFromList.contains(thisGroupName)) {
                for (int j = 0; j < thisGroupData.m_childs.size(); j++) {
                    CFriend thisFriend = (CFriend) thisGroupData.m_childs.get(j);
                    if (thisFriend.mFriend.getDescription().getUserId().equalsIgnoreCase(userId)) {
                        removedFriend = thisFriend;
                        // Only the first matching row per group is removed; the last row taken out
                        // becomes the object added to the target groups.
                        thisGroupData.m_childs.remove(removedFriend);
                        actions++;
                        break;
                    }
                }
            }
        }
        // With nothing removed, the child already shown in another group is reused.
        for (int i = 0; removedFriend == null && i < ml_latest_dataset.size(); i++) {
            ArrayList<iChild> childs = ml_latest_dataset.get(i).m_childs;
            for (int j = 0; j < childs.size(); j++) {
                CFriend thisFriend = (CFriend) childs.get(j);
                if (thisFriend.mFriend.getDescription().getUserId().equalsIgnoreCase(userId)) {
                    removedFriend = thisFriend;
                    break;
                }
            }
        }
        // With no row for this user anywhere there is nothing to add, so only empty groups are
        // cleared.
        if (removedFriend == null) {
            return actions + __removeEmptyGroup();
        }
        // Every existing group named in addToList receives the friend here. Its name is
        // removed from addToList, so it is not created again below.
        for (int i = 0; i < ml_latest_dataset.size(); i++) {
            GroupData thisGroupData = ml_latest_dataset.get(i);
            String thisGroupName = thisGroupData.m_group.getDisplayName();
            if (addToList.contains(thisGroupName)) {
                // The one CFriend object is inserted into each target group, so those rows share
                // presence and description.
                RunTimeAddSort(thisGroupData.m_childs, removedFriend);
                addToList.remove(thisGroupName);
                actions++;
            }
        }
        for (int i = 0; i < addToList.size(); i++) {
            String newGroupName = addToList.get(i);
            GroupData newGroupData = new GroupData();
            CFriendGroup newGroup = new CFriendGroup();
            newGroup.setDisplayName(newGroupName);
            // Groups created here start as ALWAYS_SHOW and are not added to mfriendGroupList;
            // buildLatestDataSet inserts the name there on its next run.
            iGroup.GROUPSTATE newState = iGroup.GROUPSTATE.ALWAYS_SHOW;
            newGroup.setState(newState);
            newGroupData.m_group = newGroup;
            newGroupData.m_childs = new ArrayList<iChild>();

            RunTimeAddSort(newGroupData.m_childs, removedFriend);

            // Favorites goes first and any other new group at the end of the list.
            if (newGroupName.equalsIgnoreCase("Favorites")) {
                ml_latest_dataset.add(0, newGroupData);
            } else {
                ml_latest_dataset.add(newGroupData);
            }
            actions++;
        }
		/*
		 * remove empty groups
		 */
        actions += __removeEmptyGroup();
        return actions;
    }

    /**
     * Overwrites the stored description's fields with the incoming friend's values; fields not set
     * here keep their stored values.
     */
    private void updateFriendDesc(MicroType.FriendDesc oldDesc, RzCommsType.Friend inFriend) {
        oldDesc.setUserId(inFriend.getUserId());
        oldDesc.setDisplayName(inFriend.getDisplayName());
        oldDesc.setFirstName(inFriend.getFirstName());
        oldDesc.setLastName(inFriend.getLastName());
        oldDesc.setNickName(inFriend.getNickName());
        oldDesc.setEmail(inFriend.getEmail());
        oldDesc.setRazerId(inFriend.getRazerId());
        oldDesc.setCountry(inFriend.getCountry());
        oldDesc.setState(inFriend.getState());
        oldDesc.setAvatar(inFriend.getAvatar());
        oldDesc.setAbout(inFriend.getAbout());
        oldDesc.setSubscription(inFriend.getSubscription());
        oldDesc.setBlocked(inFriend.getBlocked());
    }

    /*
     * Resend a pending add/delete request and advance its action state
     */
    private int submitFriendRequest(MicroType.Friend oldFriend) {
        // Resends a pending request based on the friend's action: action 1 calls
        // RzCacheService.addFriend and moves state 1 or 3 to 2; action 2 calls deleteFriend and
        // moves state 4 to 5 and 5 to 6. The request is sent whatever the state, other actions
        // send nothing, and the result is 1 only when a state moved.
        int updated = 0;
        String thisUser = oldFriend.getDescription().getUserId();
        String thisNickName = oldFriend.getDescription().getNickName();
        int oldAction = oldFriend.getAction();
        switch (oldAction) {
            case 0:
                break;
            case 1:
                RzCacheService.addFriend(mContext, thisUser, thisNickName);
                int oldState = oldFriend.getActionState();
                switch (oldState) {
                    case 1:
                        oldFriend.setActionState(2);
                        mbfriendListChanged = true;
                        updated++;
                        break;
                    case 3:
                        oldFriend.setActionState(2);
                        mbfriendListChanged = true;
                        updated++;
                        break;
                }
                break;
            case 2:
                RzCacheService.deleteFriend(mContext, thisUser);
                oldState = oldFriend.getActionState();
                switch (oldState) {
                    case 4:
                        oldFriend.setActionState(5);
                        mbfriendListChanged = true;
                        updated++;
                        break;
                    case 5:
                        oldFriend.setActionState(6);
                        mbfriendListChanged = true;
                        updated++;
                        break;
                }
                break;
            case 3:
                break;
            case 4:
                break;
        }
        return updated;
    }

    /**
     * Applies a roster entry to the matching stored friend according to its pending action and
     * returns 1 when the stored friend changed, else 0. The description's length and
     * CalculateHashCode value are stored with it so an unchanged entry can be skipped without
     * comparing fields.
     */
    private int updateFriend(MicroType.Friend oldFriend, RzCommsType.Friend inFriend, byte[] buffer, int hashCode) {
        int updated = 0;
        String thisUser = oldFriend.getDescription().getUserId();

        int oldAction = oldFriend.getAction();
        switch (oldAction) {
            case 0:
                // Both length and hash must match for the entry to count as unchanged.
                if ((oldFriend.getDescLength() == buffer.length)
                        && (oldFriend.getDescHashCode() == hashCode)) {
					/*
					 * seems the same
					 */
                    Log.e(TAG, "updateFriend no change for user " + thisUser);
                    break;
                } else {
                    MicroType.FriendDesc oldDesc = oldFriend.getDescription();
                    updateFriendDesc(oldDesc, inFriend);
                    oldFriend.setDescLength(buffer.length);
                    oldFriend.setDescHashCode(hashCode);
                    mbfriendListChanged = true;
                    updated++;
                    // Re-serializes the updated description and only logs whether it reproduces
                    // the stored length and hash; nothing depends on the outcome.
                    verifyHashCode(oldFriend);
                    Log.e(TAG, "updateFriend update for user " + thisUser);
                }
                break;
            case 1:
				/*
				 * pending add request: the server now lists this friend, accept
				 * it
				 */
                MicroType.FriendDesc oldDesc = oldFriend.getDescription();
                // The roster now lists the friend, so the pending add is settled: the description
                // is copied and the action and state reset to 0.
                updateFriendDesc(oldDesc, inFriend);
                oldFriend.setDescLength(buffer.length);
                oldFriend.setDescHashCode(hashCode);
                oldFriend.setAction(0);
                oldFriend.setActionState(0);
                mbfriendListChanged = true;
                updated++;
                verifyHashCode(oldFriend);
                break;
            case 2:
			/*
			 * pending delete request: resend it
			 */
                RzCacheService.deleteFriend(mContext, thisUser);
                // The delete request is sent again for every roster entry of this friend; states 4
                // and 5 advance one step each time, and other states stay.
                int oldState = oldFriend.getActionState();
                switch (oldState) {
                    case 4:
                        oldFriend.setActionState(5);
                        mbfriendListChanged = true;
                        updated++;
                        break;
                    case 5:
                        oldFriend.setActionState(6);
                        mbfriendListChanged = true;
                        updated++;
                        break;
                }
                break;
            case 3:
                int oldblocked = oldFriend.getDescription().getBlocked();
                int inblocked = inFriend.getBlocked();
                // Action 3 applies only when the stored description is already marked blocked;
                // otherwise a log line is written and nothing changes.
                if (oldblocked == 0) {
                    Log.e(TAG,
                            "updateFriend block friend bug : blocked == 0 for blocked friend");
                } else {

                    // The roster entry still shows the friend unblocked, so the block request is
                    // resent and state 7 or 8 advances; once the roster shows it blocked, the
                    // description is accepted and the action cleared.
                    if (inblocked == 0) {
					/*
					 * server has not applied the block yet
					 */
                        RzCacheService.blockFriend(mContext, thisUser);
                        oldState = oldFriend.getActionState();
                        switch (oldState) {
                            case 7:
                                oldFriend.setActionState(8);
                                mbfriendListChanged = true;
                                updated++;
                                break;
                            case 8:
                                oldFriend.setActionState(9);
                                mbfriendListChanged = true;
                                updated++;
                                break;
                        }
                    } else {
					/*
					 * server already apply the change
					 */
                        oldDesc = oldFriend.getDescription();
                        updateFriendDesc(oldDesc, inFriend);
                        oldFriend.setDescLength(buffer.length);
                        oldFriend.setDescHashCode(hashCode);
                        oldFriend.setAction(0);
                        oldFriend.setActionState(0);
                        mbfriendListChanged = true;
                        updated++;
                        verifyHashCode(oldFriend);
                    }
                }
                break;
            case 4:
                oldblocked = oldFriend.getDescription().getBlocked();
                inblocked = inFriend.getBlocked();
                // Action 4 mirrors action 3 for unblocking: the stored description must be
                // unblocked, the request is resent with states 10 and 11 advancing while the
                // roster still shows the block, and the entry is accepted once it no longer does.
                if (oldblocked != 0) {
                    Log.e(TAG,
                            "updateFriend unblock friend bug : blocked != 0 for unblocked friend");
                } else {
                    if (inblocked != 0) {
					/*
					 * server has not applied the unblock yet
					 */
                        RzCacheService.unBlockFriend(mContext, thisUser);
                        oldState = oldFriend.getActionState();
                        switch (oldState) {
                            case 10:
                                oldFriend.setActionState(11);
                                mbfriendListChanged = true;
                                updated++;
                                break;
                            case 11:
                                oldFriend.setActionState(12);
                                mbfriendListChanged = true;
                                updated++;
                                break;
                        }
                    } else {
					/*
					 * server already apply the change
					 */
                        oldDesc = oldFriend.getDescription();
                        updateFriendDesc(oldDesc, inFriend);
                        oldFriend.setDescLength(buffer.length);
                        oldFriend.setDescHashCode(hashCode);
                        oldFriend.setAction(0);
                        oldFriend.setActionState(0);
                        mbfriendListChanged = true;
                        updated++;
                        verifyHashCode(oldFriend);
                    }
                }
                break;
        }
        return updated;
    }

    // copy the incoming group list over the stored one when they differ
    private int updateFriendInGroups(MicroType.FriendInGroups oldFriendInGroups,
                                     RzCommsType.FriendInGroups inFriendInGroups) {
        // Used by OnFriendCompleted: compares the lists by their string form ignoring case, so the
        // same names in another order count as a change, and on a change copies the incoming names
        // in place and returns 1.
        int updated = 0;

        if (oldFriendInGroups.getGroupListList().toString()
                .equalsIgnoreCase(inFriendInGroups.getGroupListList().toString())) {
            Log.e(TAG, "updateFriendInGroups no change in group list");
        } else {
            List<String> oldList = oldFriendInGroups.getGroupListList();
            oldList.clear();
            oldList.addAll(inFriendInGroups.getGroupListList());
            mbfriendInGroupsListChanged = true;
            updated++;
            Log.e(TAG, "updateFriendInGroups copy over from inFriendInGroups");
        }
        return updated;
    }

    /**
     * Serializes the stored description again and logs whether its length and CalculateHashCode
     * match the values recorded with the friend; it changes nothing.
     */
    private void verifyHashCode(MicroType.Friend oldFriend) {
        MicroType.FriendDesc oldDesc;
        oldDesc = oldFriend.getDescription();
        int msgLen = oldDesc.getSerializedSize();
        byte[] buffer = new byte[msgLen];
        CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);
        try {
            oldDesc.writeTo(output);
            int tmpHash = CalculateHashCode(buffer);
            if ((tmpHash != oldFriend.getDescHashCode())
                    || (buffer.length != oldFriend.getDescLength())) {
                Log.e(TAG, "verifyHashCode hashCode fail in length " + oldFriend.getDescLength()
                        + " my " + msgLen);
                Log.e(TAG, "verifyHashCode hashCode fail in code " + oldFriend.getDescHashCode()
                        + " my " + tmpHash);
            } else {
                Log.e(TAG, "verifyHashCode hashCode okay");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a sign-in by merging the buffered maps into the stored lists, then clearing the maps
     * and saving; does nothing outside a sign-in. Additions or deletions trigger a full
     * buildLatestDataSet and an 800 message or a refreshed search; updates alone send 802 with no
     * rebuild and no new version.
     */
    public synchronized void OnFriendCompleted() {
        Log.e(TAG, "OnFriendCompleted");
        if (map_roster_friend != null) {
            int added = 0;
            int deleted = 0;
            int updated = 0;

            // With no stored friends, every buffered entry becomes a new friend parsed from its
            // bytes, in the map's iteration order.
            if (mfriendList.getFriendCount() == 0) {
                for (Map.Entry<String, RosterFriend> entry : map_roster_friend.entrySet()) {
                    RosterFriend inFriend = entry.getValue();

                    MicroType.Friend newFriend = new MicroType.Friend();
                    try {
                        MicroType.FriendDesc description = MicroType.FriendDesc.parseFrom(inFriend.mBuffer);
                        newFriend.setDescription(description);
                        newFriend.setDescLength(inFriend.mBuffer.length);
                        newFriend.setDescHashCode(inFriend.mHashCode);
                        newFriend.setAction(0);
                        newFriend.setActionState(0);
                        mfriendList.addFriend(newFriend);
                        added++;
                    } catch (InvalidProtocolBufferMicroException e) {
                        e.printStackTrace();
                    }
                }
                if (added > 0)
                    mbfriendListChanged = true;

            } else {
                // i advances only when the friend stays in the list, since a removal shifts the
                // next friend into position i. Matched entries are removed from the map, so what
                // remains afterwards is new.
                for (int i = 0; i < mfriendList.getFriendCount(); ) {
                    MicroType.Friend oldFriend = mfriendList.getFriend(i);
                    String thisUser = oldFriend.getDescription().getUserId();
                    Log.e(TAG, "OnFriendCompleted for old user " + thisUser);
                    RosterFriend inFriend = map_roster_friend.get(thisUser);
                    if (inFriend == null) {
                        /*
                         * not in the new friend list
                         */
                        int oldAction = oldFriend.getAction();
                        // A friend missing from the roster is dropped for actions 0, 2, 3 and 4;
                        // action 1 keeps it and resends the add request, advancing the state as
                        // submitFriendRequest does.
                        switch (oldAction) {
                            case 0:
                            case 2:
                            case 3:
                            case 4: {
                                @SuppressWarnings("unchecked")
                                List<MicroType.Friend> thisList = (List<MicroType.Friend>) mfriendList.getFriendList();
                                thisList.remove(i);
                                mbfriendListChanged = true;
                                deleted++;
                                break;
                            }
                            case 1: {
						/*
						 * pending add request: resend it and keep the friend
						 */
                                RzCacheService.addFriend(mContext, thisUser,
                                        oldFriend.getDescription().getNickName());
                                int oldState = oldFriend.getActionState();
                                switch (oldState) {
                                    case 1:
                                        oldFriend.setActionState(2);
                                        mbfriendListChanged = true;
                                        updated++;
                                        break;
                                    case 3:
                                        oldFriend.setActionState(2);
                                        mbfriendListChanged = true;
                                        updated++;
                                        break;
                                }
                                i++;
                                break;
                            }
                        }
                        continue;
                    }
                    // The map lookup is by exact id; updateFriend decides per pending action how
                    // the entry is applied.
                    updated += updateFriend(oldFriend, inFriend.mFriend, inFriend.mBuffer, inFriend.mHashCode);
                    i++;
                    map_roster_friend.remove(thisUser);
                }
                /*
                 * whatever is left in the map is newly added
                 */
                for (Map.Entry<String, RosterFriend> entry : map_roster_friend.entrySet()) {
                    RosterFriend inFriend = entry.getValue();

                    MicroType.Friend newFriend = new MicroType.Friend();
                    try {
                        MicroType.FriendDesc description = MicroType.FriendDesc.parseFrom(inFriend.mBuffer);
                        newFriend.setDescription(description);
                        newFriend.setDescLength(inFriend.mBuffer.length);
                        newFriend.setDescHashCode(inFriend.mHashCode);
                        newFriend.setAction(0);
                        newFriend.setActionState(0);
                        mfriendList.addFriend(newFriend);
                        mbfriendListChanged = true;
                        added++;
                    } catch (InvalidProtocolBufferMicroException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Group entries merge the same way: all new when none are stored, otherwise update
            // matches, delete stale ones and add the rest.
            if (mfriendInGroupsList.getFriendInGroupsCount() == 0) {
                for (Map.Entry<String, RzCommsCallback.OnFriendInGroups> entry : map_roster_friend_in_groups
                        .entrySet()) {
                    RzCommsCallback.OnFriendInGroups inGroup = entry.getValue();
                    /*
                     * New friend-group setup
                     */
                    MicroType.FriendInGroups newFriendInGroups = new MicroType.FriendInGroups();
                    newFriendInGroups.setUserId(inGroup.getFriendInGroups().getUserId());
                    for (int j = 0; j < inGroup.getFriendInGroups().getGroupListCount(); j++) {
                        String tmpGroup = inGroup.getFriendInGroups().getGroupList(j);
                        newFriendInGroups.addGroupList(tmpGroup);
                    }
                    mfriendInGroupsList.addFriendInGroups(newFriendInGroups);
                    mbfriendInGroupsListChanged = true;
                    added++;
                }
            } else {
                for (int i = 0; i < mfriendInGroupsList.getFriendInGroupsCount(); ) {
                    MicroType.FriendInGroups oldFriendInGroups = mfriendInGroupsList.getFriendInGroups(i);
                    String thisUser = oldFriendInGroups.getUserId();
                    RzCommsCallback.OnFriendInGroups inFriendInGroups = map_roster_friend_in_groups
                            .get(thisUser);
                    // A user absent from the map either had no group entry in this sign-in or sent
                    // an empty group list, which OnFriendInGroups does not buffer; either way the
                    // stored entry is removed, and the rebuild then shows the user in ALLFRIENDS.
                    if (inFriendInGroups == null) {
					/*
					 * not in the new friend in groups list, remove it from
					 * mfriendInGroupsList
					 */
                        @SuppressWarnings("unchecked")
                        List<MicroType.FriendInGroups> thisList = (List<MicroType.FriendInGroups>) mfriendInGroupsList
                                .getFriendInGroupsList();
                        thisList.remove(i);
                        mbfriendInGroupsListChanged = true;
                        deleted++;
                        continue;
                    }
                    // Group changes counted here go into updated, so on their own they lead to
                    // message 802 without a rebuild of ml_latest_dataset.
                    updated += updateFriendInGroups(oldFriendInGroups,
                            inFriendInGroups.getFriendInGroups());
                    i++;
                    map_roster_friend_in_groups.remove(thisUser);
                }
                /*
                 * whatever is left in the map is a newly setup friend-group
                 */
                for (Map.Entry<String, RzCommsCallback.OnFriendInGroups> entry : map_roster_friend_in_groups
                        .entrySet()) {
                    RzCommsCallback.OnFriendInGroups inFriend = entry.getValue();
                    /*
                     * New friend-group setup
                     */
                    MicroType.FriendInGroups thisFriendGroups = new MicroType.FriendInGroups();
                    thisFriendGroups.setUserId(inFriend.getFriendInGroups().getUserId());
                    for (int j = 0; j < inFriend.getFriendInGroups().getGroupListCount(); j++) {
                        String thisGroup = inFriend.getFriendInGroups().getGroupList(j);
                        thisFriendGroups.addGroupList(thisGroup);
                    }
                    mfriendInGroupsList.addFriendInGroups(thisFriendGroups);
                    mbfriendInGroupsListChanged = true;
                    added++;
                }
            }
            if (added + deleted + updated > 0) {
                if (added + deleted > 0) {
                    // A full rebuild replaces ml_latest_dataset, picking up new and removed
                    // friends and all group membership.
                    buildLatestDataSet();
                    if (mViewMode == 0) {
                        notifyDataSetChanged2UIThread(800);
                    } else if (mViewMode == 1) {
                        performFriendFiltering(mfilter_token);
                    }
                } else {
                    notifyDataSetChanged2UIThread(802);
                }
            }
            // Clearing both maps ends the sign-in, so later OnFriend and OnFriendInGroups calls
            // apply their changes at once.
            map_roster_friend = null;
            map_roster_friend_in_groups = null;
            save();
        }
    }

    /*
     * Notification from XMPP Service that I'm fresh online --- resend all
     * pending requests
     */
    public synchronized void OnXMPPServiceRestored() {
        Log.e(TAG, "OnXMPPServiceRestored");
        // Only actions 1 and 2 make submitFriendRequest send anything; the states it moves are
        // saved, but the dataset is not refreshed.
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend oldFriend = mfriendList.getFriend(i);
            if (oldFriend.getAction() != 0) {
                submitFriendRequest(oldFriend);
            }
        }
        save();
    }

    /**
     * Sets the avatar on the first friend whose id matches ignoring case. Rows reference the
     * stored Friend objects, so message 802 lets them show the new avatar without a rebuild. The
     * message check reads the changed flags, which may still be set from earlier unsaved edits, so
     * it can be sent even when no friend matched.
     */
    public synchronized int OnAvatarChange(RzCommsCallback.OnAvatarChange avatarChange) {
        Log.e(TAG, "OnAvatarChange");
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend curFriend = mfriendList.getFriend(i);
            if (curFriend.getDescription().getUserId().equalsIgnoreCase(avatarChange.getUserId())) {
                curFriend.getDescription().setAvatar(avatarChange.getAvatar());
                mbfriendListChanged = true;
                break;
            }
        }
        if (mNotifyOnChange && (mbfriendListChanged | mbfriendGroupListChanged)) {
            notifyDataSetChanged2UIThread(802);
        }
        save();
        return 0;
    }

    /**
     * Linear search ignoring case; the first match wins and null means no stored friend.
     */
    private MicroType.Friend findFriend(String userId) {
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend curFriend = mfriendList.getFriend(i);
            if (curFriend.getDescription().getUserId().equalsIgnoreCase(userId)) {
                Log.e(TAG, "findFriends found the user " + userId);
                return curFriend;
            }
        }
        return null;
    }

    /**
     * Linear search of group entries ignoring case; null when the user has no entry, which
     * buildLatestDataSet treats as ALLFRIENDS.
     */
    private MicroType.FriendInGroups findFriendInGroups(String userId) {
        for (int i = 0; i < mfriendInGroupsList.getFriendInGroupsCount(); i++) {
            MicroType.FriendInGroups curFriendInGroups = mfriendInGroupsList.getFriendInGroups(i);
            if (userId.equalsIgnoreCase(curFriendInGroups.getUserId())) {
                return curFriendInGroups;
            }
        }
        return null;
    }

    /**
     * Removes every group with no rows from ml_latest_dataset and returns how many were removed;
     * the index advances only past kept groups.
     */
    private int __removeEmptyGroup() {
        int changes = 0;
        for (int i = 0; i < ml_latest_dataset.size(); ) {
            GroupData thisGroup = ml_latest_dataset.get(i);
            if (thisGroup.m_childs.size() == 0) {
                ml_latest_dataset.remove(i);
                changes++;
            } else {
                i++;
            }
        }
        return changes;
    }

    /**
     * Fills element 0 of each out array from the first friend whose id matches ignoring case and
     * returns true; on no match the arrays are untouched and false is returned. Each array must
     * have at least one element.
     */
    public synchronized boolean getFriend(String userId, String[] razerId,
                                          String[] nickName, String[] displayName, String[] avatar, int[] blocked) {
        boolean found = false;
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend curFriend = mfriendList.getFriend(i);
            if (curFriend.getDescription().getUserId().equalsIgnoreCase(userId)) {
				/*
				 * found
				 */
                razerId[0] = curFriend.getDescription().getRazerId();
                nickName[0] = curFriend.getDescription().getNickName();
                displayName[0] = curFriend.getDescription().getDisplayName();
                avatar[0] = curFriend.getDescription().getAvatar();
                blocked[0] = curFriend.getDescription().getBlocked();
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same lookup as getFriend, filling only the nickname and display name.
     */
    public synchronized boolean getFriendName(String userId, String[] nickName, String[] displayName) {
        boolean found = false;
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend curFriend = mfriendList.getFriend(i);
            if (curFriend.getDescription().getUserId().equalsIgnoreCase(userId)) {
				/*
				 * found
				 */
                nickName[0] = curFriend.getDescription().getNickName();
                displayName[0] = curFriend.getDescription().getDisplayName();
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns whether the user is a stored friend, including one awaiting deletion; blocked may be
     * null or empty when the caller does not need that value.
     */
    public synchronized boolean isMyFriend(String userId, int[] blocked) {
        boolean found = false;
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend curFriend = mfriendList.getFriend(i);
            if (curFriend.getDescription().getUserId().equalsIgnoreCase(userId)) {
				/*
				 * found
				 */
                if ((blocked != null) && (blocked.length > 0)) {
                    blocked[0] = curFriend.getDescription().getBlocked();
                }
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Creates a friend locally with action 1 and a description holding only id, nickname and
     * blocked 0; its stored length and hash are 0 until the roster supplies the real description.
     * It is shown in ALLFRIENDS at once, then the dataset is resorted, versioned, announced and
     * saved.
     */
    public synchronized void addFriend(String userId, String nickName) {
        Log.e(TAG, "addFriend userId " + userId);
        Log.e(TAG, "addFriend nickName " + nickName);
        MicroType.Friend newFriend = new MicroType.Friend();
        MicroType.FriendDesc description = new MicroType.FriendDesc();
        description.setUserId(userId);
        description.setNickName(nickName);
        description.setBlocked(0);
        newFriend.setDescription(description);
        newFriend.setDescLength(0);
        newFriend.setDescHashCode(0);
        newFriend.setAction(1);
        // The request is sent now only when signed in and the connectivity status is not 4, giving
        // state 2; otherwise state 1 leaves it for submitFriendRequest, which sends it later and
        // moves it to 2.
        if ((RzCacheService.gSignInOk)
                && (MainReceiver.NetworkUtil.getConnectivityStatus(commsApp.getApplicatonContext()) != 4)) {
            RzCacheService.addFriend(mContext, userId, nickName);
            newFriend.setActionState(2);
            Log.e(TAG, "addFriend request sent " + userId);
        } else {
            newFriend.setActionState(1);
            Log.e(TAG, "addFriend request not sent " + userId);
        }
        mfriendList.addFriend(newFriend);
        mbfriendListChanged = true;
        /*
         * Add also to ml_latest_dataset
         */
        CFriend newChild = new CFriend();
        newChild.mFriend = newFriend;

        // When ALLFRIENDS is absent from ml_latest_dataset the friend is stored but gets no row
        // until buildLatestDataSet runs.
        GroupData allFriendsGroupData = null;
        for (int i = ml_latest_dataset.size() - 1; i >= 0; i--) {
            GroupData thisGroupData = ml_latest_dataset.get(i);
            if (thisGroupData.m_group.getDisplayName().equalsIgnoreCase("ALLFRIENDS")) {
                allFriendsGroupData = thisGroupData;
                break;
            }
        }
        if (allFriendsGroupData != null) {
            RunTimeAddSort(allFriendsGroupData.m_childs, newChild);
        }
        sortRunTime(ml_latest_dataset);
        mlatest_dataset_version = getNextDatasetVersion();
        if (mViewMode == 0) {
            notifyDataSetChanged2UIThread(800);
        } else if (mViewMode == 1) {
            performFriendFiltering(mfilter_token);
        }
        save();
    }

    /**
     * Removes the friend's rows and group entry at once, then either forgets an add request that
     * was never sent or marks the friend with action 2 and sends or queues a delete request. The
     * stored Friend stays until OnDeleteFriend or a roster without it removes it, and
     * buildLatestDataSet hides it meanwhile.
     */
    public synchronized void deleteFriend(String userId) {
        Log.e(TAG, "deleteFriend " + userId);
        boolean removedFromLatestDataset = false;
        /*
         * Remove it from ml_latest_dataset
         */
        for (int i = 0; i < ml_latest_dataset.size(); i++) {
            // User ids are compared exactly here, and only the first matching row per group is
            // removed.
            GroupData thisGroupData = ml_latest_dataset.get(i);
            for (int j = 0; j < thisGroupData.m_childs.size(); j++) {
                CFriend thisFriend = (CFriend) thisGroupData.m_childs.get(j);
                if (userId.equals(thisFriend.mFriend.getDescription().getUserId())) {
                    thisGroupData.m_childs.remove(j);
                    removedFromLatestDataset = true;
                    break;
                }
            }
        }
        /*
         * Remove it from mfriendInGroupsList
         */
        for (int i = 0; i < mfriendInGroupsList.getFriendInGroupsCount(); i++) {
            MicroType.FriendInGroups thisGroup = mfriendInGroupsList.getFriendInGroups(i);
            if (userId.equals(thisGroup.getUserId())) {
                @SuppressWarnings("unchecked")
                List<MicroType.FriendInGroups> thisList = (List<MicroType.FriendInGroups>) mfriendInGroupsList
                        .getFriendInGroupsList();
                thisList.remove(i);
                mbfriendInGroupsListChanged = true;
                break;
            }
        }
        /*
         * undo an unsent add request, otherwise mark the friend for deletion
         */
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend thisFriend = mfriendList.getFriend(i);
            if (userId.equals(thisFriend.getDescription().getUserId())) {
                // Action 1 with state 1 is an add request that was never sent, so deleting only
                // needs the local entry removed.
                if ((thisFriend.getAction() == 1)
                        && (thisFriend.getActionState() == 1)) {

					/*
					 * just undo the addRequest
					 */
                    @SuppressWarnings("unchecked")
                    List<MicroType.Friend> inList = (List<MicroType.Friend>) mfriendList.getFriendList();
                    inList.remove(i);
                    Log.e(TAG, "deleteFriend undo addFriend request " + userId);
                } else {
                    // State 5 records a delete already sent and 4 one still to send;
                    // submitFriendRequest and updateFriend advance either one later.
                    thisFriend.setAction(2);
                    if ((RzCacheService.gSignInOk)
                            && (MainReceiver.NetworkUtil
                            .getConnectivityStatus(commsApp.getApplicatonContext()) != 4)) {
                        RzCacheService.deleteFriend(mContext, userId);
                        thisFriend.setActionState(5);
                        Log.e(TAG, "deleteFriend request sent " + userId);
                    } else {
                        thisFriend.setActionState(4);
                        Log.e(TAG, "deleteFriend request not sent " + userId);
                    }
                }
                mbfriendListChanged = true;
                break;
            }
        }
        // The flags may also be set by earlier unsaved edits, in which case save runs even when
        // this user was not found.
        if (mbfriendInGroupsListChanged || mbfriendListChanged) {
            save();
        }
        if (removedFromLatestDataset) {
            __removeEmptyGroup();
            mlatest_dataset_version = getNextDatasetVersion();
            if (mViewMode == 0) {
                notifyDataSetChanged2UIThread(800);
            } else if (mViewMode == 1) {
                performFriendFiltering(mfilter_token);
            }
        }
    }

    /**
     * Applies a confirmed deletion: removes the friend from mfriendList and mfriendInGroupsList,
     * saves, then removes its rows and refreshes the view or search when any row was removed. Ids
     * are compared exactly.
     */
    public synchronized void OnDeleteFriend(String userId) {
        Log.e(TAG, "OnDeleteFriend " + userId);
        /**
         * Remove it from mfriendList
         */
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend thisFriend = mfriendList.getFriend(i);
            if (userId.equals(thisFriend.getDescription().getUserId())) {
                @SuppressWarnings("unchecked")
                List<MicroType.Friend> inList = (List<MicroType.Friend>) mfriendList.getFriendList();
                inList.remove(i);
                mbfriendListChanged = true;
                break;
            }
        }
        /**
         * Remove it from mfriendInGroupsList
         */
        for (int i = 0; i < mfriendInGroupsList.getFriendInGroupsCount(); i++) {
            MicroType.FriendInGroups thisGroup = mfriendInGroupsList.getFriendInGroups(i);
            if (userId.equals(thisGroup.getUserId())) {
                @SuppressWarnings("unchecked")
                List<MicroType.FriendInGroups> thisList = (List<MicroType.FriendInGroups>) mfriendInGroupsList
                        .getFriendInGroupsList();
                thisList.remove(i);
                mbfriendInGroupsListChanged = true;
                break;
            }
        }
        if (mbfriendListChanged || mbfriendInGroupsListChanged) {
            save();
        }
        /*
         * Remove it from ml_latest_dataset
         */
        boolean removedFromLatestDataset = false;
        for (int i = 0; i < ml_latest_dataset.size(); i++) {
            GroupData thisGroupData = ml_latest_dataset.get(i);
            for (int j = 0; j < thisGroupData.m_childs.size(); j++) {
                CFriend thisFriend = (CFriend) thisGroupData.m_childs.get(j);
                if (userId.equals(thisFriend.mFriend.getDescription().getUserId())) {
                    thisGroupData.m_childs.remove(j);
                    removedFromLatestDataset = true;
                    break;
                }
            }
        }
        if (removedFromLatestDataset) {
            __removeEmptyGroup();
            mlatest_dataset_version = getNextDatasetVersion();
            if (mViewMode == 0) {
                notifyDataSetChanged2UIThread(800);
            } else if (mViewMode == 1) {
                performFriendFiltering(mfilter_token);
            }
        }
    }

    /**
     * Looks the row up by its position in ml_view_friends, which can differ from ml_latest_dataset
     * after drags or while searching.
     */
    public synchronized String removefromFavorites(int group, int child) {
        CFriend thisFriend = (CFriend) getChild(group, child);
        String userId = thisFriend.mFriend.getDescription().getUserId();
        return removefromFavorites(userId);
    }

    /**
     * Only sends the group change through RzCacheService; local lists and rows are not touched
     * here. Returns userId.
     */
    public synchronized String removefromFavorites(String userId) {
        // Remove it from favorites
        RzCacheService.deleteFriendFromList(mContext, userId, "Favorites");
        return userId;
    }

    /**
     * Same position lookup in ml_view_friends as removefromFavorites.
     */
    public synchronized String addToFavorites(int group, int child) {
        CFriend thisFriend = (CFriend) getChild(group, child);
        String userId = thisFriend.mFriend.getDescription().getUserId();
        return addToFavorites(userId);
    }

    /**
     * Only sends the group change through RzCacheService and returns userId; local lists and rows
     * are not touched here.
     */
    public synchronized String addToFavorites(String userId) {
        // Add it to favorites
        RzCacheService.addFriendToList(mContext, userId, "Favorites");
        return userId;
    }

    /**
     * Copies the current presence of every row from the presence adapter, then resorts, versions
     * and announces the dataset. Does nothing when the adapter or its map is missing. A CFriend
     * shared by several groups is written once per group, with the same values.
     */
    public synchronized void refreshUserPresence() {
        HashMap<String, UserPresence> friendPresences = null;

        if (RzCacheService.mPresence_Adapter != null) {
            friendPresences = RzCacheService.mPresence_Adapter.getFriendPresences();
        }

        if (friendPresences != null) {
            for (int j = 0; j < ml_latest_dataset.size(); j++) {
                /*
                 * Scan all groups
                 */
                GroupData thisGroup = ml_latest_dataset.get(j);
                for (int k = 0; k < thisGroup.m_childs.size(); k++) {
                    /*
                     * Scan all friends in this group
                     */
                    CFriend thisFriend = (CFriend) thisGroup.m_childs.get(k);

                    UserPresence thisPresence = friendPresences.get(thisFriend.mFriend
                            .getDescription().getUserId());
                    if (thisPresence != null) {
                        /*
                         * Change its content
                         */
                        thisFriend.mGame = thisPresence.mGame;
                        thisFriend.mPresenceStatus = thisPresence.mPresenceStatus;
                        thisFriend.mAudioState = thisPresence.mAudioState;
                        thisFriend.mMobile = thisPresence.mMobile;
                        Log.e(TAG,
                                "refreshUserPresence userId "
                                        + thisFriend.mFriend.getDescription().getUserId());
                        Log.e(TAG,
                                "refreshUserPresence nickName "
                                        + thisFriend.mFriend.getDescription().getNickName());
                        Log.e(TAG, "refreshUserPresence presence " + thisFriend.mPresenceStatus);
                        Log.e(TAG, "refreshUserPresence game " + thisFriend.mGame);
                        Log.e(TAG, "refreshUserPresence audio state " + thisFriend.mAudioState);
                        Log.e(TAG, "refreshUserPresence mobile " + thisFriend.mMobile);
                    }
                }
            }
            // Presence sets the rank used by RunTimeAddSort, so rows are resorted after the copy.
            sortRunTime(ml_latest_dataset);
            mlatest_dataset_version = getNextDatasetVersion();
            if (mViewMode == 0) {
                notifyDataSetChanged2UIThread(800);
            } else if (mViewMode == 1) {
                performFriendFiltering(mfilter_token);
            }
        }
    }

    /**
     * Checks incoming presences against the rows without storing them: entries with an empty group
     * id are compared with the first matching row in each group, and one refresh request follows
     * once the whole list is checked if any field differed.
     */
    public synchronized void OnUserPresence(RzCommsCallback.OnUserPresence PresenceList) {
        int changed = 0;
        for (int i = 0; i < PresenceList.getUserPresenceCount(); i++) {
            RzCommsType.UserPresence thisPresence = PresenceList.getUserPresence(i);
            String thisUserId = thisPresence.getUserId();
            String thisGroupId = thisPresence.getGroupId();
            if (TextUtils.isEmpty(thisGroupId)) {
				/*
				 * first filter, ignore room presence
				 */
                for (int j = 0; j < ml_latest_dataset.size(); j++) {
                    /*
                     * Scan all groups
                     */
                    GroupData thisGroup = ml_latest_dataset.get(j);
                    for (int k = 0; k < thisGroup.m_childs.size(); ) {
                        /*
                         * Scan all friends in this group
                         */
                        CFriend thisFriend = (CFriend) thisGroup.m_childs.get(k);

                        if (thisUserId.equalsIgnoreCase(thisFriend.mFriend.getDescription()
                                .getUserId())) {
                            /*
                             * found the user; the change is applied later by
                             * RzCacheService.refreshFriendsPresence()
                             */
                            if (!thisFriend.mGame.equalsIgnoreCase(thisPresence.getGame())
                                    || (thisFriend.mPresenceStatus != thisPresence
                                    .getPresenceStatus())
                                    || (thisFriend.mAudioState != thisPresence.getAudioState())
                                    || (thisFriend.mMobile != thisPresence.getMobile())) {
                                Log.e(TAG, "OnUserPresence userId " + thisUserId);
                                Log.e(TAG,
                                        "OnUserPresence nickName "
                                                + thisFriend.mFriend.getDescription().getNickName());
                                Log.e(TAG, "OnUserPresence presence " + thisFriend.mPresenceStatus);
                                Log.e(TAG, "OnUserPresence game " + thisFriend.mGame);
                                Log.e(TAG, "OnUserPresence audio state " + thisFriend.mAudioState);
                                Log.e(TAG, "OnUserPresence mobile " + thisFriend.mMobile);
                                // A friend present in several groups is counted once per group,
                                // but any count above 0 leads to the same single request.
                                changed++;
                            }
                            break;
                        }
                        k++;
                    }
                }
            }
        }
        if (changed > 0) {
            RzCacheService.refreshFriendsPresence(mContext, 1000);
        }
    }

    /**
     * Resets every row to the unknown presence values used by the CFriend constructor and, when
     * there was at least one row, resorts, versions and announces the dataset. Since -1 ranks 1 in
     * presenceMap, unblocked rows then sort by nickname alone.
     */
    public synchronized void clearUserPresence() {
        Log.e(TAG, "clearUserPresence()");
        int changed = 0;
        for (int j = 0; j < ml_latest_dataset.size(); j++) {
            /*
             * Scan all groups
             */
            GroupData thisGroup = ml_latest_dataset.get(j);
            for (int k = 0; k < thisGroup.m_childs.size(); k++) {
                /*
                 * Scan all friends in this group
                 */
                CFriend thisFriend = (CFriend) thisGroup.m_childs.get(k);
                thisFriend.mGame = "";
				/*
				 * -1 means presence not known yet
				 */
                thisFriend.mPresenceStatus = -1;
                thisFriend.mAudioState = -1;
                thisFriend.mMobile = -1;
                Log.e(TAG, "clearUserPresence userId " + thisFriend.mFriend.getDescription().getUserId());
                Log.e(TAG, "clearUserPresence nickName " + thisFriend.mFriend.getDescription().getNickName());
                Log.e(TAG, "clearUserPresence presence " + thisFriend.mPresenceStatus);
                Log.e(TAG, "clearUserPresence game " + thisFriend.mGame);
                Log.e(TAG, "clearUserPresence audio state " + thisFriend.mAudioState);
                Log.e(TAG, "clearUserPresence mobile " + thisFriend.mMobile);
                changed++;
            }
        }
        if (changed > 0) {
            sortRunTime(ml_latest_dataset);
            mlatest_dataset_version = getNextDatasetVersion();
            if (mViewMode == 0) {
                notifyDataSetChanged2UIThread(800);
            } else if (mViewMode == 1) {
                performFriendFiltering(mfilter_token);
            }
        }
    }

    /*
     * Collects sorted copies of the unblocked friends with subscription 3,
     * skipping those listed in users2exclude.
     */
    public synchronized void getFriendsList(ArrayList<iChild> outFriendsList,
                                            ArrayList<String> users2exclude) {
        // Clones are placed into outFriendsList with RunTimeAddSort, so that list must be sorted
        // or empty on entry. A friend present in several groups is added once per group, and
        // users2exclude is matched by exact id.
        for (int i = 0; i < ml_latest_dataset.size(); i++) {
            GroupData thisGroup = ml_latest_dataset.get(i);
            /*
             * Scan all childs
             */
            ArrayList<iChild> childs = thisGroup.m_childs;
            for (int j = 0; j < childs.size(); j++) {
                CFriend thisKid = (CFriend) childs.get(j);
                if ((thisKid.mFriend.getDescription().getBlocked() == 0)
                        && (thisKid.mFriend.getDescription().getSubscription() == 3)
                        && (!users2exclude.contains(thisKid.mFriend.getDescription().getUserId()))) {
                    // Each clone gets a new Friend and description holding copies of the fields
                    // below, so the caller can change it without touching the stored roster.
                    CFriend thisClone = new CFriend();
                    thisClone.setState(thisKid.getState());
                    thisClone.mPresenceStatus = thisKid.mPresenceStatus;
                    thisClone.mStatus = thisKid.mStatus;
                    thisClone.mGame = thisKid.mGame;
                    // mAudioState is set to 0 in the clone instead of being copied.
                    thisClone.mAudioState = 0;
                    thisClone.mMobile = thisKid.mMobile;
                    thisClone.mFriend = new MicroType.Friend();
                    thisClone.mFriend.setDescription(new MicroType.FriendDesc());
                    thisClone.mFriend.getDescription().setUserId(thisKid.mFriend.getDescription().getUserId());
                    thisClone.mFriend.getDescription().setDisplayName(thisKid.mFriend.getDescription().getDisplayName());
                    thisClone.mFriend.getDescription().setFirstName(thisKid.mFriend.getDescription().getFirstName());
                    thisClone.mFriend.getDescription().setLastName(thisKid.mFriend.getDescription().getLastName());
                    thisClone.mFriend.getDescription().setNickName(thisKid.mFriend.getDescription().getNickName());
                    thisClone.mFriend.getDescription().setEmail(thisKid.mFriend.getDescription().getEmail());
                    thisClone.mFriend.getDescription().setRazerId(thisKid.mFriend.getDescription().getRazerId());
                    thisClone.mFriend.getDescription().setCountry(thisKid.mFriend.getDescription().getCountry());
                    thisClone.mFriend.getDescription().setState(thisKid.mFriend.getDescription().getState());
                    thisClone.mFriend.getDescription().setAvatar(thisKid.mFriend.getDescription().getAvatar());
                    thisClone.mFriend.getDescription().setAbout(thisKid.mFriend.getDescription().getAbout());
                    thisClone.mFriend.getDescription().setBlocked(thisKid.mFriend.getDescription().getBlocked());
                    thisClone.mFriend.getDescription().setSubscription(thisKid.mFriend.getDescription().getSubscription());
                    RunTimeAddSort(outFriendsList, thisClone);
                }
            }
        }
    }

    /**
     * Appends one ArchiveChat of type 0 per stored friend, with empty group and channel ids,
     * including blocked friends and friends awaiting deletion.
     */
    public synchronized void getFriendsList(ArrayList<MicroType.ArchiveChat> friendsList) {
        for (int i = 0; i < mfriendList.getFriendCount(); i++) {
            MicroType.Friend curFriend = mfriendList.getFriend(i);
            MicroType.ArchiveChat newChat = new MicroType.ArchiveChat();
            newChat.setType(0);
            newChat.setUserId(curFriend.getDescription().getUserId());
            newChat.setGroupId("");
            newChat.setChannelId("");

            friendsList.add(newChat);
        }
    }

    /**
     * Checks the Favorites group of ml_latest_dataset, not of the view, comparing ids ignoring
     * case; false when that group is absent because nobody is in it.
     */
    public synchronized boolean insideFavorites(String userId) {
        for (int i = 0; i < ml_latest_dataset.size(); i++) {
            GroupData thisSet = ml_latest_dataset.get(i);
            if (thisSet.m_group.getDisplayName().equalsIgnoreCase("Favorites")) {
                for (int j = 0; j < thisSet.m_childs.size(); j++) {
                    CFriend thisFriend = (CFriend) thisSet.m_childs.get(j);
                    if (thisFriend.mFriend.getDescription().getUserId()
                            .equalsIgnoreCase(userId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counts the shown groups, so it follows ml_view_friends rather than ml_latest_dataset.
     */
    @Override
    public synchronized int getGroupCount() {
        return ml_view_friends.size();
    }

    @Override
    public synchronized int getChildrenCount(int groupPosition) {
        return ml_view_friends.get(groupPosition).m_childs.size();
    }

    /**
     * Returns null rather than throwing for a position outside the shown list.
     */
    @Override
    public synchronized Object getGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= ml_view_friends.size())
            return null;
        return ml_view_friends.get(groupPosition);
    }

    /**
     * Returns null for either position out of range; getChildView uses that to detect a row whose
     * data is gone.
     */
    @Override
    public synchronized Object getChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= ml_view_friends.size())
            return null;
        GroupData thisGroupData = ml_view_friends.get(groupPosition);
        if (childPosition < 0 || childPosition >= thisGroupData.m_childs.size())
            return null;

        return ml_view_friends.get(groupPosition).m_childs.get(childPosition);
    }

    /**
     * Ids are plain positions, so a group or row keeps its id only while it stays at the same
     * position.
     */
    @Override
    public synchronized long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public synchronized long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Builds or refills a group header. The single-group layout has no name view and gets no text
     * or state; with more groups the header shows the name, with ALLFRIENDS and Favorites mapped
     * to string resources, and a state look from the group's state, expansion and row count.
     */
    @Override
    public synchronized View getGroupView(int groupPosition, boolean isExpanded,
                                          View convertView, ViewGroup parent) {
        Log.e(TAG, "getGroupView " + groupPosition);
        rzExpListView.ViewGroupItem v = null;
        View child = null;
        ViewHolder_FriendGroup groupHolder = null;

        // A new header is inflated from one of three layouts and wrapped in a ViewGroupItem whose
        // first child carries the holder; getGroupType keeps single-group and normal headers in
        // separate recycling pools.
        if (convertView == null) {
			/*
			 * choose which group layout
			 */
            if (getGroupCount() == 1) {
				/*
				 * single group: layout without group header
				 */
                child = mInflater.inflate(m1GroupLayout, parent, false);
                if (child != null) {
                    groupHolder = new ViewHolder_FriendGroup(1);
                    groupHolder.mGroupName = null;

                    child.setTag(groupHolder);
                    v = new rzExpListView.ViewGroupItem(mContext);
                    v.addView(child);
                }
            } else if (getGroupCount() > 1) {
                // Expanded and collapsed headers share one view type, so a recycled header may
                // come from the other layout; its state look is set again below either way.
                if (isExpanded) {
                    child = mInflater.inflate(mExpandedGroupLayout, parent, false);
                } else {
                    child = mInflater.inflate(mCollapsedGroupLayout, parent, false);
                }
                if (child != null) {

                    groupHolder = new ViewHolder_FriendGroup();
                    groupHolder.mGroupName = (TextView) child.findViewById(R.id.friend_groupName);

                    child.setTag(groupHolder);
                    v = new rzExpListView.ViewGroupItem(mContext);
                    v.addView(child);
                }
            }
        } else if (convertView instanceof rzExpListView.ViewGroupItem) {
            v = (rzExpListView.ViewGroupItem) convertView;
        }

        // The holder is read from the wrapper's first child for new and recycled headers alike.
        groupHolder = (ViewHolder_FriendGroup) (((rzExpListView.ViewGroupItem) v)
                .getChildAt(0).getTag());

        if (getGroupCount() == 1) {
			/*
			 * only one group, no group header to fill in
			 */
        } else {
            // Only the two default names are translated; other group names are shown as stored.
            String displayName = ml_view_friends.get(groupPosition).m_group.getDisplayName();
            if (displayName.equalsIgnoreCase("ALLFRIENDS")) {
                groupHolder.mGroupName.setText(R.string.friends_all_friends);
            } else if (displayName.equalsIgnoreCase("Favorites")) {
                groupHolder.mGroupName.setText(R.string.friends_favorites);
            } else {
                groupHolder.mGroupName.setText(displayName);
            }
            rzExpListView_GroupView thisGroup = (rzExpListView_GroupView) (((rzExpListView.ViewGroupItem) v)
                    .getChildAt(0));
            // ALWAYS_SHOW overrides expansion; for other states only isExpanded and whether the
            // group has rows choose among the four looks, so a stored EXPANDED or COLLAPSED state
            // is not consulted.
            if (ml_view_friends.get(groupPosition).m_group.getState() == iGroup.GROUPSTATE.ALWAYS_SHOW) {
                thisGroup.setStateAlwaysShow(true);
            } else {
                if (isExpanded) {
                    if (ml_view_friends.get(groupPosition).m_childs.size() > 0) {
                        thisGroup.setStateExpanded(true);
                    } else {
                        thisGroup.setStateExpandedEmpty(true);
                    }
                } else {
                    if (ml_view_friends.get(groupPosition).m_childs.size() > 0) {
                        thisGroup.setStateCollapsed(true);
                    } else {
                        thisGroup.setStateCollapsedEmpty(true);
                    }
                }
            }
        }
        return v;
    }

    /**
     * Builds or refills a friend row from the CFriend at the given position of ml_view_friends:
     * nickname, with the search token highlighted while searching, a presence color, game or
     * pending text, blocked and mobile icons, and the avatar.
     */
    @Override
    public synchronized View getChildView(int groupPosition, int childPosition,
                                          boolean isLastChild, View convertView, ViewGroup parent) {
        Log.e(TAG, "getChildView group position=" + groupPosition + " child position=" + childPosition);
        rzExpListView.ViewGroupItem v = null;
        View child = null;
        ViewHolder_Friend childHolder = null;

        if (convertView == null) {
            // getChildTypeCount is 1, so a recycled row may come from either layout; isLastChild
            // only picks the layout for newly inflated rows.
            if (isLastChild) {
                child = mInflater.inflate(mlastChildLayout, parent, false);
            } else {
                child = mInflater.inflate(mchildLayout, parent, false);
            }
            if (child != null) {
                childHolder = new ViewHolder_Friend();
                childHolder.mChildName = (TextView) child.findViewById(R.id.friend_nickname_tv);
                childHolder.mOnline_iv = (ImageView) child.findViewById(R.id.friend_online_state_iv);
                childHolder.mGame_layout = (LinearLayout) child.findViewById(R.id.friend_game_layout);
                childHolder.mGame_tv = (TextView) child.findViewById(R.id.friend_game);
                childHolder.mAvatar_iv = (ImageView) child.findViewById(R.id.friend_avatar_iv);
                childHolder.mBlocked_iv = (ImageView) child.findViewById(R.id.friend_blocked);
                childHolder.mMobile_iv = (ImageView) child.findViewById(R.id.friend_mobile);

                child.setTag(childHolder);
                v = new rzExpListView.ViewGroupItem(mContext);
                v.addView(child);
            }
        } else if (convertView instanceof rzExpListView.ViewGroupItem) {
            v = (rzExpListView.ViewGroupItem) convertView;
        }

        childHolder = (ViewHolder_Friend) v.getChildAt(0).getTag();
        // Returns the row unfilled, after asking for a refresh, when the position is no longer
        // in ml_view_friends.
        iChild thisChild = (iChild) getChild(groupPosition, childPosition);
        if (thisChild == null) {
            notifyDataSetChanged();
            return v;
        }
        CFriend thisFriend = (CFriend) thisChild;
        if (mViewMode == 0) {
            childHolder.mChildName.setText(thisFriend.mFriend.getDescription().getNickName());
        } else if (mViewMode == 1) {
            if (!TextUtils.isEmpty(mfilter_token)) {
                Spannable WordtoSpan = new SpannableString(thisFriend.mFriend.getDescription()
                        .getNickName());
                // Example: nickname 'MarkusK' and token 'kus' give startIndex 3 and stopIndex 6,
                // so characters 3 to 5 get a translucent red background. A token absent from the
                // name gives -1 and leaves the name plain.
                int startIndex = thisFriend.mFriend.getDescription().getNickName().toLowerCase()
                        .indexOf(mfilter_token.toLowerCase());
                int stopIndex = startIndex + mfilter_token.length();
                if (startIndex >= 0) {
                    WordtoSpan.setSpan(new BackgroundColorSpan(Color.argb(80, 255, 0, 0)), startIndex, stopIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    childHolder.mChildName.setText(WordtoSpan);
                } else {
                    childHolder.mChildName.setText(thisFriend.mFriend.getDescription().getNickName());
                }
            } else {
                childHolder.mChildName.setText(thisFriend.mFriend.getDescription().getNickName());
            }
        }

        // onlineColor stays -1 only in the default case, and the game text then keeps whatever
        // color it had.
        int onlineColor = -1;
        // Status 2 and 3 share the away color, 4 is busy, 1 online, and -1, 0, 9 and any unlisted
        // value show the offline color; -1, 0 and 9 are also the values presenceMap ranks 1.
        switch (thisFriend.mPresenceStatus) {
            case 2:
                onlineColor = v.getResources().getColor(R.color.ONLINESTATUS_AWAY);
                childHolder.mOnline_iv.setBackgroundColor(onlineColor);
                break;
            case 4:
                onlineColor = v.getResources().getColor(R.color.ONLINESTATUS_BUSY);
                childHolder.mOnline_iv.setBackgroundColor(onlineColor);
                break;
            case -1:
            case 0:
            case 9:
                onlineColor = v.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
                childHolder.mOnline_iv.setBackgroundColor(onlineColor);
                break;
            case 1:
                onlineColor = v.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
                childHolder.mOnline_iv.setBackgroundColor(onlineColor);
                break;
            case 3:
                onlineColor = v.getResources().getColor(R.color.ONLINESTATUS_AWAY);
                childHolder.mOnline_iv.setBackgroundColor(onlineColor);
                break;
            default:
                childHolder.mOnline_iv.setBackgroundColor(v.getResources().getColor(R.color.ONLINESTATUS_OFFLINE));
                break;
        }
        // Without a game, a friend whose subscription is not 3 shows the invite-pending text, and
        // one with subscription 3 hides the game line.
        if (TextUtils.isEmpty(thisFriend.mGame)) {
            if (thisFriend.mFriend.getDescription().getSubscription() != 3) {
				/*
				 * pending?
				 */
                childHolder.mGame_tv.setText(R.string.invite_pending);
                childHolder.mGame_layout.setVisibility(View.VISIBLE);
            } else {
                childHolder.mGame_layout.setVisibility(View.GONE);
            }
        } else {
            if (onlineColor != -1) {
                childHolder.mGame_tv.setTextColor(onlineColor);
            }
            childHolder.mGame_tv.setText(new StringBuilder(v.getResources()
                    .getString(R.string.playing)).append(" ").append(thisFriend.mGame).toString());
            childHolder.mGame_layout.setVisibility(View.VISIBLE);
        }
		/*
		 * setup blocked iv
		 */
        if ((thisFriend.mFriend.getDescription().getBlocked() == 0)
                || (thisFriend.mFriend.getDescription().getBlocked() == -1)) {
            // Blocked values 0 and -1 both hide the blocked icon; the mobile icon shows only for
            // such a friend with mMobile 1.
            childHolder.mBlocked_iv.setVisibility(View.GONE);
            if (thisFriend.mMobile == 1) {
                childHolder.mMobile_iv.setVisibility(View.VISIBLE);
            } else {
                childHolder.mMobile_iv.setVisibility(View.GONE);
            }
        } else {
            childHolder.mBlocked_iv.setVisibility(View.VISIBLE);
            childHolder.mMobile_iv.setVisibility(View.GONE);
        }
        // The avatar string is the key for RzCacheService.getBitmap; a missing bitmap or an empty
        // avatar shows the default image.
        if (!TextUtils.isEmpty(thisFriend.mFriend.getDescription().getAvatar())) {
            Bitmap avatar = RzCacheService.getBitmap(thisFriend.mFriend.getDescription().getAvatar());
            if (avatar != null) {
                childHolder.mAvatar_iv.setImageBitmap(avatar);
            } else {
                childHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_defsingle);
            }
        } else {
            childHolder.mAvatar_iv.setImageResource(R.drawable.ic_action_defsingle);
        }

        return v;
    }

    @Override
    public synchronized boolean isChildSelectable(int groupPosition,
                                                  int childPosition) {
        return true;
    }

    @Override
    public synchronized boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public synchronized boolean isEmpty() {
        return (getGroupCount() == 0);
    }

    @Override
    public synchronized void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public synchronized void onGroupExpanded(int groupPosition) {
    }

    @Override
    public synchronized int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        return 1;
    }

    /**
     * Type 0 when exactly one group is shown and 1 otherwise, matching the two header layouts so a
     * recycled header comes from the same kind.
     */
    @Override
    public synchronized int getGroupType(int groupPosition) {
        return (getGroupCount() == 1) ? iGroup.GROUPTYPE.ONLYONE_GROUP.ordinal() : iGroup.GROUPTYPE.NORMAL
                .ordinal();
    }

    @Override
    public int getGroupTypeCount() {
        return iGroup.GROUPTYPE.TOTALGROUPS.ordinal();
    }

    /**
     * Moves a group within ml_view_friends only; ml_latest_dataset is untouched, so the next
     * dataset switch restores its order. Example: from 0 to 2 on [A, B, C] removes A, leaving [B,
     * C], then inserts it at 2, giving [B, C, A].
     */
    @Override
    public synchronized void onGroupDrop(int from, int to) {

        if (from != to) {
            GroupData thisGroup = ml_view_friends.remove(from);
            ml_view_friends.add(to, thisGroup);
            if (mNotifyOnChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Moves or copies a row within ml_view_friends only. Within one group the row moves; between
     * groups it is added to the target and stays in the source, unless the same object is already
     * there. The next dataset switch replaces all of this.
     */
    @Override
    public synchronized void onChildDrop(int groupFrom, int childFrom,
                                         int groupTo, int childTo) {

        if (childTo == -1) {
            /*
             * dropped on a group header: append to the end of the group above
             */
            if (groupTo < 1) {
                // remove the movement
                return;
            }
            // Example: a drop on the header of group 3 appends to group 2, while one on group 0 is
            // ignored.
            groupTo--;
        }
        if (groupFrom == groupTo) {
            /*
             * Same group
             */
            if (childFrom == childTo) {
                return;
            }
            GroupData thisGroup = ml_view_friends.get(groupFrom);
            if (thisGroup == null)
                return;
            iChild thisChild = thisGroup.m_childs.remove(childFrom);
            if (childTo == -1) {
                thisGroup.m_childs.add(thisChild);
            } else {
                thisGroup.m_childs.add(childTo, thisChild);
            }
        } else {
            GroupData GroupFrom = ml_view_friends.get(groupFrom);
            GroupData GroupTo = ml_view_friends.get(groupTo);
            if (GroupFrom == null || GroupTo == null)
                return;
            iChild thisChildFrom = GroupFrom.m_childs.get(childFrom);
            if (thisChildFrom != null) {
                /*
                 * Check if it exist
                 */
                for (int i = 0; i < GroupTo.m_childs.size(); i++) {
                    // Identity comparison: an equal but distinct CFriend, such as one built
                    // separately for another group by buildLatestDataSet, is still added.
                    iChild thisChild = GroupTo.m_childs.get(i);
                    if (thisChildFrom == thisChild) {
                        return;
                    }
                }
                if (childTo == -1) {
                    GroupTo.m_childs.add(thisChildFrom);
                } else {
                    GroupTo.m_childs.add(childTo, thisChildFrom);
                }
            }
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes a group from the view only; invalid positions are ignored and the dataset keeps the
     * group.
     */
    @Override
    public synchronized void onGroupRemove(int grouppos) {
        if (grouppos < 0 || grouppos >= ml_view_friends.size())
            return;
        ml_view_friends.remove(grouppos);
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes a row from the view only; invalid positions are ignored and the dataset keeps the
     * row.
     */
    @Override
    public synchronized void onChildRemove(int grouppos, int childpos) {
        if (grouppos < 0 || grouppos >= ml_view_friends.size())
            return;
        GroupData thisGroup = ml_view_friends.get(grouppos);
        if (childpos < 0 || childpos >= thisGroup.m_childs.size())
            return;
        thisGroup.m_childs.remove(childpos);
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }
}
