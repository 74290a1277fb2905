/*
 * Keeps pending outgoing messages, grouped by conversation, in unsendmessage.bin under
 * RzCacheService.cacheDir, and loads the file at construction. Each SyncResponse in the list is
 * one conversation typed by its status: type 0 is keyed by title, type 1 by album, and type 2 by
 * album and url. Its tracks are the pending ItemDetail messages, with label as the message id.
 * addMessage and removeMessage edit the list and save at once, and resendAll hands each stored
 * message to RzCacheService again.
 */
package com.tallavik.comms.ui.mainUI;

import android.util.Log;

import com.tallavik.comms.app.commsApp;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.proto.ItemList2;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.services.RzCacheService;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class UnsentMessageStore
{
    private ItemList2 store;
    /**
     * Set by add and remove, and cleared by load and by a successful save.
     */
    private boolean changed = false;
    private String tag = getClass().getSimpleName();

    public UnsentMessageStore()
    {
        loadFromFile();
    }

    /**
     * Loads unsendmessage.bin; a missing or unreadable file yields an empty list, and input is
     * closed in finally only if it was opened.
     */
    private synchronized int loadFromFile()
    {
        FileInputStream input = null;
        try
        {
            input = new FileInputStream(RzCacheService.cacheDir + "/unsendmessage.bin");
            store = ItemList2.parseFrom(com.google.a.a.a_2.a(input));
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            store = new ItemList2();
            fileNotFoundException.printStackTrace();
        }
        catch (IOException ioException)
        {
            store = new ItemList2();
            ioException.printStackTrace();
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException closeException)
                {
                    closeException.printStackTrace();
                }
            }
        }
        changed = false;
        return 0;
    }

    /**
     * Writes only when changed is set. changed is cleared only after the write, so a failed save
     * is repeated on the next call.
     */
    public final synchronized int saveToFile()
    {
        Log.e(tag, "save2file begin");
        Log.e(tag, "mbChatsListChanged " + changed);
        try
        {
            if (changed)
            {
                // The list is serialized into a buffer before the output stream is opened, because
                // opening the stream truncates the file.
                int size = store.getSerializedSize();
                byte[] buffer = new byte[size];
                com.google.a.a.b_2 output = com.google.a.a.b_2.a(buffer, 0, size);
                store.writeTo(output);
                FileOutputStream stream = new FileOutputStream(RzCacheService.cacheDir + "/unsendmessage.bin");
                try
                {
                    stream.write(buffer, 0, size);
                    stream.flush();
                    // Forces the bytes to the device before closing, so a crash right after this
                    // call keeps the saved list.
                    stream.getFD().sync();
                }
                finally
                {
                    stream.close();
                }
                changed = false;
            }
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            fileNotFoundException.printStackTrace();
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
        }
        Log.e(tag, "save2file end");
        return 0;
    }

    /**
     * Finds the first conversation whose status equals the given one and whose key matches
     * ignoring case, appends the message to it or to a new conversation, and saves. E.g. status 2
     * with album "G1" and url "C1" matches an entry holding "g1" and "c1", but not one with url
     * "c2".
     */
    public final synchronized int addMessage(int status, String title, String album, String url, ItemDetail message)
    {
        SyncResponse chat = null;
        // The key fields read for the given status must be non-null, since equalsIgnoreCase is
        // called on them.
        for (int i = 0; i < store.size(); i++)
        {
            SyncResponse response = store.get(i);
            if (status == response.status)
            {
                switch (status)
                {
                    case 0:
                        if (title.equalsIgnoreCase(response.title)) {
                            chat = response;
                        }
                        break;
                    case 1:
                        if (album.equalsIgnoreCase(response.album)) {
                            chat = response;
                        }
                        break;
                    case 2:
                        if ((album.equalsIgnoreCase(response.album)) && (url.equalsIgnoreCase(response.url))) {
                            chat = response;
                        }
                        break;
                    // A status other than 0, 1 or 2 never matches, so each such call appends a new
                    // conversation.
                    default:
                        break;
                }
                if (chat != null) {
                    break;
                }
            }
        }
        if (chat == null)
        {
            chat = new SyncResponse();
            chat.setStatus(status);
            chat.setTitle(title);
            chat.setAlbum(album);
            chat.setUrl(url);
            chat.addTrack(message);
            store.add(chat);
            changed = true;
            Log.i(this.tag, String.format("chatType %d messageId %s %s added", new Object[] { Integer.valueOf(status), message.label, message.path }));
            saveToFile();
            return 0;
        }
        // There is no check for an existing message with the same label, so adding one twice
        // stores it twice.
        changed = true;
        chat.addTrack(message);
        Log.i(this.tag, String.format("chatType %d messageId %s %s added", new Object[] { Integer.valueOf(status), message.label, message.path }));
        saveToFile();
        return 0;
    }

    /**
     * Finds one conversation as addMessage does, removes the first message whose label equals
     * messageId ignoring case, drops the conversation once it has no messages left, and saves.
     * Nothing is saved when the conversation or the message isn't found, and the result is 0 in
     * every case.
     */
    public final synchronized int removeMessage(int status, String title, String album, String url, String messageId)
    {
        SyncResponse chat = null;
        for (int i = 0; i < store.size(); i++)
        {
            SyncResponse response = store.get(i);
            // Type 1 also matches chats of any type by group id
            if ((status == response.status) || (status == 1))
            {
                switch (status)
                {
                    case 0:
                        if (title.equalsIgnoreCase(response.title)) {
                            chat = response;
                        }
                        break;
                    case 1:
                        // For type 1, album matches when it equals either the entry's album or its
                        // url, e.g. "g1" finds a type 2 entry whose url is "G1".
                        if ((!album.equalsIgnoreCase(response.album)) && (!album.equalsIgnoreCase(response.url))) {
                            break;
                        }
                        chat = response;
                        break;
                    case 2:
                        if ((album.equalsIgnoreCase(response.album)) && (url.equalsIgnoreCase(response.url))) {
                            chat = response;
                        }
                        break;
                    default:
                        break;
                }
                if (chat != null) {
                    break;
                }
            }
        }
        if (chat != null)
        {
            for (int j = 0; j < chat.trackCount(); j++)
            {
                ItemDetail item = chat.getTrack(j);
                if (item.label.equalsIgnoreCase(messageId))
                {
                    List tracks = chat.tracks;
                    tracks.remove(item);
                    if (tracks.size() == 0) {
                        // An empty conversation is taken out of the list, so a later add for the
                        // same key creates a new one.
                        store.items.remove(chat);
                    }
                    Log.i(this.tag, String.format("chatType %d messageId %s %s removed, chat %s", new Object[] { Integer.valueOf(status), messageId, item.path, tracks.size() == 0 ? "removed" : new StringBuilder("left ").append(tracks.size()).toString() }));
                    changed = true;
                    saveToFile();
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Sends every stored message again according to its conversation's status: title for 0, album
     * with an empty second value for 1, and album with url for 2. Unknown statuses are skipped.
     * Nothing here removes messages, and the lock is held across all sends.
     */
    public final synchronized int resendAll()
    {
        for (int i = 0; i < store.size(); i++)
        {
            SyncResponse chat = store.get(i);
            switch (chat.status) {
                case 0:
                    for (int j = 0; j < chat.trackCount(); j++)
                    {
                        ItemDetail item = chat.getTrack(j);

                        commsApp.getAppContext();
                        RzCacheService.sendChatMessage(chat.title, item.path, "", item.label);
                    }
                    break;
                case 1:
                    for (int j = 0; j < chat.trackCount(); j++)
                    {
                        ItemDetail item = chat.getTrack(j);

                        commsApp.getAppContext();
                        RzCacheService.sendGroupMessage(chat.album, "", item.path, item.label);
                    }
                    break;
                case 2:
                    for (int j = 0; j < chat.trackCount(); j++)
                    {
                        ItemDetail item = chat.getTrack(j);

                        commsApp.getAppContext();
                        RzCacheService.sendGroupMessage(chat.album, chat.url, item.path, item.label);
                    }
                    break;
                default:
                    break;
            }
        }
        return 0;
    }
}
