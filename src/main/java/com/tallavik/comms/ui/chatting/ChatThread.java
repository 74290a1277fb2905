/*
 * Keeps the display state of one conversation: its title and avatar, a map of participants by
 * member id, and the ChatMessageItem rows shown for it. chatType picks the lookup. Type 0 resolves
 * a single contact for chatId through friendListAdapter, type 1 reads group members for chatKey
 * from chatListAdapter and enriches each through friendListAdapter, and type 2 reads ids and
 * details for chatKey plus chatExtra from memberListAdapter. The constructor fills title, avatar
 * or participants once; refresh repeats the lookups, merges changes, and rewrites the sender name
 * and avatar of items whose message has a key.
 */
package com.tallavik.comms.ui.chatting;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChatThread
{
    final ChatMessageAdapter owner;
    /**
     * 0, 1 and 2 select the lookups in the constructor and refresh; any other value leaves title,
     * avatar and participants null and makes refresh do nothing.
     */
    public int chatType;
    public String chatId, chatKey, chatExtra;
    public String title;
    /**
     * Keyed by member id, which refresh matches against ChatMessageItem.message.key; stays null
     * for type 0 and when the type 1 or 2 source adapter or member list is missing.
     */
    public HashMap<String, Participant> participants;
    public Bitmap avatar;
    public ArrayList messageList;
    public ArrayList pendingItems;
    /**
     * Rows whose senderName and senderAvatar refresh overwrites; rows with an empty key are left
     * untouched.
     */
    public ArrayList<ChatMessageItem> items;

    public ChatThread(ChatMessageAdapter owner, int type, String threadId, String key, String extra)
    {
        this.owner = owner;
        chatType = type;
        chatId = threadId;
        chatKey = key;
        chatExtra = extra;

        messageList = new ArrayList();
        pendingItems = new ArrayList();
        items = new ArrayList();
        switch (type)
        {
            case 0:
            {
                // getFriendInfo reports through one-element arrays used as out parameters;
                // nickname wins over name, and title stays null when both are empty.
                String[] sId = new String[1], sNickname = new String[1], sName = new String[1], sAvatar = new String[1];
                int[] iRole = new int[1];
                RzCacheService.friendListAdapter.getFriendInfo(chatId, sId, sName, sNickname, sAvatar, iRole);
                if (!TextUtils.isEmpty(sNickname[0])) title = sNickname[0];
                else if (!TextUtils.isEmpty(sName[0])) title = sName[0];
                // A bitmap is loaded only for a non-empty avatar path, so avatar may stay null.
                if (!TextUtils.isEmpty(sAvatar[0])) avatar = RzCacheService.loadBitmap(sAvatar[0]);
                break;
            }
            case 1:
            {
                // Without the chat list adapter, participants stays null until a later refresh
                // finds it.
                if (RzCacheService.chatListAdapter != null)
                {
                    List<StringPair> l = RzCacheService.chatListAdapter.getGroupMembers(chatKey);
                    if (l != null)
                    {
                        if (participants == null) participants = new HashMap();
                        for (int i = 0; i < l.size(); i++)
                        {
                            StringPair p = l.get(i);
                            // Each pair holds the member id and a fallback name; a friend
                            // nickname, then a friend name, replaces that fallback when present.
                            String sId = p.key, sName = p.value;
                            String[] sOutId = new String[1], sName2 = new String[1], sNickname = new String[1], sAvatar = new String[1];
                            int[] iRole = new int[1];
                            RzCacheService.friendListAdapter.getFriendInfo(sId, sOutId, sName2, sNickname, sAvatar, iRole);
                            if (!TextUtils.isEmpty(sNickname[0])) sName = sNickname[0];
                            else if (!TextUtils.isEmpty(sName2[0])) sName = sName2[0];
                            Bitmap bmpAvatar = null;
                            if (!TextUtils.isEmpty(sAvatar[0])) bmpAvatar = RzCacheService.loadBitmap(sAvatar[0]);
                            // Members with neither a name nor an avatar are skipped, so their
                            // messages keep whatever sender details the items already had; a
                            // repeated id overwrites the earlier entry.
                            if ((!TextUtils.isEmpty(sName)) || (bmpAvatar != null))
                                participants.put(sId, new Participant(owner, sName, bmpAvatar));
                        }
                    }
                }
                break;
            }
            case 2:
            {
                if (RzCacheService.memberListAdapter != null)
                {
                    if (participants == null) participants = new HashMap();
                    ArrayList l = new ArrayList();
                    // collectMemberIds appends the member ids for chatKey and chatExtra into l,
                    // which is read back as Strings.
                    RzCacheService.memberListAdapter.collectMemberIds(chatKey, chatExtra, l);
                    for (int i = 0; i < l.size(); i++)
                    {
                        String id = (String)l.get(i);
                        String[] sNickname = new String[1];
                        String[] sName = new String[1];
                        String[] sAlias = new String[1];
                        String[] sAvatar = new String[1];
                        RzCacheService.memberListAdapter.findMember(chatKey, chatExtra, id, sNickname, sName, sAlias, sAvatar);
                        // Alias takes precedence over name; unlike type 1 there is no fallback
                        // name from the member list itself, so name may stay empty.
                        String name = "";
                        if (!TextUtils.isEmpty(sAlias[0])) name = sAlias[0];
                        else if (!TextUtils.isEmpty(sName[0])) name = sName[0];
                        Bitmap avater = null;
                        if (!TextUtils.isEmpty(sAvatar[0])) avater = RzCacheService.loadBitmap(sAvatar[0]);
                        if ((!TextUtils.isEmpty(name)) || avater != null)
                            participants.put(id, new Participant(owner, name, avater));
                    }
                }
                break;
            }
        }
    }

    /**
     * Re-runs the chatType lookup and pushes changes into items. Types 1 and 2 count differences
     * in diff and return early when nothing changed; otherwise, or when their source is
     * unavailable, control falls through to the loop at the end that copies participant details
     * into items by message key. Members missing from the new lookup are never removed from
     * participants.
     */
    public final void refresh()
    {
        switch (chatType)
        {
            case 0:
            {
                String[] sId = new String[1], sNickname = new String[1], sName = new String[1], sAvatar = new String[1];
                int[] iRole = new int[1];
                RzCacheService.friendListAdapter.getFriendInfo(chatId, sId, sName, sNickname, sAvatar, iRole);
                String newName = "";
                if (!TextUtils.isEmpty(sNickname[0])) newName = sNickname[0];
                else if (!TextUtils.isEmpty(sName[0])) newName = sName[0];
                Bitmap newAvatar = null;
                if (!TextUtils.isEmpty(sAvatar[0])) newAvatar = RzCacheService.loadBitmap(sAvatar[0]);

                // diff1 marks a title change: a new non-empty name replaces an empty title or one
                // that differs ignoring case, so going from "Ana" to "ANA" is no change; an empty
                // new name keeps the old title.
                int diff1 = 0;
                if (!TextUtils.isEmpty(newName))
                {
                    if (TextUtils.isEmpty(title))
                    {
                        title = newName;
                        diff1 = 1;
                    }
                    else if (!newName.equalsIgnoreCase(title))
                    {
                        title = newName;
                        diff1 = 1;
                    }
                    else diff1 = 0;
                }

                int diff2 = 0;
                // Avatars are compared by reference, so a Bitmap object other than the current one
                // counts as a change even if it shows the same picture; a null new avatar keeps
                // the old one.
                if (newAvatar != null)
                {
                    if (avatar == null)
                    {
                        avatar = newAvatar;
                        diff2 = 1;
                    }
                    else if (newAvatar != avatar)
                    {
                        avatar = newAvatar;
                        diff2 = 1;
                    }
                }

                if ((diff1 > 0) || (diff2 > 0))
                {
                    // Every row with a non-empty key gets the thread title and avatar; rows with
                    // an empty key are left as they are.
                    for (int i = 0; i < items.size(); i++)
                    {
                        ChatMessageItem item = items.get(i);
                        if (!TextUtils.isEmpty(item.message.key))
                        {
                            item.senderName = title;
                            item.senderAvatar = avatar;
                        }
                    }
                }
                // Returning here skips the participant loop at the end, which type 0 does not use
                // since participants stays null for it.
                return;
            }
            case 1:
            {
                if (RzCacheService.chatListAdapter != null)
                {
                    List<StringPair> l = RzCacheService.chatListAdapter.getGroupMembers(chatKey);
                    if (l != null)
                    {
                        if (participants == null) participants = new HashMap();
                        // diff counts each new participant and each changed name or avatar; for
                        // example one new member plus one renamed member gives 2.
                        int diff = 0;
                        for (int i = 0; i < l.size(); i++)
                        {
                            StringPair p = l.get(i);
                            String sId = p.key;
                            String sName = p.value;
                            String[] sOutId = new String[1], sName2 = new String[1], sNickname = new String[1], sAvatar = new String[1];
                            int[] iRole = new int[1];
                            RzCacheService.friendListAdapter.getFriendInfo(sId, sOutId, sName2, sNickname, sAvatar, iRole);
                            if (!TextUtils.isEmpty(sNickname[0])) sName = sNickname[0];
                            else if (!TextUtils.isEmpty(sName2[0])) sName = sName2[0];
                            Bitmap bmpAvatar = null;
                            if (!TextUtils.isEmpty(sAvatar[0])) bmpAvatar = RzCacheService.loadBitmap(sAvatar[0]);

                            // These log each member at error level on every refresh.
                            Log.e(owner.tag, "refreshParticipants senderId " + sId);
                            Log.e(owner.tag, "refreshParticipants senderName " + sName);

                            if ((!TextUtils.isEmpty(sName)) || (bmpAvatar != null))
                            {
                                // An existing entry is updated in place, so the same Participant
                                // object persists across refreshes.
                                Participant participant = participants.get(sId);
                                if (participant == null)
                                {
                                    participants.put(sId, new Participant(owner, sName, bmpAvatar));
                                    diff++;
                                }
                                else
                                {
                                    // Same merge rules as the title in type 0: empty values never
                                    // erase, names compare ignoring case, avatars by reference.
                                    if (!TextUtils.isEmpty(sName))
                                    {
                                        if (TextUtils.isEmpty(participant.name))
                                        {
                                            participant.name = sName;
                                            diff++;
                                        }
                                        else if (!sName.equalsIgnoreCase(participant.name))
                                        {
                                            participant.name = sName;
                                            diff++;
                                        }
                                    }
                                    if (bmpAvatar != null)
                                    {
                                        if (participant.avatar == null)
                                        {
                                            participant.avatar = bmpAvatar;
                                            diff++;
                                        }
                                        else if (bmpAvatar != participant.avatar)
                                        {
                                            participant.avatar = bmpAvatar;
                                            diff++;
                                        }
                                    }
                                }
                                Log.e(owner.tag, "refreshParticipants diff " + diff);
                            }
                        }
                        // No differences means items already show current details, so the copy
                        // loop is skipped; a null member list falls through and reapplies the
                        // existing map.
                        if (diff == 0) return;
                    }
                }
                break;
            }
            case 2:
            {
                if (RzCacheService.memberListAdapter != null)
                {
                    if (participants == null) participants = new HashMap();
                    ArrayList l = new ArrayList();
                    RzCacheService.memberListAdapter.collectMemberIds(chatKey, chatExtra, l);
                    int diff = 0;
                    for (int i = 0; i < l.size(); i++)
                    {
                        String id = (String)l.get(i);
                        String[] sNickname = new String[1];
                        String[] sName = new String[1];
                        String[] sAlias = new String[1];
                        String[] sAvatar = new String[1];
                        RzCacheService.memberListAdapter.findMember(chatKey, chatExtra, id, sNickname, sName, sAlias, sAvatar);
                        String name = "";
                        if (!TextUtils.isEmpty(sAlias[0])) name = sAlias[0];
                        else if (!TextUtils.isEmpty(sName[0])) name = sName[0];
                        Bitmap avater = null;
                        if (!TextUtils.isEmpty(sAvatar[0])) avater = RzCacheService.loadBitmap(sAvatar[0]);
                        // Entries with neither name nor avatar are neither added nor used to
                        // update an existing participant.
                        if ((!TextUtils.isEmpty(name)) || (avater != null))
                        {
                            Participant participant = participants.get(id);
                            if (participant == null)
                            {
                                participants.put(id, new Participant(owner, name, avater));
                                diff++;
                            }
                            else
                            {
                                if (!TextUtils.isEmpty(name))
                                {
                                    if (TextUtils.isEmpty(participant.name))
                                    {
                                        participant.name = name;
                                        diff++;
                                    }
                                    else if (!name.equalsIgnoreCase(participant.name))
                                    {
                                        participant.name = name;
                                        diff++;
                                    }
                                }
                                if (avater != null)
                                {
                                    if (participant.avatar == null)
                                    {
                                        participant.avatar = avater;
                                        diff++;
                                    }
                                    else if (avater != participant.avatar)
                                    {
                                        participant.avatar = avater;
                                        diff++;
                                    }
                                }
                            }
                        }
                    }
                    // As in type 1, return without touching items when nothing changed.
                    if (diff == 0) return;
                }
                break;
            }
        }

        // Reached by types 1 and 2 after a change or a missing source, and by any other type; a
        // null map ends here.
        if (participants == null) return;
        for (int i = 0; i < items.size(); i++)
        {
            ChatMessageItem item = items.get(i);
            if (!TextUtils.isEmpty(item.message.key))
            {
                // Rows whose key has no participant keep their previous sender name and avatar.
                Participant participant = participants.get(item.message.key);
                if (participant != null)
                {
                    item.senderName = participant.name;
                    item.senderAvatar = participant.avatar;
                }
            }
        }
    }
}
