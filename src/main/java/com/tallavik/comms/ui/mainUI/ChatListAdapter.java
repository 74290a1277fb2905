package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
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

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.tallavik.comms.R;
import com.tallavik.comms.proto.DeviceInfo;
import com.tallavik.comms.proto.DeviceInfoList;
import com.tallavik.comms.proto.EventRecord;
import com.tallavik.comms.proto.EventRecord2;
import com.tallavik.comms.proto.EventRecordList;
import com.tallavik.comms.proto.GroupRecord;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.ItemList2;
import com.tallavik.comms.proto.StatusRecord;
import com.tallavik.comms.proto.StatusRecordList;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.rzcomms.RzCommsCallback$OnMember;
import com.tallavik.rzcomms.RzCommsType$Member;
import com.tallavik.rzcomms.RzCommsType$MemberList;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * *
 *  for displaying the chats list: one row per conversation of the chat archive
 *  store chats in chats.bin
 *
 *  A chat is a SyncResponse: status is the chat type (0 one to one, 1 ad hoc group, 2 group
 *  channel), title the user id, artist the user's name, album the group id, genre the group name,
 *  url the channel id, caption the channel name, tag the ad hoc owner, timestamp the last read
 *  version, duration the archive version, tracks the messages (ItemDetail: key sender id, "" for
 *  own messages, value sender name, label message id, createdAt time, expiresAt archive version,
 *  path text, priority status), items the participants (key user id, value nickname), tags the
 *  ids of unread messages, count their number and flag the hidden mark.
 */
public final class ChatListAdapter extends BaseAdapter {

    private String logTag = this.getClass().getSimpleName();

    private String storageDir;

    /**
     * Every chat, saved as chats.bin. latestDataSet holds the shown ones sorted by their newest
     * message, displayedChats the copy the list view reads, replaced only by refreshView.
     */
    private ItemList2 chats;
    private boolean chatsChanged = false;
    private ArrayList latestDataSet;
    private ArrayList displayedChats;

    private long dataVersion = 0;
    private long displayedVersion = -1;
    private final static long MAX_DATA_VERSION = 0x3000000000000000L;

    private LayoutInflater layoutInflater;
    private Context context;
    private Messenger messenger;

    /**
     * The context the archive requests are started with, from register(Context) until
     * unregister(Context).
     */
    private Context workerContext;

    /**
     * Read marks sent to the archive server and not yet confirmed by updateArchive; register sends
     * them again.
     */
    private DeviceInfoList pendingReads = new DeviceInfoList();

    /**
     * The friends' and channels' rows syncFriendGroups was given last, null before the first call.
     */
    private ArrayList knownItems;

    /**
     * The chat whose voice flow runs, between onVoiceFlowCreated and onVoiceFlowStopped.
     */
    private int voiceType = -1;
    private String voiceUserId = "";
    private String voiceGroupId = "";
    private String voiceChannelId = "";

    ArrayList dataSetObservers = new ArrayList();

    public ChatListAdapter(String folder) {

        storageDir = folder;

        displayedChats = new ArrayList();

        loadChats();

        buildLatestDataSet();

        refreshView();
    }

