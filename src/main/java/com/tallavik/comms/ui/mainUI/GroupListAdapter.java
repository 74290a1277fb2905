package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.tallavik.comms.R;
import com.tallavik.comms.controls.EmojiMarker;
import com.tallavik.comms.controls.GravityViewGroup;
import com.tallavik.comms.controls.SizeListener;
import com.tallavik.comms.controls.rzExpListView_GroupView;
import com.tallavik.comms.proto.CacheKeyValue;
import com.tallavik.comms.proto.CacheKeyValueList;
import com.tallavik.comms.proto.CacheRecord;
import com.tallavik.comms.proto.CacheSnapshot;
import com.tallavik.comms.proto.CacheSnapshotList;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.proto.Credentials;
import com.tallavik.comms.proto.CounterRecord;
import com.tallavik.comms.proto.CredentialList;
import com.tallavik.comms.proto.MetricsMessage;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsCallback$OnChannel;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelChanged;
import com.tallavik.rzcomms.RzCommsCallback$OnChannelCreated;
import com.tallavik.rzcomms.RzCommsCallback$OnCreateChannelResult;
import com.tallavik.rzcomms.RzCommsCallback$OnDeleteGroupResult;
import com.tallavik.rzcomms.RzCommsCallback$OnGroup;
import com.tallavik.rzcomms.RzCommsCallback$OnGroupChanged;
import com.tallavik.rzcomms.RzCommsCallback$OnJoinChannelResult;
import com.tallavik.rzcomms.RzCommsCallback$OnJoinGroupResult;
import com.tallavik.rzcomms.RzCommsType$ChannelInfo;
import com.tallavik.rzcomms.RzCommsType$ChannelList;
import com.tallavik.rzcomms.RzCommsType$GroupInfo;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import junit.framework.Assert;

/*
 * *
 *  for displaying group information
 *  store groups in files
 */
final public class GroupListAdapter extends BaseExpandableListAdapter implements EmojiMarker, SizeListener {

    /**
     * groupStore is saved as groups.bin and groupUiStore as groupsui.bin. A group is listed only
     * if its id also appears in groupUiStore.
     */
    private CacheSnapshotList groupStore;
    private CacheKeyValueList groupUiStore;

    /**
     * latestDataSet is the sorted full list, and filteredDataSet is the search subset.
     * displayedGroups is the copy the list views read, replaced only by refreshGroupList or
     * refreshFilteredList.
     */
    private ArrayList latestDataSet;
    private ArrayList filteredDataSet;
    private String filterToken;

    private final static int VIEWMODE_NORMAL = 0;
    private final static int VIEWMODE_SEARCHING = 1;
    private int viewMode;

    private LayoutInflater layoutInflater;
    private Context context;
    private Messenger messenger;

    private String logTag = this.getClass().getSimpleName();

    ArrayList dataSetObservers = new ArrayList();

    private boolean groupListChanged = false;
    private boolean groupUiListChanged = false;

    /*
     * only for group list displaying
     * version maintain for data set changing
     * dataVersion and filterVersion as ping pong buffer switching
     * to make sure separate displaying and data set changing
     */
    private long dataVersion = 0;
    /**
     * The two counters live in ranges that never overlap: data versions stay in 0 to
     * 0x2FFFFFFFFFFFFFFF and filter versions stay in 0x4000000000000000 to 0x4FFFFFFFFFFFFFFE. So
     * displayedVersion always shows which list the rows were copied from, and a switch between
     * modes always forces a fresh copy.
     */
    private long filterVersion = 0x4000000000000000L;
    private long displayedVersion = 0;

    /**
     * Data versions wrap back to 0 before reaching this value. Filter versions start at
     * RESTART_FILTER_VERSION, so the two ranges stay apart.
     */
    private final static long MAX_DATA_VERSION = 0x3000000000000000L;
    private final static long MAX_FILTER_VERSION = 0x4FFFFFFFFFFFFFFFL;
    private final static long RESTART_FILTER_VERSION = 0x4000000000000000L;

    private boolean notifyEnabled = true;

    private String storageDir;

    private int groupExpandedLayout;
    private int groupCollapsedLayout;
    private int groupEmptyLayout;
    private int childLayout;
    private int lastChildLayout;

    private ArrayList displayedGroups;

    /*
     * loads the stored groups and builds the initial display list
     */
    public GroupListAdapter(String folder) {

        storageDir = folder;

        groupExpandedLayout = R.layout.group_group_item;
        groupCollapsedLayout = R.layout.group_group_item;
        groupEmptyLayout = R.layout.group_group_item;
        childLayout = R.layout.group_child_item;
        lastChildLayout = R.layout.group_child_item;

        viewMode = VIEWMODE_NORMAL;

        displayedGroups = new ArrayList();

        loadFromFiles();

        buildLatestDataSet2();

        refreshGroupList();

    }

    /**
     * This matches any item whose firstText equals channelId, ignoring case; the lobby flag is not
     * checked. It returns null for a null group or when nothing matches.
     */
    public final synchronized MetricsMessage findLobbyChannel(CacheSnapshot group, String channelId) {

        MetricsMessage channel = null;

        if (group == null) {

            return null;
        }

        for (int i = 0; i < group.getItemCount(); i++) {

            channel = group.getItem(i);

            if (channel.firstText.equalsIgnoreCase(channelId)) {

                return channel;
            }
        }

        return null;
    }

