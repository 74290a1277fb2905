/*
 * Keeps a persisted list of notifications of four kinds, keyed by an integer mode: 1 messages, 2
 * missed calls, 4 friend requests and 5 channel invitations. It also serves that list as rows of a
 * list adapter. Each mutation edits the in-memory itemList, marks it dirty and schedules a save.
 * It then rebuilds a time-sorted copy into pendingItems and sends message 100 through the attached
 * Messenger. The UI later calls applyPendingUpdates to swap that copy into displayItems and notify
 * observers. attachContext must run before getView, which needs its inflater and context, and
 * saveToFile writes notifications.bin under the given directory only while dirty is set.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Context;
import android.content.res.Resources;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.R;
import com.tallavik.comms.proto.AccountInfo;
import com.tallavik.comms.proto.ContainerMessage;
import com.tallavik.comms.proto.DeviceStatus;
import com.tallavik.comms.proto.ItemList;
import com.tallavik.comms.proto.SessionRequest;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.proto.SyncMessage;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzOverlayService;
import com.tallavik.rzcomms.CommsCallback$OnAddBuddy;
import com.tallavik.rzcomms.RzCommsAPI;
import com.tallavik.rzcomms.RzCommsAPI$AcceptChannel;
import com.tallavik.rzcomms.RzCommsAPI$RejectChannel;
import com.tallavik.rzcomms.RzCommsCallback$OnCancelNotification;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Also acts as the click listener for every row's tick and cancel icons; getView stores each row's
 * adapter position as the icon tag, and onClick reads it back.
 */