    private synchronized void loadChats() {

        FileInputStream input = null;
        try {

            input = new FileInputStream(storageDir + "/chats.bin");
            chats = ItemList2.parseFrom(a_2.a(input));

            Log.e(logTag, "load() chats count = " + chats.size());

        } catch (FileNotFoundException e) {

            chats = new ItemList2();

            e.printStackTrace();

        } catch (IOException e) {

            chats = new ItemList2();

            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        chatsChanged = false;
    }

    public final synchronized int saveChats() {

        Log.e(logTag, "saveChats chatsChanged " + chatsChanged);

        if (!chatsChanged) {
            return 0;
        }

        try {

            int size = chats.getSerializedSize();
            byte[] buffer = new byte[size];
            b_2 output = b_2.a(buffer, 0, size);
            chats.writeTo(output);

            FileOutputStream stream = new FileOutputStream(storageDir + "/chats.bin");
            try {
                stream.write(buffer, 0, size);
                stream.flush();
                stream.getFD().sync();
            } finally {
                stream.close();
            }
            chatsChanged = false;

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * This does nothing while no messenger is attached.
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

    private long nextDataVersion() {

        return (dataVersion + 1 >= MAX_DATA_VERSION) ? 0 : dataVersion + 1;
    }

    /**
     * The shown chats are those with messages that are not hidden, newest message first.
     */
    private synchronized void buildLatestDataSet() {

        latestDataSet = new ArrayList();

        for (int i = 0; i < chats.size(); i++) {

            SyncResponse chat = chats.get(i);

            if (chat.trackCount() > 0 && !chat.flag) {
                latestDataSet.add(chat);
            }
        }

        Collections.sort(latestDataSet, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                long ta = lastTrack((SyncResponse) a).createdAt;
                long tb = lastTrack((SyncResponse) b).createdAt;
                return ta < tb ? 1 : (ta > tb ? -1 : 0);
            }
        });

        dataVersion = nextDataVersion();
    }

    /**
     * A change is saved and shown through the service: scheduleSync brings updateArchiveState
     * onto its thread, once for any number of changes made meanwhile.
     */
    private void onChatsChanged() {

        chatsChanged = true;

        RzCacheService.scheduleSync();
    }

    public final synchronized void updateArchiveState() {

        buildLatestDataSet();

        sendMessage(800);

        if (ScreenReceiver.screenState != 1) {
            RzCacheService.scheduleCacheSave(3 * 60 * 1000);
        }
    }

    public final synchronized void refreshView() {

        if (displayedVersion != dataVersion) {

            displayedChats = new ArrayList(latestDataSet);

            displayedVersion = dataVersion;

            notifyDataSetChanged();
        }
    }

    /** A user id from an id or a jid: the part before '@'. */
    private static String plainId(String id) {

        if (id == null) {
            return "";
        }

        int at = id.indexOf('@');

        return at < 0 ? id : id.substring(0, at);
    }

    private static ItemDetail lastTrack(SyncResponse chat) {

        return chat.getTrack(chat.trackCount() - 1);
    }

    /**
     * Type 0 is found by user id, type 1 by group id and type 2 by group and channel id, ignoring
     * case.
     */
    private synchronized SyncResponse findChat(int type, String userId, String groupId, String channelId) {

        for (int i = 0; i < chats.size(); i++) {

            SyncResponse chat = chats.get(i);

            if (chat.status != type) {
                continue;
            }

            if ((type == 0 && chat.title.equalsIgnoreCase(plainId(userId)))
                    || (type == 1 && chat.album.equalsIgnoreCase(groupId))
                    || (type == 2 && chat.album.equalsIgnoreCase(groupId) && chat.url.equalsIgnoreCase(channelId))) {
                return chat;
            }
        }

        return null;
    }

    private synchronized SyncResponse findOrAddChat(int type, String userId, String groupId, String channelId) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        if (chat == null) {

            chat = new SyncResponse();
            chat.setStatus(type);
            chat.setTitle(type == 0 ? plainId(userId) : "");
            chat.setAlbum(type == 0 ? "" : groupId);
            chat.setUrl(type == 2 ? channelId : "");

            if (type == 2 && RzCacheService.groupListAdapter != null) {

                String[] parts = new String[3];
                RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, parts);
                if (parts[0] != null) chat.setGenre(parts[0]);
                if (parts[2] != null) chat.setCaption(parts[2]);
            }

            chats.add(chat);
        }