    /**
     * This does nothing while no messenger is attached, either before attachContext or after
     * detachContext.
     */
    private void sendMessage(int what) {

        if (messenger != null) {

            Message msg = Message.obtain(null, what, 0, 0);

            try {

                messenger.send(msg);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The new group goes in front of the first existing group whose name is greater than or equal
     * to it, ignoring case. Inserting "beta" into [alpha, Delta] gives [alpha, beta, Delta]. A
     * duplicate name goes before the existing one. A name must not be null.
     */
    private synchronized void insertGroupSorted(ArrayList dataset, ChannelGroupSection newGroup) {

        String name = ((GroupItemData) (newGroup.item)).groupData.name;
        int cksidx = 0;
        boolean insert = false;

        while (cksidx < dataset.size()) {

            ChannelGroupSection ckgroup = (ChannelGroupSection) dataset.get(cksidx);

            int result = name.compareToIgnoreCase(((GroupItemData) (ckgroup.item)).groupData.name);

            if (result <= 0) {

                dataset.add(cksidx, newGroup);
                insert = true;

                break;

            } else {

                cksidx++;
            }
        }

        if (insert == false) {

            dataset.add(newGroup);
        }
    }

    /**
     * This copies the sections, not their contents. Each destination section has its own child
     * list, so reordering rows in displayedGroups leaves latestDataSet alone. The GroupItemData
     * and row objects are shared, though, so flag changes made on the data set show up in the
     * displayed copy. destSet must be non-null, or the assert throws.
     */
    private void copyGroups(ArrayList sourceSet, ArrayList destSet) {

        Assert.assertNotNull(destSet);

        destSet.clear();

        for (int counter = 0; counter < sourceSet.size(); counter++) {

            ChannelGroupSection src = (ChannelGroupSection) sourceSet.get(counter);

            ChannelGroupSection dest = new ChannelGroupSection(this);

            dest.item = src.item;

            dest.items = new ArrayList();

            for (int childCounter = 0; childCounter < src.items.size(); childCounter++) {

                dest.items.add(src.items.get(childCounter));
            }

            destSet.add(dest);
        }
    }

    /**
     * For example, if dataVersion is 0x2FFFFFFFFFFFFFFF, the next value would equal
     * MAX_DATA_VERSION, so it wraps to 0. Equality is the only test, so a repeat after wrapping is
     * harmless unless the displayed copy is exactly one cycle old.
     */
    private long nextDataVersion() {

        if (dataVersion + 1 >= MAX_DATA_VERSION) {

            return 0;

        } else {

            return dataVersion + 1;
        }
    }

    /**
     * The filter counter restarts at 0x4000000000000000 instead of 0, so it stays outside the data
     * range.
     */
    private long nextFilterVersion() {

        if (filterVersion + 1 >= MAX_FILTER_VERSION) {

            return RESTART_FILTER_VERSION;

        } else {

            return filterVersion + 1;
        }
    }

    /**
     * Only groups listed in groupUiStore and also present in groupStore are shown. The result is a
     * new list sorted by name, so earlier references to latestDataSet no longer see changes.
     */
    private synchronized void buildLatestDataSet2() {

        if (groupStore == null || groupUiStore == null) {

            return;
        }

        latestDataSet = new ArrayList();

        int lobbyClearCount = 0;

        for (int i = 0; i < groupUiStore.getEntryCount(); i++) {

            CacheKeyValue pair = groupUiStore.getEntry(i);

            CacheSnapshot group = findGroupById(pair.text);

            if (group == null) {
                continue;
            }

            String lobbyChannelId = null;

            if (group.getItemCount() > 0) {

                MetricsMessage message_m = null;

                //find the first lobby channel
                for (int j = 0; j < group.getItemCount(); j++) {

                    message_m = group.getItem(j);

                    // A non-zero startCount marks a lobby channel; onChannel stores getIsLobby()
                    // there. Only the first such item counts.
                    if (message_m.startCount == 0)
                    {
                        message_m = null;
                    }
                    else
                    {
                        break;
                    }
                }

                // If a group has no lobby item, its items are left as they are, and its lobby id
                // stays null until onChannel supplies one.
                if (message_m != null) {

                    lobbyChannelId = message_m.firstText;

                    //keep only the lobby channel
                    if (group.getItemCount() > 1) {

                        // The stored group is trimmed down to its lobby channel. This changes
                        // groupStore itself, so the count below marks the store for saving.
                        group.items.clear();

                        group.items.add(message_m);

                        lobbyClearCount++;

                        Log.e(logTag, "buildLatestDataSet() removed none lobby channel with " + lobbyClearCount + " times");
                    }
                }
            }

            ChannelGroupSection groupsection = new ChannelGroupSection(this);

            String myAccountId = RzCacheService.cacheManager.getUserId();

            // selected means the current user is the group's creator (entry.code). expanded and
            // highlighted come from the voice manager's flags for the group label.
            boolean selected = group.entry.code.equalsIgnoreCase(myAccountId);

            boolean[] selected_checked = new boolean[1];
            boolean[] hasRecentlyJoined = new boolean[1];

            selected_checked[0] = false;
            hasRecentlyJoined[0] = false;
            RzCacheService.memberListAdapter.findRoleFlags(group.entry.groupId, myAccountId, selected_checked, hasRecentlyJoined);

            GroupItemData item = new GroupItemData(this, group.entry, pair, lobbyChannelId);

            item.selected = selected;
            item.expanded = selected_checked[0];
            item.highlighted = hasRecentlyJoined[0];

            groupsection.item = item;

            groupsection.items = new ArrayList();

            insertGroupSorted(latestDataSet, groupsection);
        }

        dataVersion = nextDataVersion();

        // Trimming changed the persisted store. The flag makes the next saveToFiles rewrite
        // groups.bin.
        if (lobbyClearCount > 0) {

            groupListChanged = true;
            scheduleCacheRefresh();
        }
    }

    /*
     * schedules a cache refresh unless the receiver state is 1
     * @return 0 if a refresh was scheduled, otherwise 1
     */
    private synchronized int scheduleCacheRefresh() {

        // When screenState is 1, nothing is scheduled and the method returns 1. Otherwise a
        // refresh is scheduled with a delay of 3 * 60 * 1000 = 180000, and it returns 0.
        if (ScreenReceiver.screenState != 1) {

            Context currentContext = context;

            RzCacheService.scheduleCacheSave(3 * 60 * 1000);

            return 0;

        } else {

            return 1;
        }
    }

    /*
     * loads the group store and the group ui store from files
     */
    private synchronized int loadFromFiles() {

        FileInputStream fileInputStream = null;

        try {

            String filepath = storageDir + "/groups.bin";
            fileInputStream = new FileInputStream(filepath);
            a_2 inputStream = a_2.a(fileInputStream);

            // A missing or unreadable file leaves an empty store rather than null. Later code
            // reads groupStore and groupUiStore without checking for null.
            groupStore = CacheSnapshotList.parseFrom(inputStream);

            Log.e(logTag, "load() groups count = " + groupStore.getEntryCount());

        } catch (FileNotFoundException e) {

            groupStore = new CacheSnapshotList();

            e.printStackTrace();

        } catch (IOException e) {

            groupStore = new CacheSnapshotList();

            e.printStackTrace();
        } finally {

            closeQuietly(fileInputStream);
        }

        //reload group ui file
        try {

            String filepath = storageDir + "/groupsui.bin";
            fileInputStream = new FileInputStream(filepath);
            a_2 inputStream = a_2.a(fileInputStream);

            groupUiStore = CacheKeyValueList.parseFrom(inputStream);

            Log.e(logTag, "load() groupsui count = " + groupUiStore.getEntryCount());

        } catch (FileNotFoundException e) {

            groupUiStore = new CacheKeyValueList();

            e.printStackTrace();

        } catch (IOException e) {

            groupUiStore = new CacheKeyValueList();

            e.printStackTrace();
        } finally {

            closeQuietly(fileInputStream);
        }

        // Memory now matches the files, so nothing is pending for saveToFiles.
        groupListChanged = false;
        groupUiListChanged = false;

        return 0;
    }


    /*
     * adds missing lobby channels to their groups,
     * lobby channels that already exist are handed to onChannelChanged
     */
    public final synchronized int onChannel(RzCommsCallback$OnChannel channel) {

        Log.e(logTag, "onChannel");

        String myAccountId =  RzCacheService.cacheManager.getUserId();

        for (int i = 0; i < channel.getChannelListCount(); i++) {

            RzCommsType$ChannelList chl = channel.getChannelList(i);

            String groupId = chl.getGroupId();

            CacheSnapshot group = findGroupById(groupId);

            if (group == null) {

                Log.e(logTag, "onChannel none exist GroupId =" + groupId);

                continue;
            }

            for (int j = 0; j < chl.getChannelCount(); j++) {

                RzCommsType$ChannelInfo cl = chl.getChannel(j);

                // Only lobby channels are handled; any other channel in the event is ignored.
                if (cl.getIsLobby() == 0) {
                    continue;
                }

                // The channel already exists, so the whole ChannelList is passed on as a change.
                // onChannelChanged updates every lobby channel in that list, not only this one.
                if (findLobbyChannel(group, cl.getChannelId()) != null) {

                    RzCommsCallback$OnChannelChanged event = new RzCommsCallback$OnChannelChanged();

                    event.addChannelList(chl);

                    onChannelChanged(event);

                    Log.e(logTag, "onChannel exist for channel " + cl.getChannelId());

                } else {
                    //如果居然群里不存在system lobby，添加上

                    MetricsMessage lobbychannel = new MetricsMessage();

                    // The field mapping must stay the same as in onChannelChanged and in
                    // findLobbyChannel, which matches on firstText.
                    lobbychannel.setFirstText(cl.getChannelId());
                    lobbychannel.setSecondText(cl.getChannelName());
                    lobbychannel.setThirdText(cl.getPassword());
                    lobbychannel.setFourthText(cl.getCreatorId());
                    lobbychannel.setStartCount(cl.getIsLobby());
                    lobbychannel.setEndCount(cl.getHasPassword());
                    lobbychannel.setPeakCount(cl.getTextMuted());
                    lobbychannel.setMinCount(cl.getVoiceMuted());
                    lobbychannel.setMaxCount(cl.getOnlineUsers());
                    lobbychannel.setAverageCount(cl.getTotalUsers());
                    lobbychannel.setTotalCount(cl.getVoiceUsers());

                    group.addItem(lobbychannel);

                    Log.e(logTag, "onChannel added channel " + cl.getChannelId());

                    for (int k = 0; k < latestDataSet.size(); k++) {

                        ChannelGroupSection chsec = (ChannelGroupSection) latestDataSet.get(k);

                        GroupItemData itemData = (GroupItemData) chsec.item;

                        if (groupId.equalsIgnoreCase(itemData.groupData.groupId)) {

                            // itemData.label holds the lobby channel id. onMyChannelChanged
                            // compares joined channels against it, and child views pass it on as
                            // the subtitle.
                            itemData.label = lobbychannel.firstText;

                            boolean selected = itemData.groupData.code.equalsIgnoreCase(myAccountId);

                            boolean[] selected_checked = new boolean[1];
                            boolean[] hasRecentlyJoined = new boolean[1];

                            selected_checked[0] = false;
                            hasRecentlyJoined[0] = false;

                            RzCacheService.memberListAdapter.findRoleFlags(itemData.groupData.groupId, myAccountId, selected_checked, hasRecentlyJoined);

                            itemData.selected = selected;
                            itemData.expanded = selected_checked[0];
                            itemData.highlighted = hasRecentlyJoined[0];
                            dataVersion = nextDataVersion();
                            break;
                        }
                    }

                    // Both stores are marked for saving, although only groupStore received the new
                    // item here.
                    groupListChanged = true;

                    groupUiListChanged = true;
                }
            }
        }

        // The changed flags stay set until saveToFiles runs. An earlier unsaved change therefore
        // also triggers a notification here. In search mode the filter is rerun instead of sending
        // 800.
        if (notifyEnabled && (groupListChanged || groupUiListChanged)) {

            if (viewMode == VIEWMODE_NORMAL) {
                sendMessage(800);
            } else if (viewMode == VIEWMODE_SEARCHING) {

                performGroupFiltering(filterToken);
            }
        }

        scheduleCacheRefresh();

        return 0;
    }

    /*
     * the difference between channel addition and change
     * is whether required channel exists or not
     */
    public final synchronized int onChannelChanged(RzCommsCallback$OnChannelChanged event) {

        Log.e(logTag, "onChannelChanged");

        boolean mbNameChanged = false;

        for (int i = 0; i < event.getChannelListCount(); i++) {

            RzCommsType$ChannelList chl = event.getChannelList(i);

            String groupId = chl.getGroupId();

            CacheSnapshot group = findGroupById(groupId);

            if (group == null) {

                Log.e(logTag, "onChannelChanged none exist GroupId =" + groupId);

                continue;
            }

            for (int j = 0; j < chl.getChannelCount(); j++) {

                RzCommsType$ChannelInfo cl = chl.getChannel(j);

                if (cl.getIsLobby() == 0) {
                    continue;
                }

                MetricsMessage lobbychannel = findLobbyChannel(group, cl.getChannelId());

                if (lobbychannel == null) {

                    continue;
                }

                Log.e(logTag, "onChannelChanged exist for channel " + cl.getChannelId());

                lobbychannel.setFirstText(cl.getChannelId());

                // Only a change of name counts as a change the list has to react to. The other
                // fields are overwritten without any comparison.
                if (!lobbychannel.secondText.equalsIgnoreCase(cl.getChannelName())) {
                    lobbychannel.setSecondText(cl.getChannelName());
                    mbNameChanged = true;
                }

                lobbychannel.setThirdText(cl.getPassword());
                lobbychannel.setFourthText(cl.getCreatorId());
                lobbychannel.setStartCount(cl.getIsLobby());
                lobbychannel.setEndCount(cl.getHasPassword());
                lobbychannel.setPeakCount(cl.getTextMuted());
                lobbychannel.setMinCount(cl.getVoiceMuted());
                lobbychannel.setMaxCount(cl.getOnlineUsers());
                lobbychannel.setAverageCount(cl.getTotalUsers());
                lobbychannel.setTotalCount(cl.getVoiceUsers());

                groupListChanged = true;

            }
        }

        // A renamed channel sends 800 in normal mode or reruns the filter in search mode. Any
        // other change sends only 802.
        if (notifyEnabled && groupListChanged) {

            if (mbNameChanged) {

                if (viewMode == VIEWMODE_NORMAL) {

                    sendMessage(800);

                } else if (viewMode == VIEWMODE_SEARCHING) {

                    performGroupFiltering(filterToken);
                }

            } else {

                sendMessage(802);
            }
        }

        scheduleCacheRefresh();

        return 0;
    }

    /*
     * adds unknown groups to the group store, the group ui store
     * and the latest data set
     */
    public final synchronized int onGroup(RzCommsCallback$OnGroup event) {

        Log.e(logTag, "onGroup");

        for (int i = 0; i < event.getGroupInfoCount(); i++) {

            RzCommsType$GroupInfo gif = event.getGroupInfo(i);

            CacheSnapshot group = findGroupById(gif.getGroupId());

            if (group == null) {

                CacheRecord entry = new CacheRecord();

                entry.setName(gif.getGroupName());
                entry.setType(gif.getGroupType());
                entry.setGroupId(gif.getGroupId());
                entry.setCode(gif.getCreator());
                entry.setHash(gif.getCreatorNickname());
                entry.setCount(gif.getOnlineUsers());
                entry.setOffset(gif.getTotalUsers());
                entry.setLimit(gif.getVoiceUsers());
                entry.setPath(gif.getGame());
                entry.setHost(gif.getCategory());
                entry.setToken(gif.getPassword());
                entry.setErrorCode(gif.getAdminInvite());

                //the group is only stored when admin rights are present
                if (gif.getAdminRights() != null) {

                    CounterRecord adminRights = new CounterRecord();

                    adminRights.setTotal(gif.getAdminRights().getEditGroup());
                    adminRights.setErrors(gif.getAdminRights().getCreateChannel());
                    adminRights.setRetries(gif.getAdminRights().getEditChannel());
                    adminRights.setTimeouts(gif.getAdminRights().getMuteMember());
                    adminRights.setHits(gif.getAdminRights().getMuteChannel());
                    adminRights.setMisses(gif.getAdminRights().getBanMember());
                    adminRights.setEvictions(gif.getAdminRights().getKickMember());
                    adminRights.setLoads(gif.getAdminRights().getAssignAdmin());
                    adminRights.setStores(gif.getAdminRights().getSendBroadcast());
                    adminRights.setFlushes(gif.getAdminRights().getClearHistory());

                    entry.setPayload(adminRights);

                    entry.setSignature(gif.getDisplayId());
                    entry.setTimestamp(gif.getCreatedTime());
                    entry.setRetryCount(gif.getNumAdmins());
                    entry.setFlags(gif.getNumChannels());
                    entry.setMode(gif.getNumMembers());
                    entry.setDuration(gif.getLastActivity());
                    entry.setAvatar(gif.getAvatar());
                    entry.setDeviceId(gif.getOriginatingGroup());
                    entry.setLocale(gif.getOriginatingChannel());

                    group = new CacheSnapshot();

                    group.setEntry(entry);

                    groupStore.addEntry(group);

                    //update group ui store
                    CacheKeyValue pair = new CacheKeyValue();
                    pair.setText(gif.getGroupId());
                    pair.setNumber(1);

                    groupUiStore.addEntry(pair);

                    ChannelGroupSection groupsection = new ChannelGroupSection(this);
                    String myAccountId =  RzCacheService.cacheManager.getUserId();
                    boolean selected = entry.code.equalsIgnoreCase(myAccountId);
                    boolean[] selected_checked = new boolean[1];
                    boolean[] hasRecentlyJoined = new boolean[1];
                    selected_checked[0] = false;
                    hasRecentlyJoined[0] = false;
                    RzCacheService.memberListAdapter.findRoleFlags(entry.groupId, myAccountId, selected_checked, hasRecentlyJoined);

                    // The lobby id starts as null. onChannel fills in itemData.label once the
                    // group's lobby channel arrives.
                    GroupItemData item = new GroupItemData(this, entry, pair, null);
                    item.selected = selected;
                    item.expanded = selected_checked[0];
                    item.highlighted = hasRecentlyJoined[0];

                    groupsection.item = item;
                    groupsection.items = new ArrayList();

                    // The new group is inserted in sorted order. latestDataSet must already exist,
                    // which the constructor guarantees because the stores are never null.
                    insertGroupSorted(latestDataSet, groupsection);

                    dataVersion = nextDataVersion();

                    groupListChanged = true;
                    groupUiListChanged = true;
                }
            }
        }

        if (notifyEnabled && (groupListChanged || groupUiListChanged)) {
            if (viewMode == VIEWMODE_NORMAL) {

                sendMessage(800);

            } else if (viewMode == VIEWMODE_SEARCHING) {

                performGroupFiltering(filterToken);
            }
        }

        scheduleCacheRefresh();

        return 0;
    }

    /*
     * updates the stored info of known groups,
     * unknown groups are handed to onGroup
     */
    public final synchronized int onGroupChanged(RzCommsCallback$OnGroupChanged event) {

        Log.e(logTag, "OnGroupChanged");

        boolean mbNameChanged = false;

        for (int i = 0; i < event.getGroupInfoCount(); i++) {

            RzCommsType$GroupInfo gif = event.getGroupInfo(i);

            CacheSnapshot group = findGroupById(gif.getGroupId());

            if (group == null) {

                // Unknown groups go through onGroup, which only stores them when admin rights are
                // present.
                RzCommsCallback$OnGroup newget = new RzCommsCallback$OnGroup();

                newget.addGroupInfo(gif);

                onGroup(newget);

                continue;
            }

            CacheRecord entry = group.entry;

            boolean mbNameChangedThis = false;

            // A name change means the group has to be sorted again. The flag for the whole event
            // decides how listeners are notified below.
            if (!entry.name.equalsIgnoreCase(gif.getGroupName())) {

                mbNameChangedThis = true;
                mbNameChanged = true;

                entry.setName(gif.getGroupName());
            }
            entry.setType(gif.getGroupType());
            entry.setGroupId(gif.getGroupId());

            boolean mbCreatorChanged = false;
            if (!entry.code.equalsIgnoreCase(gif.getCreator())) {
                mbCreatorChanged = true;
                entry.setCode(gif.getCreator());
            }

            entry.setHash(gif.getCreatorNickname());
            entry.setCount(gif.getOnlineUsers());
            entry.setOffset(gif.getTotalUsers());
            entry.setLimit(gif.getVoiceUsers());
            entry.setPath(gif.getGame());
            entry.setHost(gif.getCategory());
            entry.setToken(gif.getPassword());
            entry.setErrorCode(gif.getAdminInvite());

            // For a known group, entry.payload and gif.getAdminRights() are assumed to be
            // non-null; if either is null, this throws.
            entry.payload.setTotal(gif.getAdminRights().getEditGroup());
            entry.payload.setErrors(gif.getAdminRights().getCreateChannel());
            entry.payload.setRetries(gif.getAdminRights().getEditChannel());
            entry.payload.setTimeouts(gif.getAdminRights().getMuteMember());
            entry.payload.setHits(gif.getAdminRights().getMuteChannel());
            entry.payload.setMisses(gif.getAdminRights().getBanMember());
            entry.payload.setEvictions(gif.getAdminRights().getKickMember());
            entry.payload.setLoads(gif.getAdminRights().getAssignAdmin());
            entry.payload.setStores(gif.getAdminRights().getSendBroadcast());
            entry.payload.setFlushes(gif.getAdminRights().getClearHistory());

            entry.setSignature(gif.getDisplayId());
            entry.setTimestamp(gif.getCreatedTime());
            entry.setRetryCount(gif.getNumAdmins());
            entry.setFlags(gif.getNumChannels());
            entry.setMode(gif.getNumMembers());
            entry.setDuration(gif.getLastActivity());
            entry.setAvatar(gif.getAvatar());
            entry.setDeviceId(gif.getOriginatingGroup());
            entry.setLocale(gif.getOriginatingChannel());

            if (mbNameChangedThis || mbCreatorChanged) {

                ChannelGroupSection group2update = null;

                for (int j = 0; j < latestDataSet.size(); j++) {
                    ChannelGroupSection group_temp = (ChannelGroupSection) latestDataSet.get(j);

                    GroupItemData item = (GroupItemData) group_temp.item;

                    if (item.groupData.groupId.equalsIgnoreCase(entry.groupId)) {

                        group2update = group_temp;
                        break;
                    }
                }

                if (group2update != null) {

                    GroupItemData item = (GroupItemData) group2update.item;

                    // When the creator changes, only the selected flag is recomputed; expanded and
                    // highlighted are left alone.
                    if (mbCreatorChanged) {

                        String myAccountId =  RzCacheService.cacheManager.getUserId();
                        boolean me = entry.code.equalsIgnoreCase(myAccountId);
                        item.selected = me;
                    }

                    if (mbNameChangedThis) {

                        // Removing and inserting again places the renamed group by its new name.
                        // dataVersion is bumped so the displayed copy is refreshed.
                        latestDataSet.remove(group2update);

                        insertGroupSorted(latestDataSet, group2update);

                        dataVersion = nextDataVersion();
                    }
                }
            }
            // This is set for every known group in the event, even if nothing actually changed.
            groupListChanged = true;
        }

        // A rename in the event sends 800 in normal mode or reruns the filter in search mode.
        // Otherwise only 802 is sent. Both depend on notifyEnabled and the pending flags.
        if (mbNameChanged) {

            if (notifyEnabled && (groupListChanged || groupUiListChanged)) {

                if (viewMode == VIEWMODE_NORMAL) {

                    sendMessage(800);

                } else if (viewMode == VIEWMODE_SEARCHING) {

                    performGroupFiltering(filterToken);
                }
            }

        } else {

            if (notifyEnabled && (groupListChanged || groupUiListChanged)) {

                sendMessage(802);
            }
        }

        scheduleCacheRefresh();

        return 0;
    }

    /*
     * scan through group store directly to find matched one
     */
    public final synchronized CacheSnapshot findGroupById(String group_id) {

        if (groupStore == null) {

            return null;

        } else {

            for (int i = 0; i < groupStore.getEntryCount(); i++) {

                CacheSnapshot entry = groupStore.getEntry(i);

                // The id is matched against the entry label, ignoring case. The first match wins.
                if (entry.entry.groupId.equalsIgnoreCase(group_id)) {

                    return entry;
                }
            }

            return null;
        }
    }

    public final void unregisterAllObservers() {

        Log.e(logTag, "unregisterAll");

        // The list mirrors what was registered with the base class, so every observer can be
        // detached in one call.
        synchronized (dataSetObservers) {

            for (int i = 0; i < dataSetObservers.size(); i++) {

                DataSetObserver or = (DataSetObserver) (dataSetObservers.get(i));

                super.unregisterDataSetObserver(or);
            }

            dataSetObservers.clear();
        }
    }

    /*
     * SizeListener interface implement:
     * adjust order,remove it first add it to new position
     */
    @Override
    public final synchronized void onGroupMoved(int from, int to) {

        // from and to are positions in displayedGroups. With from 2 and to 0, the third group
        // moves to the front. The move is lost the next time a new version is copied in.
        if (from == to) {
            return;
        }

        ChannelGroupSection childGroup = (ChannelGroupSection) displayedGroups.remove(from);
        displayedGroups.add(to, childGroup);

        if (notifyEnabled)
            notifyDataSetChanged();
    }

    /*
     * moves a child row inside a displayed group or copies it to another one
     */
    @Override
    public final synchronized void onChildMoved(int fromParent, int fromChild, int toParent, int toChild) {

        //toChild == -1 appends to the end of the previous group
        if (toChild == -1) {

            // With toParent 0 there is no earlier group to append to, so the move is dropped.
            if (toParent > 0) {

                toParent--;

            } else {

                return;
            }
        }

        //items order inside same group changed
        if (fromParent == toParent) {

            if (fromChild == toChild) {
                return;
            }

            ChannelGroupSection srcGroup = (ChannelGroupSection) displayedGroups.get(fromParent);

            if (srcGroup == null)
                return;

            // The row is removed first, so toChild is read as a position in the shortened list.
            ContactRow row = (ContactRow) srcGroup.items.remove(fromChild);

            if (toChild == -1) {
                srcGroup.items.add(row);
            } else {
                srcGroup.items.add(toChild, row);
            }

            //group change
        } else {
            ChannelGroupSection fromGroup = (ChannelGroupSection) displayedGroups.get(fromParent);
            ChannelGroupSection toGroup = (ChannelGroupSection) displayedGroups.get(toParent);

            if (fromGroup == null || toGroup == null) {
                return;
            }
            // Across groups the row is copied, not moved; it stays in the source group too.
            ContactRow row = (ContactRow) fromGroup.items.get(fromChild);

            if (row != null) {

                // The check uses identity. The same row object is never added to one group twice.
                for (int j = 0; j < toGroup.items.size(); j++) {
                    ContactRow rowth = (ContactRow) toGroup.items.get(j);
                    if (row == rowth) {
                        return;
                    }
                }

                if (toChild == -1) {
                    toGroup.items.add(row);
                } else {
                    toGroup.items.add(toChild, row);
                }
            }
        }

        if (notifyEnabled)
            notifyDataSetChanged();
    }

    public final synchronized void attachContext(Context c, Messenger m) {

        Log.e(logTag, "attachContext");

        context = c;
        messenger = m;
        // This must run before any getGroupView or getChildView call, since both inflate through
        // layoutInflater and build wrappers with context.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /*
     * refreshes owner and voice flags of groups whose lobby channel was joined
     */
    public final synchronized void onMyChannelChanged(CredentialList ml_joinedChannelGroup) {

        Log.e(logTag, "onMyChannelChanged");

        String myAccountId =  RzCacheService.cacheManager.getUserId();
        int changedCount = 0;

        for (int credentialCounter = 0; credentialCounter < ml_joinedChannelGroup.credentials.size(); credentialCounter++) {

            Credentials credential = (Credentials) ml_joinedChannelGroup.credentials.get(credentialCounter);

            // In these credentials, username carries the group id and password carries the channel
            // id.
            String groupId = credential.username;
            String channelId = credential.password;

            for (int i = 0; i < latestDataSet.size(); i++) {

                ChannelGroupSection chsec = (ChannelGroupSection) latestDataSet.get(i);

                GroupItemData itemData = (GroupItemData) chsec.item;

                if (groupId.equalsIgnoreCase(itemData.groupData.groupId)) {

                    // Flags are only refreshed when the joined channel is the group's recorded
                    // lobby channel.
                    if (!TextUtils.isEmpty(itemData.label) && channelId.equalsIgnoreCase(itemData.label)) {

                        boolean selected = itemData.groupData.code.equalsIgnoreCase(myAccountId);

                        boolean[] selected_checked = new boolean[1];
                        boolean[] hasRecentlyJoined = new boolean[1];

                        selected_checked[0] = false;
                        hasRecentlyJoined[0] = false;

                        RzCacheService.memberListAdapter.findRoleFlags(itemData.groupData.groupId, myAccountId, selected_checked, hasRecentlyJoined);

                        itemData.selected = selected;
                        itemData.expanded = selected_checked[0];
                        itemData.highlighted = hasRecentlyJoined[0];

                        changedCount++;
                    }
                    // Group ids are treated as unique, so the search stops at the first group that
                    // matches, whether or not its lobby matched.
                    break;
                }
            }
        }

        // This is sent whenever something changed, whether or not notifyEnabled is set.
        if (changedCount > 0) {
            sendMessage(802);
        }
    }

    /*
     * feeds the created channel through onChannel
     */
    public final synchronized void onChannelCreated(RzCommsCallback$OnChannelCreated event) {

        Log.e(logTag, "OnChannelCreated");

        // The created channel is wrapped as an OnChannel event, so it takes the same path as a
        // channel pushed by the server.
        RzCommsCallback$OnChannel simuNewChannel = new RzCommsCallback$OnChannel();

        RzCommsType$ChannelList channelList = new RzCommsType$ChannelList();

        simuNewChannel.addChannelList(channelList);

        channelList.setGroupId(event.getGroupId());
        channelList.addChannel(event.getChannelInfo());

        onChannel(simuNewChannel);
    }

    /*
     * to trigger on channel to refresh the channel you created
     */
    public final synchronized void onCreateChannelResult(RzCommsCallback$OnCreateChannelResult event) {

        // A result of 0 means success here; any other value is ignored.
        if (event.getResult() == 0) {

            RzCommsCallback$OnChannel simuOnChannel = new RzCommsCallback$OnChannel();

            RzCommsType$ChannelList channelList = new RzCommsType$ChannelList();

            simuOnChannel.addChannelList(channelList);

            channelList.setGroupId(event.getGroupId());

            channelList.addChannel(event.getChannelInfo());

            onChannel(simuOnChannel);
        }
    }

    /*
     * removes the group from the latest data set, the group ui store and the group store
     */
    public final synchronized void onDeleteGroupResult(RzCommsCallback$OnDeleteGroupResult event) {

        // Only a result of 0 removes anything. onGroupDeleted relies on this by passing 0.
        if (event.getResult() != 0) {
            return;
        }

        String groupId = event.getGroupId();

        for (int i = 0; i < latestDataSet.size(); i++) {

            ChannelGroupSection dataSetItem = (ChannelGroupSection) latestDataSet.get(i);

            GroupItemData groupItemData = (GroupItemData) dataSetItem.item;

            if (groupId.equalsIgnoreCase(groupItemData.groupData.groupId)) {

                // The section is emptied before it is removed, so copies still referring to it
                // show no rows.
                dataSetItem.item = null;

                dataSetItem.items.clear();

                dataSetItem.items = null;

                latestDataSet.remove(i);

                // dataVersion is only bumped if the group was actually in the data set. Removing
                // it from the stores alone only sets the save flags.
                dataVersion = nextDataVersion();

                break;
            }
        }

        for (int i = 0; i < groupUiStore.getEntryCount(); i++) {

            CacheKeyValue pair = groupUiStore.getEntry(i);

            if (groupId.equalsIgnoreCase(pair.text)) {

                groupUiStore.entries.remove(i);

                groupUiListChanged = true;

                break;
            }
        }

        for (int i = 0; i < groupStore.getEntryCount(); i++) {
            CacheSnapshot group = groupStore.getEntry(i);

            if (groupId.equalsIgnoreCase(group.entry.groupId)) {

                groupStore.entries.remove(i);

                groupListChanged = true;

                break;
            }
        }

        if (notifyEnabled && (groupListChanged || groupUiListChanged)) {
            if (viewMode == VIEWMODE_NORMAL) {

                sendMessage(800);

            } else if (viewMode == VIEWMODE_SEARCHING) {

                performGroupFiltering(filterToken);
            }
        }

        scheduleCacheRefresh();
    }

    public final synchronized void onJoinChannelResult(RzCommsCallback$OnJoinChannelResult event) {

        int result = event.getResult();

        // The alert is sent only for result 1000.
        if (result == 1000) {

            String parts[] = new String[3];

            fillJoinInfo(event.getGroupId(), event.getChannelId(), parts);

            // The alert needs both the group name and the lobby channel name from the store;
            // parts[1] is not used here.
            if (TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[2])) {

                return;
            }

            String gpname = parts[0];
            String channelname = parts[2];

            if (messenger != null) {

                Message msg = Message.obtain(null, 804, 0, 0);

                Bundle bundle = msg.getData();

                bundle.putInt("ALERTTYPE", 1054);
                bundle.putString("GROUPNAME", gpname);
                bundle.putString("CHANNELNAME", channelname);

                try {
                    messenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public final synchronized void onJoinGroupResult(RzCommsCallback$OnJoinGroupResult event) {

        Log.e(logTag, "OnJoinGroupResult groupId " + event.getGroupId());
        Log.e(logTag, "OnJoinGroupResult result " + event.getResult());

        if (groupStore == null) {

            return;
        }

        if (event.getResult() == 1000) {

            // If the group is not stored, the alert is sent with an empty group name.
            String gname = "";

            String gpid = event.getGroupId();

            //group name
            for (int i = 0; i < groupStore.getEntryCount(); i++) {

                CacheSnapshot group = groupStore.getEntry(i);

                if (group.entry.groupId.equalsIgnoreCase(gpid)) {

                    gname = group.entry.name;
                    break;
                }
            }

            if (messenger != null) {

                Message msg = Message.obtain(null, 804, 0, 0);

                Bundle bundle = msg.getData();

                bundle.putInt("ALERTTYPE", 1034);
                bundle.putString("GROUPNAME", gname);

                try {
                    messenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final synchronized void onGroupDeleted(String groupId, String byId, String op) {

        Log.e(logTag, "OnGroupDeleted groupId " + groupId);
        Log.e(logTag, "OnGroupDeleted byWho " + byId);
        Log.e(logTag, "OnGroupDeleted reason " + op);

        RzCommsCallback$OnDeleteGroupResult event = new RzCommsCallback$OnDeleteGroupResult();
        event.setGroupId(groupId);
        // A result of 0 takes the success path in onDeleteGroupResult.
        event.setResult(0);

        onDeleteGroupResult(event);
    }

    /*
     *NOTE: parts[0]  group name
     *parts[1] avatar path
     *parts[2] channel name
     */
    public final synchronized void fillJoinInfo(String gpid, String guid, String[] parts) {

        if (groupStore == null) {

            return;
        }

        // The caller must pass exactly three slots.
        if (parts.length != 3) {
            return;
        }

        CacheSnapshot group = null;

        for (int i = 0; i < groupStore.getEntryCount(); i++) {
            group = groupStore.getEntry(i);

            if (group.entry.groupId.equalsIgnoreCase(gpid)) {
                break;
            } else {
                group = null;
            }
        }

        // Slots are only written when found. A group or channel that is missing leaves the
        // caller's values in place, which are null for a new String[3].
        if (group != null) {

            //group name
            parts[0] = group.entry.name;

            //gp avatar
            parts[1] = group.entry.avatar;

            //channel name
            for (int i = 0; i < group.getItemCount(); i++) {
                MetricsMessage channel = group.getItem(i);
                if (channel.firstText.equalsIgnoreCase(guid)) {
                    parts[2] = channel.secondText;
                    break;
                }
            }
        }
    }

    /*
     * adds an entry with group label and channel id
     * for every channel of every stored group
     */
    public final synchronized void collectAllChannels(ArrayList channels) {

        if (groupStore == null) {
            return;
        }

        for (int i = 0; i < groupStore.getEntryCount(); i++) {

            CacheSnapshot group = groupStore.getEntry(i);

            String gpls = group.entry.groupId;

            for (int j = 0; j < group.getItemCount(); j++) {

                MetricsMessage chl = group.getItem(j);

                String guid = chl.firstText;

                SyncResponse summary = new SyncResponse();

                // Each entry has status 2 and an empty title, with the group label in album and
                // the channel id in url. The list is appended to, not cleared.
                summary.setStatus(2);

                summary.setTitle("");

                summary.setAlbum(gpls);

                summary.setUrl(guid);

                channels.add(summary);
            }
        }
    }

    public final synchronized boolean isMemberInGroup(String gpid, String membername) {

        if (groupStore == null) {
            return false;
        }

        CacheSnapshot group = null;

        for (int i = 0; i < groupStore.getEntryCount(); i++) {
            group = groupStore.getEntry(i);

            if (group.entry.groupId.equalsIgnoreCase(gpid)) {
                break;
            } else {
                group = null;
            }
        }

        if (group == null) {
            return false;
        } else {
            for (int i = 0; i < group.getItemCount(); i++) {
                MetricsMessage child = group.getItem(i);
                // Matching uses secondText, the field that holds channel names elsewhere in this
                // class, ignoring case.
                if (child.secondText.equalsIgnoreCase(membername)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final synchronized boolean areAllItemsEnabled() {

        return super.areAllItemsEnabled();
    }

    public final synchronized void detachContext() {

        context = null;
        messenger = null;
        layoutInflater = null;

        Log.e(logTag, "detachContext");
    }

    public final synchronized void onMemberLeft(String groupId, String userId) {

        Log.e(logTag, "OnMemberLeft groupId " + groupId);
        Log.e(logTag, "OnMemberLeft userId " + userId);
    }

    public final synchronized boolean hasGroup(String groupName) {

        if (groupStore == null) {
            return false;
        }

        for (int i = 0; i < groupStore.getEntryCount(); i++) {
            CacheSnapshot group = groupStore.getEntry(i);

            // This matches on the display name, not the id, ignoring case.
            if (group.entry.name.equalsIgnoreCase(groupName)) {
                return true;
            }
        }

        return false;

    }

    /*
     * writes the changed stores to their files
     * @return always 0
     */
    public final synchronized int saveToFiles() {

        Log.e(logTag, "save2file begin");

        Log.e(logTag, "mbGroupListChanged " + groupListChanged + " mbGroupUIListChanged " + groupUiListChanged);

        FileOutputStream fileOutput = null;

        //save group file
        try {
            if (groupListChanged) {

                // The store is serialized into an exact-size buffer before the file is opened. An
                // error while serializing therefore leaves the old file untouched instead of
                // truncating it.
                int size = groupStore.getSerializedSize();
                byte[] buffer = new byte[size];

                b_2 output = b_2.a(buffer, 0, size);
                groupStore.writeTo(output);

                String filepath = storageDir + "/groups.bin";
                fileOutput = new FileOutputStream(filepath);//not append
                fileOutput.write(buffer, 0, buffer.length);
                fileOutput.flush();
                // sync forces the bytes to storage before close, so a crash after this call does
                // not lose the write.
                fileOutput.getFD().sync();
                fileOutput.close();

                groupListChanged = false;

                Log.e(logTag, "save2file() groups count = " + groupStore.getEntryCount());
            }

        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {

            closeQuietly(fileOutput);
        }

        //save groupui file
        try {
            if (groupUiListChanged) {

                int size = groupUiStore.getSerializedSize();
                byte[] buffer = new byte[size];

                b_2 output = b_2.a(buffer, 0, size);
                groupUiStore.writeTo(output);

                String filepath = storageDir + "/groupsui.bin";
                fileOutput = new FileOutputStream(filepath);//not append
                fileOutput.write(buffer, 0, size);
                fileOutput.flush();
                fileOutput.getFD().sync();
                fileOutput.close();

                groupUiListChanged = false;

                Log.e(logTag, "save2file() groupsui count = " + groupUiStore.getEntryCount());
            }

        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {

            closeQuietly(fileOutput);
        }

        // Each flag was cleared above only once its file had been written.

        Log.e(logTag, "save2file end");

        return 0;
    }

    /*
        token record for group name filter
      */
    public final synchronized void performGroupFiltering(String key_token) {

        // A non-empty token switches to search mode. Name matching is a case-insensitive substring
        // test.
        if (!TextUtils.isEmpty(key_token)) {

            if (viewMode == VIEWMODE_NORMAL) {
                viewMode = VIEWMODE_SEARCHING;
                Log.e(logTag, "performGroupFiltering switch to VIEWMODE_SEARCHING");
            }

            // The filtered list keeps the same section objects as latestDataSet, not copies.
            if (filteredDataSet == null) {

                filteredDataSet = new ArrayList();

            } else {

                filteredDataSet.clear();
            }

            for (int i = 0; i < latestDataSet.size(); i++) {

                ChannelGroupSection chsec = (ChannelGroupSection) latestDataSet.get(i);

                GroupItemData itemData = (GroupItemData) chsec.item;

                if (itemData.groupData.name.toLowerCase().contains(key_token.toLowerCase())) {

                    filteredDataSet.add(chsec);
                }
            }

            Log.e(logTag, "performGroupFiltering toekn=" + key_token);

            filterToken = key_token;

            // The version is bumped on every search, even when the token is unchanged, so
            // refreshFilteredList copies again.
            filterVersion = nextFilterVersion();

            sendMessage(801);

            //recover list
        } else {

            // An empty token only has an effect in search mode. In normal mode, nothing happens.
            if (viewMode == VIEWMODE_SEARCHING) {

                filterToken = null;

                filterVersion = nextFilterVersion();

                if (filteredDataSet != null) {

                    filteredDataSet.clear();
                }

                viewMode = VIEWMODE_NORMAL;

                sendMessage(800);

                Log.e(logTag, "performGroupFiltering switch to VIEWMODE_NORMAL");
            }
        }

    }

    /*
     * search for matched channel then delete
     * from the group store and the latest data set
     */
    public final synchronized void onChannelDeleted(String gpid, String mlChannelId) {

        Log.e(logTag, "OnChannelDeleted");

        int deleteCount = 0;

        //delete from group store directly
        for (int i = 0; i < groupStore.getEntryCount(); i++) {

            CacheSnapshot group = groupStore.getEntry(i);

            if (gpid.equalsIgnoreCase(group.entry.groupId)) {

                for (int j = 0; j < group.getItemCount(); j++) {

                    MetricsMessage channel = group.getItem(j);

                    if (mlChannelId.equalsIgnoreCase(channel.firstText)) {

                        // The channel is removed from the persisted group directly. The data set
                        // below is searched separately, and its rows are read as ContactRow.
                        group.items.remove(j);

                        groupListChanged = true;

                        deleteCount = 1;

                        break;
                    }
                }

                break;
            }
        }

        //delete from latest data set
        for (int i = 0; i < latestDataSet.size(); i++) {

            ChannelGroupSection groupItem = (ChannelGroupSection) latestDataSet.get(i);

            GroupItemData itm = (GroupItemData) groupItem.item;

            //group label equaled
            if (gpid.equalsIgnoreCase(itm.groupData.groupId)) {

                for (int j = 0; j < groupItem.items.size(); j++) {

                    ContactRow chilItem = (ContactRow) groupItem.items.get(j);

                    //channel id equaled
                    if (chilItem.contact.firstText.equalsIgnoreCase(mlChannelId)) {

                        groupItem.items.remove(j);

                        Log.e(logTag, "OnChannelDeleted ml_latest_dataset delete channel " + mlChannelId);

                        dataVersion = nextDataVersion();

                        deleteCount++;

                        break;
                    }
                }

                break;
            }

        }

        // deleteCount is at least 1 when either list lost the channel. Notification also needs
        // groupListChanged, which only the store removal sets here.
        if (deleteCount > 0) {

            if (notifyEnabled && groupListChanged) {

                if (viewMode == VIEWMODE_NORMAL) {

                    sendMessage(800);

                } else if (viewMode == VIEWMODE_SEARCHING) {

                    performGroupFiltering(filterToken);
                }
            }

            scheduleCacheRefresh();
        }
    }

    /**
     * clears all groups and saves the empty stores
     */
    public final synchronized void clearAll() {

        Log.e(logTag, "clear()");

        displayedGroups.clear();

        if (filteredDataSet != null) {

            filteredDataSet.clear();
        }

        latestDataSet.clear();

        CacheKeyValueList uiStore = groupUiStore;
        // Both stores are emptied in place, and their cached sizes are reset so the next
        // getSerializedSize does not reuse the old size.
        uiStore.entries = Collections.emptyList();
        uiStore.cachedSize = -1;

        CacheSnapshotList store = groupStore;
        store.entries = Collections.emptyList();
        store.cachedSize = -1;

        filterToken = null;
        viewMode = VIEWMODE_NORMAL;

        // All three counters are reset together. dataVersion equals displayedVersion afterwards,
        // so refreshGroupList copies nothing until the next change bumps dataVersion.
        dataVersion = 0;
        filterVersion = RESTART_FILTER_VERSION;
        displayedVersion = 0;

        groupUiListChanged = true;
        groupListChanged = true;

        saveToFiles();
    }

    /*
     * copies the latest data set to the displayed list when its version changed
     */
    public final synchronized void refreshGroupList() {

        if (viewMode != VIEWMODE_NORMAL) {return;}
        // A copy into displayedGroups only happens when the version changes. Mutations elsewhere
        // must bump dataVersion, or the list on screen keeps the old rows.
        if (displayedVersion != dataVersion) {
            copyGroups(latestDataSet, displayedGroups);
            displayedVersion = dataVersion;
            notifyDataSetChanged();
        }
    }

    public final synchronized void refreshFilteredList() {

        if (viewMode != VIEWMODE_SEARCHING) {return;}
        // The filter version is always at least 0x4000000000000000, so it never equals a displayed
        // data version. Entering search mode therefore always copies the filtered set.
        if (displayedVersion != filterVersion) {
            copyGroups(filteredDataSet, displayedGroups);
            displayedVersion = filterVersion;
            notifyDataSetChanged();
        }
    }

    public final synchronized void refreshView() {

        if (viewMode == VIEWMODE_NORMAL)
            refreshGroupList();
        else if (viewMode == VIEWMODE_SEARCHING)
            refreshFilteredList();
    }

    @Override
    public final synchronized void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public final synchronized void onGroupExpanded(int groupPosition) {

    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {

        // The base class is registered first. The local list keeps at most one entry per observer
        // for unregisterAllObservers.
        super.registerDataSetObserver(observer);

        synchronized (dataSetObservers) {

            if (!dataSetObservers.contains(observer)) {

                dataSetObservers.add(observer);
            }
        }

        Log.e(logTag, "registerDataSetObserver counter = " + dataSetObservers.size());
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {

        // The base class throws if the observer is null or was never registered. Those exceptions
        // are printed and ignored, and the local list is then left unchanged.
        try {
            super.unregisterDataSetObserver(observer);

            synchronized (dataSetObservers) {

                if (dataSetObservers.contains(observer)) {

                    dataSetObservers.remove(observer);
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Log.e(logTag, "unregisterDataSetObserver counter = " + dataSetObservers.size());
    }

    @Override
    public final synchronized Object getChild(int groupPosition, int childPosition) {

        ChannelGroupSection chsec = (ChannelGroupSection) displayedGroups.get(groupPosition);

        return chsec.items.get(childPosition);
    }

    @Override
    public final synchronized long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public final int getChildType(int groupPosition, int childPosition) {

        return 0;
    }

    @Override
    public final int getChildTypeCount() {

        return 1;
    }

    @Override
    public final synchronized View getChildView(int groupPosition, int childPosition, boolean isLastChild, View initView, ViewGroup Parent) {

        GravityViewGroup view = null;

        //reused existing one
        if (initView != null) {

            // A recycled view is only used if it is the GravityViewGroup wrapper whose first child
            // carries a ChannelViewHolder tag.
            if (initView instanceof GravityViewGroup) {
                view = (GravityViewGroup) initView;
            }

            //or create it
        } else {

            View innerview = null;

            // childLayout and lastChildLayout are the same resource, so the last child looks the
            // same as the others.
            if (isLastChild) {
                innerview = layoutInflater.inflate(lastChildLayout, Parent, false);
            } else {
                innerview = layoutInflater.inflate(childLayout, Parent, false);
            }

            if (innerview != null) {

                ChannelViewHolder holder = new ChannelViewHolder(this);

                holder.nameView = (TextView) innerview.findViewById(R.id.group_channel_name);
                holder.container = (LinearLayout) innerview.findViewById(R.id.group_channel_game_layout);
                holder.countView = (TextView) innerview.findViewById(R.id.group_channel_game);
                holder.iconView = (ImageView) innerview.findViewById(R.id.group_channel_icon);

                innerview.setTag(holder);

                view = new GravityViewGroup(context);
                view.addView(innerview);
            }
        }

        ChannelGroupSection chsec = (ChannelGroupSection) displayedGroups.get(groupPosition);

        GroupItemData groupItem = (GroupItemData) chsec.item;

        chsec = (ChannelGroupSection) displayedGroups.get(groupPosition);

        ChannelRow item = (ChannelRow) chsec.items.get(childPosition);

        ChannelViewHolder holder = (ChannelViewHolder) view.getChildAt(0).getTag();

        holder.name = groupItem.groupData.groupId; // group id
        holder.subtitle = groupItem.label; //lobby channel id

        holder.nameView.setText(item.channelEntry.email);

        // checked shows the Owner label and expanded shows the Admin label; when neither is set,
        // the label container is hidden.
        if (item.checked) {

            String owner = view.getResources().getString(R.string.members_Owner);

            holder.countView.setText(owner);

            holder.container.setVisibility(View.VISIBLE);

        } else if (item.expanded) {

            String roomer = view.getResources().getString(R.string.members_Admin);

            holder.countView.setText(roomer);

            holder.container.setVisibility(View.VISIBLE);

        } else {

            holder.container.setVisibility(View.GONE);
        }

        String myAccountId =  RzCacheService.cacheManager.getUserId();

        //set my icon just on chanel page
        if (item.channelEntry.name.equalsIgnoreCase(myAccountId)) {

            // The current user's own row uses the service's default bitmap, or the default
            // drawable if there is none.
            if (RzCacheService.defaultBitmap == null) {

                holder.iconView.setImageResource(R.drawable.ic_action_defsingle);

            } else {

                holder.iconView.setImageBitmap(RzCacheService.defaultBitmap);
            }

        } else if (!TextUtils.isEmpty(item.channelEntry.remark)) {

            // If the avatar path does not load, the row falls back to the default drawable.
            Bitmap bm = RzCacheService.loadBitmap(item.channelEntry.remark);

            if (bm == null) {

                holder.iconView.setImageResource(R.drawable.ic_action_defsingle);

            } else {

                holder.iconView.setImageBitmap(bm);
            }

        } else {

            holder.iconView.setImageResource(R.drawable.ic_action_defsingle);
        }

        return view;
    }

    @Override
    public final synchronized int getChildrenCount(int groupPosition) {

        ChannelGroupSection group = (ChannelGroupSection) displayedGroups.get(groupPosition);

        return group.items.size();
    }

    @Override
    public final synchronized Object getGroup(int groupPosition) {

        return displayedGroups.get(groupPosition);
    }

    @Override
    public final synchronized int getGroupCount() {

        return displayedGroups.size();
    }

    @Override
    public final synchronized long getGroupId(int groupPosition) {

        return ((GroupItemData) ((ChannelGroupSection) displayedGroups.get(groupPosition)).item).groupData.groupId.hashCode();
    }

    @Override
    public final synchronized int getGroupType(int groupPosition) {

        // Every group uses one view type. The type count is the ordinal of TOTALGROUPS.
        return ChannelGroupKind.NORMAL.ordinal();
    }

    @Override
    public final synchronized int getGroupTypeCount() {

        return ChannelGroupKind.TOTALGROUPS.ordinal();
    }

    /*
     * change icon regarding to different isExpandedFlag
     */
    @Override
    public final synchronized View getGroupView(int groupPosition, boolean isExpandedFlag, View initview, ViewGroup parent) {

        GravityViewGroup view = null;

        if (initview != null) {

            if (initview instanceof GravityViewGroup) {
                view = (GravityViewGroup) initview;
            }

        } else {

            View innerview = null;

            if (isExpandedFlag) {

                // The expanded and collapsed layouts are the same resource. The state is shown
                // through the rzExpListView_GroupView calls below, not through a different layout.
                innerview = layoutInflater.inflate(groupExpandedLayout, parent, false);

            } else {

                innerview = layoutInflater.inflate(groupCollapsedLayout, parent, false);
            }

            if (innerview != null) {

                GroupViewHolder holder = new GroupViewHolder(this);

                holder.nameView = (TextView) innerview.findViewById(R.id.group_groupName);
                holder.container = (LinearLayout) innerview.findViewById(R.id.group_game_layout);
                holder.countView = (TextView) innerview.findViewById(R.id.group_game);
                holder.iconView = (ImageView) innerview.findViewById(R.id.group_avatar_iv);

                innerview.setTag(holder);

                view = new GravityViewGroup(context);
                view.addView(innerview);
            }
        }

        ChannelGroupSection chsec = (ChannelGroupSection) displayedGroups.get(groupPosition);

        GroupItemData item = (GroupItemData) chsec.item;

        GroupViewHolder holder = (GroupViewHolder) view.getChildAt(0).getTag();

        holder.name = item.groupData.groupId;

        holder.subtitle = null;

        if (viewMode == VIEWMODE_NORMAL) {

            holder.nameView.setText(item.groupData.name);

        } else if (viewMode == VIEWMODE_SEARCHING) {

            //no highlight for key word
            if (TextUtils.isEmpty(filterToken)) {

                holder.nameView.setText(item.groupData.name);

                //to highlight matched content
            } else {

                SpannableString ss = new SpannableString(item.groupData.name);

                // Only the first match is highlighted. For the name "Razer Team" and the token
                // "team", start is 6 and end is 10, so "Team" gets the span.
                int start = item.groupData.name.toLowerCase().indexOf(filterToken.toLowerCase());

                if (start >= 0) {

                    // The highlight is red at alpha 80 of 255.
                    BackgroundColorSpan bgc = new BackgroundColorSpan(Color.argb(80, 255, 0, 0));

                    int end = start + filterToken.length();

                    ss.setSpan(bgc, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.nameView.setText(ss);

                } else {

                    holder.nameView.setText(item.groupData.name);
                }
            }
        }

        // The subtitle is the group's path, prefixed with the Owner label when the user created
        // the group, or the Admin label when expanded is set. With "Owner" and "Chess", it reads
        // "Owner: Chess". An empty result hides the container.
        String message = item.groupData.path;

        if (item.selected) {

            if (TextUtils.isEmpty(message)) {

                message = view.getResources().getString(R.string.members_Owner);

            } else {

                String owner = view.getResources().getString(R.string.members_Owner);
                message = owner + ": " + message;
            }

        } else if (item.expanded) {

            if (TextUtils.isEmpty(message)) {

                message = view.getResources().getString(R.string.members_Admin);

            } else {

                String roomer = view.getResources().getString(R.string.members_Admin);
                message = roomer + ": " + message;
            }
        }

        if (TextUtils.isEmpty(message)) {

            holder.container.setVisibility(View.GONE);

        } else {

            holder.countView.setText(message);

            holder.container.setVisibility(View.VISIBLE);
        }

        //set Gp avatar
        if (!TextUtils.isEmpty(item.groupData.avatar)) {

            Bitmap bitm = RzCacheService.loadBitmap(item.groupData.avatar);
            if (bitm != null) {

                holder.iconView.setImageBitmap(bitm);

            } else {
                holder.iconView.setImageResource(R.drawable.ic_action_grp_avatar);
            }

        } else {

            holder.iconView.setImageResource(R.drawable.ic_action_grp_avatar);
        }

        rzExpListView_GroupView groupview = (rzExpListView_GroupView) view.getChildAt(0);

        // This combines the expanded state with whether the group has rows, giving four states:
        // expanded, expanded and empty, collapsed, collapsed and empty.
        if (isExpandedFlag) {

            if (((ChannelGroupSection) displayedGroups.get(groupPosition)).items.size() > 0) {

                //has group items
                groupview.setStateExpanded(true);

            } else {

                //no group item
                groupview.setStateExpandedEmpty(true);
            }

        } else {

            if (((ChannelGroupSection) displayedGroups.get(groupPosition)).items.size() > 0) {

                groupview.setStateCollapsed(true);

            } else {

                groupview.setStateCollapsedEmpty(true);
            }
        }

        return view;
    }

    private static void closeQuietly(Closeable stream) {

        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final synchronized void onFullSignIn() {

        Log.e(logTag, "OnFullSignIn");
    }

    @Override
    public final boolean hasStableIds() {

        return true;
    }

    public final synchronized void onXMPPServiceRestored() {

        Log.e(logTag, "OnXMPPServiceRestored");
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    @Override
    public final synchronized boolean isEmpty() {

        // The adapter counts as empty when no groups are displayed, even if latestDataSet holds
        // groups that have not been copied yet.
        return getGroupCount() == 0 ? true : false;
    }

    public final synchronized String getFilterToken() {

        return filterToken;
    }
}