public final class NotificationAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Sorted snapshot that getCount, getItem and getView read. The constructor fills it,
     * applyPendingUpdates replaces it and clearAll empties it; mutations never touch it directly.
     */
    private ArrayList displayItems;
    /**
     * Freshly sorted snapshot built after the latest change and waiting to be published; null when
     * nothing is pending. Each change replaces it, so only the newest snapshot is ever shown.
     */
    private ArrayList pendingItems;
    private LayoutInflater inflater;
    private int itemLayoutId;
    private String logTag = getClass().getSimpleName();
    /**
     * Mirror of the registered DataSetObservers so unregisterAllObservers can detach them all;
     * access is guarded by locking this list itself, not the adapter.
     */
    ArrayList observers = new ArrayList();


    private Context context;
    /**
     * Set by every mutation and by clearAll. Cleared by loadFromFile and by a completed write in
     * saveToFile, which writes nothing while it is false.
     */
    private boolean dirty = false;
    /**
     * Authoritative store loaded from disk; every add and remove edits it in place, and the sorted
     * snapshots are derived from it.
     */
    private ItemList itemList;
    /**
     * Set by attachContext and cleared by detachContext. It receives what=100 after each change,
     * and what=1000 or 2000 with the row position for taps that this class does not handle itself;
     * sends are skipped while it is null.
     */
    private Messenger messenger;
    /**
     * Directory that holds notifications.bin for both loading and saving.
     */
    private String dataDir;

    /************************************************************************************************
     * CACHE OPERATION
     ***********************************************************************************************/
    private synchronized void removeInviteChannel(String madeBy, String gid) {
        // Removes mode-5 invitations whose payload name and tag match the two arguments, ignoring
        // case and ignoring the sender. onCancelNotification calls it when no sender id is given,
        // passing its group id as the name and its channel id as the tag.
        Log.e(logTag, "deleteNotificationInviteChannel groupId " + madeBy);
        Log.e(logTag, "deleteNotificationInviteChannel channelId " + gid);

        // Number of items removed; the publish sequence below runs only when it is above zero, so
        // a call with no match causes no save or UI message.
        int counter = 0;
        for (int i = 0; i < itemList.getItemCount(); i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 5) {
                SyncMessage syncMessage = item.payload;
                if (madeBy.equalsIgnoreCase(syncMessage.name) && gid.equalsIgnoreCase(syncMessage.tag)) {
                    itemList.items.remove(i);
                    counter++;
                }
            }
        }

        // Shared publish sequence. It marks the data dirty, schedules a deferred save, sorts into
        // a brand-new list and signals the UI. Because pendingItems is a new list, displayItems
        // stays untouched while a view may still be reading it.
        if (counter > 0) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Removes the first mode-5 invitation whose name, tag and owner all match, ignoring case. Both
     * the accept and reject taps in onClick use it, as does a cancel that carries a sender id.
     */
    private synchronized void removeInviteChannelFromSender(String madeBy, String gid, String sender) {
        Log.e(logTag, "deleteNotificationInviteChannel groupId " + madeBy);
        Log.e(logTag, "deleteNotificationInviteChannel channelId " + gid);
        Log.e(logTag, "deleteNotificationInviteChannel senderId " + sender);

        boolean found = false;
        int totalCount = itemList.getItemCount();
        int i;
        // The loop breaks with i at the matching index. Without a match i ends equal to
        // totalCount, which is why the removal below is guarded by found.
        for (i = 0; i < totalCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 5) {
                SyncMessage syncMessage = item.payload;
                if (madeBy.equalsIgnoreCase(syncMessage.name) && gid.equalsIgnoreCase(syncMessage.tag) && sender.equalsIgnoreCase(syncMessage.owner)) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            itemList.items.remove(i);
        }

        if (found) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Rebuilds list from itemList by insertion sort on a per-mode timestamp, oldest first, and
     * does nothing for a null list. For example, keys 30, 10, 20 give [30], then 10 goes in at
     * index 0 for [10, 30], then 20 is not <= 10 but is <= 30, giving [10, 20, 30]. The cost grows
     * with the square of the item count.
     */
    private synchronized void sortNotifications(ArrayList list) {
        if (list != null) {
            list.clear();
            for (int i = 0, totalCount = itemList.getItemCount(); i < totalCount; i++) {
                long timestamp;
                SessionRequest ir = itemList.getItem(i);
                // Sort key per mode: for messages the header's latest timestamp; for missed calls
                // the last timestamp in the status; for friend requests createdAt; for invitations
                // the payload timestamp. Any other mode gets -1, so it sorts before all real
                // times.
                switch (ir.mode) {
                    case 1:
                        timestamp = ir.header.latest.timestamp;
                        break;
                    case 2:
                        DeviceStatus ds = ir.status;
                        // The code count is used as the length of the timestamps list.
                        // onMissedCall and removeMissedCallNotification add and remove codes,
                        // tags, aliases and timestamps together, keeping the lists the same
                        // length, so the last index is the most recently appended call.
                        timestamp = ds.getTimestamp(ds.getCodeCount() - 1);
                        break;
                    case 4:
                        timestamp = ir.account.createdAt;
                        break;
                    case 5:
                        timestamp = ir.payload.timestamp;
                        break;
                    default:
                        timestamp = -1;
                }
                boolean added = false;
                // Recomputes the same key for each entry already placed, then inserts before the
                // first one whose key is not smaller.
                for (int j = 0, listCount = list.size(); j < listCount; j++) {
                    long tt;
                    SessionRequest tir = (SessionRequest) list.get(j);
                    switch (tir.mode) {
                        case 1:
                            tt = tir.header.latest.timestamp;
                            break;
                        case 2:
                            DeviceStatus tds = tir.status;
                            tt = tds.getTimestamp(tds.getCodeCount() - 1);
                            break;
                        case 4:
                            tt = tir.account.createdAt;
                            break;
                        case 5:
                            tt = tir.payload.timestamp;
                            break;
                        default:
                            tt = -1;
                    }
                    // Using <= means that on equal keys the item later in itemList lands before
                    // the earlier one.
                    if (timestamp <= tt) {
                        list.add(j, ir);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    list.add(ir);
                }
            }
        }
    }

    /**
     * Removes the first friend request (mode 4) whose account userId equals sender, ignoring case;
     * at most one item is removed.
     */
    private synchronized void removeAddFriendNotification(String sender) {
        Log.e(logTag, "deleteNotificationAddFriend " + sender);

        boolean found = false;
        int itemCount = itemList.getItemCount();
        int i;
        for (i = 0; i < itemCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 4) {
                if (sender.equalsIgnoreCase(item.account.userId)) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            itemList.items.remove(i);
        }

        if (found) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * For the first missed-call item from this sender, deletes the first call entry whose tag
     * equals groupId and whose alias equals channelId. The entry at that index is removed from
     * codes, tags, aliases and timestamps together so the lists stay aligned. Entries added by
     * onMissedCall carry an empty alias, so they match only an empty channelId.
     */
    private synchronized void removeMissedCallNotification(String sender, String groupId, String channelId) {
        Log.e(logTag, "deleteNotificationMissedCall senderId " + sender);
        Log.e(logTag, "deleteNotificationMissedCall groupId " + groupId);
        Log.e(logTag, "deleteNotificationMissedCall channelId " + channelId);

        boolean found = false;
        int itemCount = itemList.getItemCount();
        int i;
        for (i = 0; i < itemCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 2) {
                DeviceStatus status = item.status;
                if (sender.equalsIgnoreCase(status.deviceId)) {
                    for (int j = 0, bufferCount = status.getTagCount(); j < bufferCount; ++j) {
                        String tag = status.getTag(j);
                        String alias = (String) status.aliases.get(j);
                        if (groupId.equalsIgnoreCase(tag) && channelId.equalsIgnoreCase(alias)) {
                            status.codes.remove(j);
                            status.tags.remove(j);
                            status.aliases.remove(j);
                            status.timestamps.remove(j);
                            found = true;
                            break;
                        }
                    }

                    // Once the last entry is gone the whole item is dropped. The break below stops
                    // at the first item from this sender whether or not an entry matched.
                    if (status.getTagCount() == 0) {
                        itemList.items.remove(i);
                        found = true;
                    }
                    break;
                }
            }
        }

        if (found) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Signals the UI with what=100 and both arguments 0. Nothing is sent while detached, and a
     * RemoteException is printed rather than passed to the caller.
     */
    private void sendUpdateMessage() {
        if (messenger != null) {
            Message message = Message.obtain(null, 100, 0, 0);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 1 without scheduling anything when ScreenReceiver.screenState equals 1. Otherwise it
     * asks RzCacheService for a save 180000 ms (three minutes) later and returns 0. No caller here
     * reads the result.
     */
    private synchronized int scheduleCacheUpdate() {
        if (ScreenReceiver.screenState == 1) {
            return 1;
        } else {
            RzCacheService.scheduleCacheSave(180000L);
        }
        return 0;
    }

    /**
     * Loads itemList from path/notifications.bin, or starts empty, then sorts directly into
     * displayItems so getCount is correct before any update is applied. context, inflater and
     * messenger stay null until attachContext.
     */
    public NotificationAdapter(String path) {
        itemLayoutId = R.layout.notification_child_item;
        displayItems = new ArrayList();
        dataDir = path;
        loadFromFile();
        sortNotifications(displayItems);
    }

    /************************************************************************************************
     * CONTEXT
     ***********************************************************************************************/
    public final synchronized void attachContext(Context ctx, Messenger messenger) {
        // Must run before any getView call, which inflates rows with this inflater and reads
        // string resources from this context.
        Log.e(logTag, "attachContext");
        context = ctx;
        this.messenger = messenger;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * After this, getView cannot inflate or format rows and no update messages are sent. Mutations
     * still edit itemList and build pendingItems.
     */
    public final synchronized void detachContext() {
        context = null;
        messenger = null;
        inflater = null;

        Log.e(logTag, "detachContext");
    }

    /************************************************************************************************
     * CLEANUP
     ***********************************************************************************************/
    public final void unregisterAllObservers() {
        // Calls the base unregister directly rather than this class's override. The override would
        // also remove entries from observers while this loop walks it; the mirror is cleared in
        // one step afterward instead.
        Log.e(logTag, "unregisterAll");
        synchronized (observers) {
            DataSetObserver observer;
            for (int i = 0; i < observers.size(); i++) {
                observer = (DataSetObserver) observers.get(i);
                super.unregisterDataSetObserver(observer);
                Log.e(logTag, "unregisterAll counter = " + observers.size() + " observer = " + observer.hashCode());
            }
            observers.clear();
        }
    }

    /************************************************************************************************
     * NOTIFICATIONS OPERATIONS
     ***********************************************************************************************/
    public final synchronized void onAddFriend(CommsCallback$OnAddBuddy info) {
        // Refreshes createdAt on an existing friend request from the same sender, which moves it
        // to the newest end of the sort. Otherwise it creates a mode-4 item stamped with the
        // current time.
        Log.e(logTag, "OnAddFriend");

        boolean found = false;
        int itemCount = itemList.getItemCount();
        String senderId = info.getSenderId();
        long createdAt = System.currentTimeMillis();
        int i;
        for (i = 0; i < itemCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 4) {
                if (senderId.equalsIgnoreCase(item.account.userId)) {
                    found = true;
                    item.account.setCreatedAt(createdAt);
                    break;
                }
            }
        }

        // Both branches end with counter at 1, so every call publishes an update and marks the
        // data dirty.
        int counter = 0;
        if (!found) {
            // Fields are filled as these setters pair them: the country goes into email, the state
            // into avatarUrl and the avatar into region. getView reads only displayName.
            AccountInfo account = new AccountInfo();
            account.setUserId(senderId);
            account.setDisplayName(info.getSenderName());
            account.setEmail(info.getCountry());
            account.setAvatarUrl(info.getState());
            account.setRegion(info.getAvatar());
            account.setCreatedAt(createdAt);

            SessionRequest item = new SessionRequest();
            item.setMode(4);
            item.setAccount(account);
            itemList.addItem(item);
            ++counter;
        } else {
            ++counter;
        }

        if (counter > 0) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Groups invitations by name and tag. A repeat from the item's owner, or from a sender already
     * in its tag list, changes nothing and publishes nothing. A new sender is appended to the
     * existing item, and an unmatched channel becomes a new mode-5 item holding this message.
     */
    public final synchronized void onInviteChannel(SyncMessage message) {
        Log.e(logTag, "OnInviteChannel");

        boolean found = false;
        int counter = 0;
        int itemCount = itemList.getItemCount();
        int i;
        String madeBy = message.name;
        String gid = message.tag;
        String sender = message.owner;
        String senderName = message.label;
        String avatarBase64 = message.extra;
        for (i = 0; i < itemCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 5) {
                SyncMessage multiLits = item.payload;

                // For example, invites from A and then B for the same channel: the first creates
                // an item owned by A. The second matches it, and since B is neither owner nor
                // listed, B is appended and counter becomes 1. A second invite from B hits
                // senderListed, leaving counter at 0.
                if (madeBy.equalsIgnoreCase(multiLits.name) && gid.equalsIgnoreCase(multiLits.tag)) {
                    if (sender.equalsIgnoreCase(multiLits.owner)) {
                        found = true;
                        break;
                    }
                    boolean senderListed = false;
                    for (int j = 0, tagCount = multiLits.tagCount(); j < tagCount; ++j) {
                        if (sender.equalsIgnoreCase(multiLits.getTag(j))) {
                            senderListed = true;
                            found = true;
                            break;
                        }
                    }

                    // tags, notes and links are parallel lists: index i holds one extra inviter's
                    // id, label and avatar string. getView reads them by the same index, so they
                    // must always be appended together.
                    if (!senderListed) {
                        multiLits.addTag(sender);
                        multiLits.addNote(senderName);
                        multiLits.addLink(avatarBase64);

                        found = true;
                        ++counter;
                    }
                    break;
                }
            }
        }

        if (!found) {
            SessionRequest item = new SessionRequest();
            item.setMode(5);
            item.setPayload(message);
            itemList.addItem(item);
            ++counter;
        }

        if (counter > 0) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Reads only the first entry of the incoming status, taking its code as the chat type, its tag
     * as the chat id and its timestamp. This is merged into an existing missed-call item from the
     * same deviceId by appending one entry to each of the four parallel lists. A chatType other
     * than 0 or 1 leaves found false, so the incoming status is stored as a separate item.
     */
    public final synchronized void onMissedCall(DeviceStatus stream) {
        boolean found = false;
        final String senderId = stream.deviceId;
        final String senderName = stream.firmwareVersion;
        final int chatType = stream.getCode(0);
        final String chatId = stream.getTag(0);
        final long timeStamp = stream.getTimestamp(0);

        Log.e(logTag, "OnMissedCall senderId " + senderId);
        Log.e(logTag, "OnMissedCall senderName " + senderName);
        Log.e(logTag, "OnMissedCall chatType " + chatType);
        Log.e(logTag, "OnMissedCall groupId " + chatId);

        for (int i = 0, totalCount = itemList.getItemCount(); i < totalCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 2) {
                DeviceStatus status = item.status;
                if (senderId.equalsIgnoreCase(status.deviceId)) {
                    // chat type 0: one-to-one call
                    if (chatType == 0) {
                        // A one-to-one call with the same chat id as an existing code-0 entry
                        // returns at once, with no change and no publish. For example, with tags
                        // ["c1"] another call for "c1" is dropped, while one for "c2" makes the
                        // count 2.
                        for (int j = 0, tagCount = status.getCodeCount(); j < tagCount; ++j) {
                            int code = status.getCode(j);
                            String id = status.getTag(j);
                            if (code == 0 && chatId.equalsIgnoreCase(id)) {
                                Log.e(logTag, "OnMissedCall duplicated one2one call, ignored");
                                return;
                            }
                        }
                        status.addCode(0);
                        status.addTag(chatId);
                        status.addAlias("");
                        status.addTimestamp(timeStamp);
                        found = true;
                    } else {
                        // chat type 1: group call
                        if (chatType == 1) {
                            // Group calls are appended without any duplicate check, so each one
                            // adds to the count shown in the row.
                            status.addCode(1);
                            status.addTag(chatId);
                            status.addAlias("");
                            status.addTimestamp(timeStamp);
                            found = true;
                        }
                    }
                    break;
                }
            }
        }

        // found is true only when an entry was appended; otherwise the new item added below sets
        // counter to 1, so both paths publish.
        int counter = found ? 1 : 0;
        if (!found) {
            SessionRequest item = new SessionRequest();
            item.setMode(2);
            item.setStatus(stream);
            itemList.addItem(item);
            ++counter;
        }

        if (counter > 0) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Dispatches a cancel by type: 2 missed call, 4 friend request, 5 channel invitation. Other
     * types and a null argument are ignored.
     */
    public final synchronized void onCancelNotification(RzCommsCallback$OnCancelNotification ocn) {
        if (ocn == null)
            return;
        String senderId;
        String groupId;
        String channelId;
        String uid;
        // 2: missed call, 4: friend request, 5: channel invitation
        switch (ocn.getType()) {
            case 2:
                senderId = ocn.getSenderId();
                groupId = ocn.getGroupId();
                channelId = ocn.getChannelId();
                // A missed-call cancel also dismisses the overlay through RzOverlayService before
                // removing the matching call entry.
                RzOverlayService.dismissMissedCall();
                removeMissedCallNotification(senderId, groupId, channelId);
                break;
            case 4:
                uid = ocn.getSenderId();
                removeAddFriendNotification(uid);
                break;
            case 5:
                groupId = ocn.getGroupId();
                channelId = ocn.getChannelId();
                senderId = ocn.getSenderId();
                // With no sender id, every invitation for the channel is removed; with one, only
                // that sender's invitation is removed.
                if (TextUtils.isEmpty(senderId)) {
                    removeInviteChannel(groupId, channelId);
                } else {
                    removeInviteChannelFromSender(groupId, channelId, senderId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the whole file into itemList. A missing file or an IOException leaves an empty list
     * instead of failing. dirty is cleared because memory now matches disk, or there is nothing
     * yet worth writing, and the result is always 0.
     */
    private synchronized int loadFromFile() {
        try {
            String fullpath = dataDir + "/notifications.bin";
            FileInputStream fis = new FileInputStream(fullpath);
            try {
                itemList = ItemList.parseFrom(CodedInputStreamMicro.newInstance(fis));
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            itemList = new ItemList();
            e.printStackTrace();
        } catch (IOException e) {
            itemList = new ItemList();
            e.printStackTrace();
        }

        dirty = false;
        return 0;
    }

    /**
     * Writes only when dirty. The whole list is serialized into a buffer of exactly
     * getSerializedSize bytes, written, flushed and synced with getFD().sync() so the data reaches
     * storage before dirty is cleared. If any step throws, dirty stays true and a later call
     * writes again; the result is always 0.
     */
    public final synchronized int saveToFile() {
        Log.e(logTag, "save2file begin");
        try {
            if (dirty) {
                int messageSize = itemList.getSerializedSize();
                byte buf[] = new byte[messageSize];
                CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buf, 0, messageSize);
                itemList.writeTo(output);
                String fullpath = dataDir + "/notifications.bin";
                FileOutputStream fos = new FileOutputStream(fullpath);
                try {
                    fos.write(buf, 0, messageSize);
                    fos.flush();
                    fos.getFD().sync();
                } finally {
                    fos.close();
                }
                dirty = false;
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "save2file end");
        return 0;
    }

    /************************************************************************************************
     * ADAPTER SPECIFIC
     ***********************************************************************************************/
    public final synchronized void removeMissedCallsFrom(String senderId) {
        // Drops the whole missed-call item from this sender, however many call entries it holds;
        // the cancel icon on a mode-2 row uses it.
        Log.e(logTag, "deleteNotificationMissedCall senderId " + senderId);

        boolean found = false;
        int totalCount = itemList.getItemCount();
        int i;
        for (i = 0; i < totalCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 2) {
                if (senderId.equalsIgnoreCase(item.status.deviceId)) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            itemList.items.remove(i);

            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Removes the first message item (mode 1) whose stored code equals chatType. For type 0 it
     * matches the sender in title, for type 1 the group in subtitle, and for any other type both
     * group in subtitle and channel in body, all ignoring case.
     */
    public final synchronized void removeMessageNotification(int chatType, String userId, String group, String channel) {
        Log.e(logTag, "deleteNotificationMessage");

        boolean found = false;
        int totalCount = itemList.getItemCount();
        int i;
        for (i = 0; i < totalCount; i++) {
            SessionRequest item = itemList.getItem(i);
            if (item.mode == 1) {
                ContainerMessage cm = item.header;
                int srcType = cm.code;
                String senderId = cm.title;
                String groupId = cm.subtitle;
                String channelId = cm.body;
                if (chatType == srcType) {
                    if (chatType == 0) {
                        if (userId.equalsIgnoreCase(senderId)) {
                            itemList.items.remove(i);
                            found = true;
                            break;
                        }
                    } else if (chatType == 1) {
                        if (group.equalsIgnoreCase(groupId)) {
                            itemList.items.remove(i);
                            found = true;
                            break;
                        }
                    } else {
                        if (group.equalsIgnoreCase(groupId) && channel.equalsIgnoreCase(channelId)) {
                            itemList.items.remove(i);
                            found = true;
                            break;
                        }
                    }
                }
            }
        }


        if (found) {
            dirty = true;
            scheduleCacheUpdate();
            pendingItems = new ArrayList();
            sortNotifications(pendingItems);
            sendUpdateMessage();
        }
    }

    /**
     * Empties the pending snapshot, the shown snapshot and itemList, resets cachedSize to -1 and
     * saves at once rather than scheduling. It sends no update message and calls no
     * notifyDataSetChanged.
     */
    public final synchronized void clearAll() {
        if (pendingItems != null) {
            pendingItems = null;
        }
        displayItems.clear();
        itemList.items = Collections.emptyList();
        itemList.cachedSize = -1;
        dirty = true;

        saveToFile();
    }

    /**
     * Publishes the newest pending snapshot and notifies observers; it does nothing when no change
     * has happened since the last call.
     */
    public final synchronized void applyPendingUpdates() {
        if (pendingItems != null) {
            displayItems = pendingItems;
            pendingItems = null;
            super.notifyDataSetChanged();
        }
    }

    /************************************************************************************************
     * ADAPTER OVERRIDES
     ***********************************************************************************************/
    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // The base call runs first, so a duplicate registration that the base rejects throws
        // before the mirror changes. Otherwise the observer is tracked once.
        super.registerDataSetObserver(observer);
        synchronized (observers) {
            if (!observers.contains(observer))
                observers.add(observer);
        }
        Log.e(logTag, "registerDataSetObserver counter = " + observers.size() + " observer = " + observer.hashCode());
    }

    /**
     * Exceptions from the base unregister are printed and swallowed; when one is thrown the mirror
     * is left unchanged, and the log line still runs.
     */
    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        try {
            super.unregisterDataSetObserver(observer);
            synchronized (observers) {
                if (observers.contains(observer))
                    observers.remove(observer);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "unregisterDataSetObserver counter = " + observers.size() + " observer = " + observer.hashCode());
    }

    /**
     * Counts displayItems, so changes stay invisible here until applyPendingUpdates runs.
     */
    @Override

    public final synchronized int getCount() {
        return displayItems.size();
    }

    /**
     * Returns null for a position outside displayItems instead of throwing.
     */
    @Override
    public final synchronized Object getItem(int position) {
        Object output = null;
        if (position >= 0 && position < displayItems.size()) {
            output = displayItems.get(position);
        }
        return output;
    }

    /**
     * The id is just the position, so ids are not stable when the list is re-sorted.
     */
    @Override
    public final synchronized long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when given and binds it according to the item's mode. For modes 1, 2, 4
     * and 5 the tick and cancel icons get this adapter as listener and the position as tag; any
     * other mode leaves the view as inflated or recycled.
     */
    @Override
    public final synchronized View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
        }

        if (convertView != null) {
            final SessionRequest item = (SessionRequest) getItem(position);
            final LinearLayout slideContainer;
            final LinearLayout.LayoutParams layoutParams;
            switch (item.mode) {
                case 2:
                    DeviceStatus ds = item.status;
                    String senderName = ds.firmwareVersion;
                    int missedCallCount = ds.getCodeCount();
                    // The count shown is the number of call entries in the status, so three merged
                    // calls format the string with 3.
                    String messageStr = String.format(context.getResources().getString(R.string.notification_missed_voice_chat), missedCallCount);
                    TextView messageTv = (TextView) convertView.findViewById(R.id.notification_message_tv);
                    messageTv.setText(messageStr);
                    TextView senderNameTv = (TextView) convertView.findViewById(R.id.notification_from_tv);
                    senderNameTv.setText(senderName);

                    ImageView missedTickIv = (ImageView) convertView.findViewById(R.id.notification_tick);
                    missedTickIv.setOnClickListener(this);
                    missedTickIv.setTag(position);

                    ImageView missedCancelIv = (ImageView) convertView.findViewById(R.id.notification_cancel);
                    missedCancelIv.setOnClickListener(this);
                    missedCancelIv.setTag(position);
                    break;
                case 4:
                    TextView addFriendMessageTv = (TextView) convertView.findViewById(R.id.notification_message_tv);
                    addFriendMessageTv.setText(R.string.notification_friend_request);
                    TextView addFriendSenderNameTv = (TextView) convertView.findViewById(R.id.notification_from_tv);
                    AccountInfo info = item.account;
                    addFriendSenderNameTv.setText(info.displayName);

                    ImageView addFriendTickIv = (ImageView) convertView.findViewById(R.id.notification_tick);
                    addFriendTickIv.setOnClickListener(this);
                    addFriendTickIv.setTag(position);

                    ImageView addFriendCancelIv = (ImageView) convertView.findViewById(R.id.notification_cancel);
                    addFriendCancelIv.setOnClickListener(this);
                    addFriendCancelIv.setTag(position);
                    break;
                case 1:
                    ContainerMessage genericMessage = item.header;
                    int messageType = genericMessage.code;
                    String sender = genericMessage.title;
                    String groupId = genericMessage.subtitle;
                    String channelId = genericMessage.body;
                    int messageCount = genericMessage.count;
                    // Single-slot arrays act as out-parameters for the cache lookups. Only the
                    // second getFriendInfo output, for type 0, and slots 0 and 2 of fillJoinInfo,
                    // for type 2, are read below.
                    String[] temp0 = new String[1];
                    String[] temp1 = new String[1];
                    String[] temp2 = new String[1];
                    String[] temp3 = new String[1];
                    int[] temp4 = new int[1];
                    String[] temp5 = new String[3];
                    if (RzCacheService.friendListAdapter != null && messageType == 0) {
                        RzCacheService.friendListAdapter.getFriendInfo(sender, temp0, temp1, temp2, temp3, temp4);
                    }
                    if (RzCacheService.groupListAdapter != null && messageType == 2) {
                        RzCacheService.groupListAdapter.fillJoinInfo(groupId, channelId, temp5);
                    }
                    Resources res = context.getResources();
                    String messageStr1;
                    // A count of exactly 1 uses the singular string; any other count is formatted
                    // into the plural one.
                    if (messageCount == 1) {
                        messageStr1 = res.getString(R.string.notification_one_message_received);
                    } else {
                        messageStr1 = String.format(res.getString(R.string.notification_more_messages_received), messageCount);
                    }
                    TextView messageTv1 = (TextView) convertView.findViewById(R.id.notification_message_tv);
                    messageTv1.setText(messageStr1);

                    TextView senderNameTv1 = (TextView) convertView.findViewById(R.id.notification_from_tv);
                    if (messageType == 0) {
                        senderNameTv1.setText(temp1[0]);
                    } else if (messageType == 1) {
                        String sendersStr = "";
                        for (int i = 0; i < genericMessage.entryCount(); i++) {
                            StringPair pair = (StringPair) genericMessage.entries.get(i);
                            sendersStr += pair.value;
                            if (i < genericMessage.entryCount() - 1) {
                                sendersStr += ", ";
                            }
                        }
                        senderNameTv1.setText(sendersStr);
                    } else if (messageType == 2) {
                        senderNameTv1.setText(temp5[2] + " in " + temp5[0]);
                    }

                    ImageView messageTickIv = (ImageView) convertView.findViewById(R.id.notification_tick);
                    messageTickIv.setOnClickListener(this);
                    messageTickIv.setTag(position);

                    ImageView messageCancelIv = (ImageView) convertView.findViewById(R.id.notification_cancel);
                    messageCancelIv.setOnClickListener(this);
                    messageCancelIv.setTag(position);
                    break;
                case 5:
                    SyncMessage invitation = item.payload;
                    TextView inviteMessageTV = (TextView) convertView.findViewById(R.id.notification_message_tv);
                    // The inviter strip is rebuilt on every bind: first one row for the owner,
                    // showing the message label, then one row per listed sender, using notes and
                    // links at the same index.
                    slideContainer = (LinearLayout) convertView.findViewById(R.id.notification_slide_container);
                    inviteMessageTV.setText(convertView.getResources().getString(R.string.notification_invite_channel_request));
                    if (slideContainer != null) {
                        slideContainer.removeAllViews();
                        String[] mainNameStr = new String[1];
                        String[] mainCountryStr = new String[1];
                        String[] mainStateStr = new String[1];
                        String[] mainAvatarStr = new String[1];
                        int[] mainPresenceType = new int[1];
                        RzCacheService.friendListAdapter.getFriendInfo(invitation.owner, mainNameStr, mainCountryStr, mainStateStr, mainAvatarStr, mainPresenceType);
                        View slideItemView = inflater.inflate(R.layout.notification_slide_inviter, slideContainer, false);
                        ImageView avatar_iv = (ImageView) slideItemView.findViewById(R.id.notification_inviter_avatar_iv);
                        Bitmap avatarBitmap = null;

                        // Avatar lookup tries the invitation's own string first and falls back to
                        // the cached friend avatar. If neither loads, the freshly inflated row
                        // keeps its layout default.
                        if (!TextUtils.isEmpty(invitation.extra)) {
                            avatarBitmap = RzCacheService.loadBitmap(invitation.extra);
                        }
                        if (avatarBitmap == null) {
                            if (!TextUtils.isEmpty(mainAvatarStr[0])) {
                                avatarBitmap = RzCacheService.loadBitmap(mainAvatarStr[0]);
                            }
                        }
                        if (avatarBitmap != null) {
                            avatar_iv.setImageBitmap(avatarBitmap);
                        }
                        TextView inviterNickNameTv = (TextView) slideItemView.findViewById(R.id.notification_inviter_nickname_tv);
                        inviterNickNameTv.setText(invitation.label);
                        slideContainer.addView(slideItemView);
                        for (int i = 0, total = invitation.tagCount(); i < total; ++i) {
                            String[] nameStr = new String[1];
                            String[] countryStr = new String[1];
                            String[] stateStr = new String[1];
                            String[] avatarStr = new String[1];
                            int[] presenceType = new int[1];
                            RzCacheService.friendListAdapter.getFriendInfo(invitation.getTag(i), nameStr, countryStr, stateStr, avatarStr, presenceType);

                            View slideItemView1 = inflater.inflate(R.layout.notification_slide_inviter, slideContainer, false);
                            ImageView avatar_iv1 = (ImageView) slideItemView1.findViewById(R.id.notification_inviter_avatar_iv);
                            Bitmap avatarBitmap1 = null;
                            if (!TextUtils.isEmpty(invitation.getLink(i))) {
                                avatarBitmap1 = RzCacheService.loadBitmap(invitation.getLink(i));
                            }
                            if (avatarBitmap1 == null) {
                                if (!TextUtils.isEmpty(avatarStr[0])) {
                                    avatarBitmap1 = RzCacheService.loadBitmap(avatarStr[0]);
                                }
                            }
                            if (avatarBitmap1 != null) {
                                avatar_iv1.setImageBitmap(avatarBitmap1);
                            }
                            TextView inviterNickNameTv1 = (TextView) slideItemView1.findViewById(R.id.notification_inviter_nickname_tv);
                            inviterNickNameTv1.setText((String) invitation.notes.get(i));
                            slideContainer.addView(slideItemView1);
                        }
                        // Measuring with 0, 0 (unspecified) gives the full height of all rows. The
                        // strip then starts collapsed: hidden and with a bottom margin of minus
                        // that height, so rows totalling 180 px give -180.
                        slideContainer.measure(0, 0);
                        layoutParams = (LinearLayout.LayoutParams) slideContainer.getLayoutParams();
                        layoutParams.bottomMargin = -slideContainer.getMeasuredHeight();
                        slideContainer.setVisibility(View.GONE);
                    }

                    TextView inviteSenderNameTv = (TextView) convertView.findViewById(R.id.notification_from_tv);
                    // The sender line of an invitation row shows the payload's type field.
                    inviteSenderNameTv.setText(invitation.type);

                    ImageView inviteTickIv = (ImageView) convertView.findViewById(R.id.notification_tick);
                    inviteTickIv.setOnClickListener(this);
                    inviteTickIv.setTag(position);

                    ImageView inviteCancelIv = (ImageView) convertView.findViewById(R.id.notification_cancel);
                    inviteCancelIv.setOnClickListener(this);
                    inviteCancelIv.setTag(position);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Any clicked view other than the tick is treated as cancel. Tick accepts a friend request or
     * invitation; cancel rejects it, and for missed calls it drops all calls from that sender.
     * Other modes are forwarded to the messenger as what=1000 for tick or 2000 for cancel, with
     * the position in arg1.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.notification_tick) {
            //Do somthing then delete it
            Integer position = (Integer) v.getTag();
            Log.e(logTag, "tick is clicked at postion " + position);
            // The tag holds the position set in getView, indexing displayItems as it was when the
            // row was bound.
            SessionRequest req = (SessionRequest) getItem(position);
            if (req.mode == 4) {
                String userId = req.account.userId;
                removeAddFriendNotification(userId);
                RzCacheService.sendAcceptFriend(userId);
            } else if (req.mode == 5) {
                SyncMessage inviteInfo = req.payload;
                String madeBy = inviteInfo.name;
                String gid = inviteInfo.tag;
                String sender = inviteInfo.owner;

                // The request carries the invitation's name as group id, tag as channel id and
                // owner as sender id. These are read before the item is removed, so the removal
                // does not affect what is sent.
                RzCommsAPI$AcceptChannel ar = new RzCommsAPI$AcceptChannel();
                ar.setGroupId(madeBy);
                ar.setChannelId(gid);
                ar.setSenderId(sender);
                removeInviteChannelFromSender(madeBy, gid, sender);
                RzCacheService.sendAcceptChannel(ar);
            } else {
                if (messenger != null) {
                    Message msg = Message.obtain(null, 1000, position, 0);
                    try {
                        messenger.send(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            //Ignore it then delete it
            Integer position = (Integer) v.getTag();
            Log.e(logTag, "cancel is clicked at postion " + position);
            SessionRequest req = (SessionRequest) getItem(position);
            if (req.mode == 4) {
                String userId = req.account.userId;
                removeAddFriendNotification(userId);
                RzCacheService.sendRejectFriend(userId);
            } else if (req.mode == 5) {
                SyncMessage inviteInfo = req.payload;
                String madeBy = inviteInfo.name;
                String gid = inviteInfo.tag;
                String sender = inviteInfo.owner;

                RzCommsAPI$RejectChannel rc = new RzCommsAPI$RejectChannel();
                rc.setGroupId(madeBy);
                rc.setChannelId(gid);
                rc.setSenderId(sender);
                removeInviteChannelFromSender(madeBy, gid, sender);
                RzCacheService.sendRejectChannel(rc);
            } else if (req.mode == 2) {
                // A cancel on a missed-call row removes every call from that sender, not just the
                // newest one.
                String userId = req.status.deviceId;
                removeMissedCallsFrom(userId);
            } else {
                if (messenger != null) {
                    Message msg = Message.obtain(null, 2000, position, 0);
                    try {
                        messenger.send(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