        return chat;
    }

    private static ItemDetail findTrack(SyncResponse chat, String messageId) {

        for (int i = chat.trackCount() - 1; i >= 0; i--) {

            ItemDetail item = chat.getTrack(i);

            if (item.label.equalsIgnoreCase(messageId)) {
                return item;
            }
        }

        return null;
    }

    private static void addUnread(SyncResponse chat, String messageId) {

        if (!chat.tags.contains(messageId)) {
            chat.addTag(messageId);
        }

        chat.setCount(chat.tags.size());
    }

    /**
     * A message from someone else. Returns 1 when it is new to the archive and 0 for one already
     * held. The chat is shown again if it was hidden. Priority 4 marks a message read on arrival.
     */
    public final synchronized int archiveIncomingMessage(int type, String senderId, String groupId, String channelId, ItemDetail item) {

        SyncResponse chat = findOrAddChat(type, senderId, groupId, channelId);

        if (findTrack(chat, item.label) != null) {
            return 0;
        }

        if (type == 0 && !TextUtils.isEmpty(item.value)) {
            chat.setArtist(item.value);
        }

        chat.addTrack(item);
        chat.setFlag(false);

        if (item.priority != 4) {
            addUnread(chat, item.label);
        }

        onChatsChanged();

        return 1;
    }

    /**
     * A message this user is sending now.
     */
    public final synchronized void archiveOutgoingMessage(int type, String userId, String groupId, String channelId, ItemDetail item) {

        SyncResponse chat = findOrAddChat(type, userId, groupId, channelId);

        chat.addTrack(item);
        chat.setFlag(false);

        onChatsChanged();
    }

    /**
     * A message of this user that the engine reports sent, from this or another device. One
     * already held only takes the new status.
     */
    public final synchronized void archiveSentMessage(int type, String userId, String groupId, String channelId, ItemDetail item) {

        SyncResponse chat = findOrAddChat(type, userId, groupId, channelId);

        ItemDetail held = findTrack(chat, item.label);

        if (held != null) {
            held.setPriority(item.priority);
        } else {
            chat.addTrack(item);
            chat.setFlag(false);
        }

        onChatsChanged();
    }

    public final synchronized void updateMessageStatus(int type, String userId, String groupId, String channelId, String messageId, int status) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        ItemDetail item = (chat == null) ? null : findTrack(chat, messageId);

        if (item != null) {
            item.setPriority(status);
            chatsChanged = true;
        }
    }

    /**
     * Appends the messages of the chat, oldest first.
     */
    public final synchronized void loadMessages(int type, String userId, String groupId, String channelId, List messages) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        if (chat != null) {
            messages.addAll(chat.tracks);
        }
    }

    /**
     * The chat is shown read. Its newest message from someone else is reported read to the
     * archive server (and then to the engine) by the worker, which confirms it in updateArchive.
     */
    public final synchronized void markLocalRead(Context ctx, int type, String userId, String groupId, String channelId) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        if (chat == null || chat.count == 0) {
            return;
        }

        for (int i = chat.trackCount() - 1; i >= 0; i--) {

            ItemDetail item = chat.getTrack(i);

            if (!TextUtils.isEmpty(item.key)) {

                DeviceInfo read = new DeviceInfo();
                read.setChatType(type);
                read.setUserId(chat.title);
                read.setGroupId(chat.album);
                read.setChannelId(chat.url);
                read.setMsgId(item.label);
                read.setVersion(item.expiresAt);

                pendingReads.add(read);

                DeviceInfoList list = new DeviceInfoList();
                list.add(read);
                startMarkMessage(ctx, list);
                break;
            }
        }

        chat.tags = new ArrayList();
        chat.setCount(0);

        onChatsChanged();
    }

    private static void startMarkMessage(Context ctx, DeviceInfoList list) {

        int size = list.getSerializedSize();
        byte[] data = new byte[size];

        try {

            list.writeTo(b_2.a(data, 0, size));

            RzWorkerService.startMarkMessage(ctx, data);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The read marks the archive server took: each chat's last read version moves up to them.
     */
    public final synchronized void updateArchive(DeviceInfoList confirmed) {

        for (int i = 0; i < confirmed.size(); i++) {

            DeviceInfo read = confirmed.get(i);

            SyncResponse chat = findChat(read.chatType, read.userId, read.groupId, read.channelId);

            if (chat != null && read.version > chat.timestamp) {
                chat.setTimestamp(read.version);
                chatsChanged = true;
            }

            DeviceInfoList left = new DeviceInfoList();

            for (int j = 0; j < pendingReads.size(); j++) {

                DeviceInfo pending = pendingReads.get(j);

                if (pending.chatType != read.chatType || !pending.msgId.equalsIgnoreCase(read.msgId)) {
                    left.add(pending);
                }
            }

            pendingReads = left;
        }
    }

    /**
     * Archive requests go through this context from now on; read marks not yet confirmed are sent
     * again, as after the network came back.
     */
    public final synchronized void register(Context ctx) {

        workerContext = ctx.getApplicationContext();

        if (pendingReads.size() > 0) {
            startMarkMessage(workerContext, pendingReads);
        }
    }

    public final synchronized void unregister(Context ctx) {

        workerContext = null;
    }

    private Context requestContext() {

        return workerContext != null ? workerContext : context;
    }

    /**
     * The chat leaves the list until its next message.
     */
    public final synchronized void markAsHide(int type, String userId, String groupId, String channelId) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        if (chat != null) {

            chat.setFlag(true);

            onChatsChanged();
        }
    }

    /**
     * Asks the archive server to remove the chat's history; removeHistory follows when it did.
     */
    public final synchronized void clearHistory(int type, String userId, String groupId, String channelId) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        Context ctx = requestContext();

        if (chat == null || chat.trackCount() == 0 || ctx == null) {
            return;
        }

        ItemDetail last = lastTrack(chat);

        if (type == 2) {
            RzWorkerService.startClearHistoryPermanentGroup(ctx, type, userId, groupId, channelId, last.createdAt, last.label);
        } else {
            RzWorkerService.startClearHistoryOne2OneAdhoc(ctx, type, userId, groupId, channelId, last.createdAt, last.label);
        }
    }

    /**
     * The archive server removed the chat's history: its messages go, the newest one is kept as
     * the clear-history mark.
     */
    public final synchronized void removeHistory(int type, String userId, String groupId, String channelId) {

        SyncResponse chat = findChat(type, userId, groupId, channelId);

        if (chat == null) {
            return;
        }

        if (chat.trackCount() > 0) {
            chat.setOwner(lastTrack(chat));
        }

        chat.clearTracks();
        chat.tags = new ArrayList();
        chat.setCount(0);
        chat.setEnabled(true);

        onChatsChanged();

        Context ctx = requestContext();

        if (ctx != null) {
            RzWorkerService.startInvalidateChatting(ctx, type, userId, groupId, channelId);
        }
    }

    /**
     * For each one-to-one and ad hoc chat of the archive that holds messages newer than the local
     * copy, a request for them is added to state.
     */
    public final synchronized void onArchiveCollections(EventRecordList collections, StatusRecordList state) {

        if (collections == null) {
            return;
        }

        for (int i = 0; i < collections.items.size(); i++) {

            EventRecord2 collection = (EventRecord2) collections.items.get(i);

            // code 0: one to one chat with name; code 1: ad hoc group label owned by value
            String with = (collection.code == 0) ? collection.name : collection.label;

            SyncResponse chat = findChat(collection.code, with, with, "");

            long version = (chat == null) ? 0 : chat.duration;

            if (collection.timestamp > version) {

                StatusRecord request = new StatusRecord();
                request.setChatType(collection.code);
                request.setGroupId(with);
                request.setChannelId(collection.code == 1 ? collection.value : "");
                request.setStartTime(version);

                state.addEntry(request);
            }
        }
    }

    /**
     * For each group channel whose archive changed past the local copy, a request for the new
     * messages is added to state.
     */
    public final synchronized void onPermanentGroupArchiveModified(GroupRecord modified, StatusRecordList state) {

        for (int i = 0; i < modified.events.size(); i++) {

            // id the group, kind the channel, detail the start time, endTime the version
            EventRecord changed = (EventRecord) modified.events.get(i);

            SyncResponse chat = findChat(2, "", changed.id, changed.kind);

            long version = (chat == null) ? 0 : chat.duration;

            if (changed.endTime > version) {

                StatusRecord request = new StatusRecord();
                request.setChatType(2);
                request.setUserId(changed.detail);
                request.setGroupId(changed.kind);
                request.setStartTime(version);

                state.addEntry(request);
            }
        }
    }

    /**
     * Merges the chats the archive returned. Messages not held yet are added in time order; the
     * unread ones are those the server lists (types 0 and 1) or those past its last read version
     * (type 2). An open chat is then reloaded from the archive.
     */
    public final synchronized void onArchiveRetrieveMessages(Context ctx, ItemList2 results) {

        for (int i = 0; i < results.size(); i++) {

            SyncResponse result = results.get(i);

            int type = result.status;
            String userId = plainId(result.title);

            SyncResponse chat = findOrAddChat(type, userId, result.album, result.url);

            if (type == 2) {
                chat.setGenre(result.genre);
                chat.setCaption(result.caption);
            }

            boolean added = false;

            for (int j = 0; j < result.trackCount(); j++) {

                ItemDetail item = result.getTrack(j);

                if (findTrack(chat, item.label) != null) {
                    continue;
                }

                item.setKey(plainId(item.key));

                if (type == 0 && !TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.value)) {
                    chat.setArtist(item.value);
                }

                if (type == 2 && !TextUtils.isEmpty(item.key) && item.expiresAt > result.timestamp) {
                    addUnread(chat, item.label);
                }

                chat.addTrack(item);
                added = true;
            }

            if (added) {

                Collections.sort(chat.tracks, new Comparator() {
                    @Override
                    public int compare(Object a, Object b) {
                        long ta = ((ItemDetail) a).createdAt;
                        long tb = ((ItemDetail) b).createdAt;
                        return ta < tb ? -1 : (ta > tb ? 1 : 0);
                    }
                });

                chat.setFlag(false);
            }

            for (int j = 0; j < result.tags.size(); j++) {
                addUnread(chat, (String) result.tags.get(j));
            }

            if (result.itemCount() > 0) {

                chat.clearItems();

                for (int j = 0; j < result.itemCount(); j++) {

                    StringPair participant = result.getItem(j);
                    participant.setKey(plainId(participant.key));
                    chat.addItem(participant);
                }
            }

            if (result.duration > chat.duration) chat.setDuration(result.duration);
            if (result.timestamp > chat.timestamp) chat.setTimestamp(result.timestamp);

            if (added) {
                RzWorkerService.startInvalidateChatting(ctx, type, chat.title, chat.album, chat.url);
            }
        }

        onChatsChanged();
    }

    /**
     * items holds a type 0 row for each friend and a type 2 row for each channel of the user's
     * groups, collected again after a friend, group or channel went away: the one-to-one and
     * channel chats whose row was there last time and is gone now are dropped.
     */
    public final synchronized void syncFriendGroups(ArrayList items) {

        ItemList2 kept = new ItemList2();

        for (int i = 0; i < chats.size(); i++) {

            SyncResponse chat = chats.get(i);

            if (chat.status == 1 || knownItems == null || !hasRow(knownItems, chat) || hasRow(items, chat)) {
                kept.add(chat);
            }
        }

        knownItems = items;

        if (kept.size() != chats.size()) {

            chats = kept;

            onChatsChanged();
        }
    }

    private static boolean hasRow(ArrayList items, SyncResponse chat) {

        for (int j = 0; j < items.size(); j++) {

            SyncResponse item = (SyncResponse) items.get(j);

            if (item.status == chat.status
                    && ((chat.status == 0 && item.title.equalsIgnoreCase(chat.title))
                    || (chat.status == 2 && item.album.equalsIgnoreCase(chat.album) && item.url.equalsIgnoreCase(chat.url)))) {
                return true;
            }
        }

        return false;
    }

    /**
     * The members of ad hoc groups, each added or updated by its user id (the service reports
     * one member at a time); a group with no chat yet gets one, shown from its first message on.
     */
    public final synchronized void setMembers(RzCommsCallback$OnMember onMember) {

        for (int i = 0; i < onMember.getMemberListCount(); i++) {

            RzCommsType$MemberList list = onMember.getMemberList(i);

            SyncResponse chat = findOrAddChat(1, "", list.getGroupId(), "");

            for (int j = 0; j < list.getMemberCount(); j++) {

                RzCommsType$Member member = list.getMember(j);

                StringPair participant = null;

                for (int k = 0; k < chat.itemCount() && participant == null; k++) {
                    if (chat.getItem(k).key.equalsIgnoreCase(member.getUserId())) participant = chat.getItem(k);
                }

                if (participant == null) {
                    participant = new StringPair();
                    chat.addItem(participant);
                }

                participant.setKey(member.getUserId());
                participant.setValue(member.getNickName());
            }
        }

        onChatsChanged();
    }

    /**
     * The members of an ad hoc group, or null when none are known.
     */
    public final synchronized List getGroupMembers(String groupId) {

        SyncResponse chat = findChat(1, "", groupId, "");

        if (chat == null || chat.itemCount() == 0) {
            return null;
        }

        return new ArrayList(chat.items);
    }

    /**
     * The nickname of someone who may not be a friend, from the chats' participants and messages;
     * the id itself when none is known.
     */
    public final synchronized String getNickName(String userId) {

        for (int i = 0; i < chats.size(); i++) {

            SyncResponse chat = chats.get(i);

            for (int j = 0; j < chat.itemCount(); j++) {

                StringPair participant = chat.getItem(j);

                if (plainId(participant.key).equalsIgnoreCase(userId) && !TextUtils.isEmpty(participant.value)) {
                    return participant.value;
                }
            }

            for (int j = chat.trackCount() - 1; j >= 0; j--) {

                ItemDetail item = chat.getTrack(j);

                if (item.key != null && item.key.equalsIgnoreCase(userId) && !TextUtils.isEmpty(item.value)) {
                    return item.value;
                }
            }
        }

        return userId;
    }

    public final synchronized void onVoiceFlowCreated(int type, String userId, String groupId, String channelId) {

        voiceType = type;
        voiceUserId = (userId == null) ? "" : userId;
        voiceGroupId = (groupId == null) ? "" : groupId;
        voiceChannelId = (channelId == null) ? "" : channelId;

        sendMessage(802);
    }

    public final synchronized void onVoiceFlowStopped(int type, String userId, String groupId, String channelId) {

        voiceType = -1;

        sendMessage(802);
    }

    private boolean isVoiceChat(SyncResponse chat) {

        return chat.status == voiceType
                && ((voiceType == 0 && chat.title.equalsIgnoreCase(voiceUserId))
                || (voiceType == 1 && chat.album.equalsIgnoreCase(voiceGroupId))
                || (voiceType == 2 && chat.album.equalsIgnoreCase(voiceGroupId) && chat.url.equalsIgnoreCase(voiceChannelId)));
    }

    /**
     * All chats go, as when another user signs in.
     */
    public final synchronized void clear() {

        chats = new ItemList2();

        pendingReads = new DeviceInfoList();

        knownItems = null;

        chatsChanged = true;

        buildLatestDataSet();

        sendMessage(800);
    }

    public final synchronized void attachContext(Context c, Messenger m) {

        Log.e(logTag, "attachContext");

        context = c;

        messenger = m;

        layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final synchronized void detachContext() {

        context = null;

        messenger = null;

        layoutInflater = null;

        Log.e(logTag, "detachContext");
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {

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

        try {
            super.unregisterDataSetObserver(observer);

            synchronized (dataSetObservers) {

                dataSetObservers.remove(observer);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        Log.e(logTag, "unregisterDataSetObserver counter = " + dataSetObservers.size());
    }

    public final void unregisterAll() {

        Log.e(logTag, "unregisterAll");

        synchronized (dataSetObservers) {

            for (int i = 0; i < dataSetObservers.size(); i++) {

                super.unregisterDataSetObserver((DataSetObserver) dataSetObservers.get(i));
            }

            dataSetObservers.clear();
        }
    }

    @Override
    public final synchronized int getCount() {

        return displayedChats.size();
    }

    @Override
    public final synchronized Object getItem(int position) {

        return displayedChats.get(position);
    }

    @Override
    public final synchronized long getItemId(int position) {

        return position;
    }

    /**
     * The row shows the friend's nickname and avatar (type 0), the members' names (type 1) or the
     * group's name and avatar (type 2), with the newest message, the unread count and the voice
     * mark.
     */
    @Override
    public final synchronized View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.chats_child_item, parent, false);
        }

        SyncResponse chat = (SyncResponse) displayedChats.get(position);

        String name = "";
        Bitmap avatar = null;
        int defaultAvatar = R.drawable.ic_action_grp_avatar;

        if (chat.status == 0) {

            String[] razerId = new String[1];
            String[] nickName = new String[1];
            String[] displayName = new String[1];
            String[] avatarPath = new String[1];
            int[] blocked = new int[1];

            if (RzCacheService.friendListAdapter != null
                    && RzCacheService.friendListAdapter.getFriendInfo(chat.title, razerId, nickName, displayName, avatarPath, blocked)) {
                name = nickName[0];
                if (!TextUtils.isEmpty(avatarPath[0])) avatar = RzCacheService.loadBitmap(avatarPath[0]);
            }

            if (TextUtils.isEmpty(name)) name = TextUtils.isEmpty(chat.artist) ? chat.title : chat.artist;

            defaultAvatar = R.drawable.ic_action_defsingle;

        } else if (chat.status == 1) {

            for (int i = 0; i < chat.itemCount(); i++) {
                name += (i > 0 ? ", " : "") + chat.getItem(i).value;
            }

        } else {

            String[] parts = new String[3];

            if (RzCacheService.groupListAdapter != null) {
                RzCacheService.groupListAdapter.fillJoinInfo(chat.album, chat.url, parts);
            }

            name = TextUtils.isEmpty(parts[0]) ? chat.genre : parts[0];

            if (!TextUtils.isEmpty(parts[1])) avatar = RzCacheService.loadBitmap(parts[1]);
        }

        ImageView avatarView = (ImageView) view.findViewById(R.id.chats_item_avatar_iv);

        if (avatar != null) {
            avatarView.setImageBitmap(avatar);
        } else {
            avatarView.setImageResource(defaultAvatar);
        }

        ((TextView) view.findViewById(R.id.chats_item_name_tv)).setText(name);

        ((TextView) view.findViewById(R.id.chats_item_message_tv)).setText(lastTrack(chat).path);

        TextView unread = (TextView) view.findViewById(R.id.chats_item_unread_tv);

        if (chat.count > 0) {
            unread.setText(String.valueOf(chat.count));
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }

        view.findViewById(R.id.chats_item_voice_iv).setVisibility(isVoiceChat(chat) ? View.VISIBLE : View.GONE);

        return view;
    }
}
