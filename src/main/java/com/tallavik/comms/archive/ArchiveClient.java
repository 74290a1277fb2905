/*
 * Sends archive requests to a server as HTTP POSTs and turns the replies into record objects. One
 * shared instance, made or updated by createInstance, holds the server base URL, user id and
 * token. Each request method builds an XML body by string formatting, appends a fixed path to that
 * base URL, posts it with a fresh client from HttpUtils, reads the whole reply as UTF-8 and hands
 * it to a matching parser class. Most methods map a reply starting with "UUID/Token not valid" to
 * -1000, either as the return value or through the caller's errorOut array. Separately, a
 * StatusRecordList is kept as sync state behind this object's lock.
 */
package com.tallavik.comms.archive;

import android.util.Log;

import com.google.a.a.b_2;
import com.tallavik.comms.proto.ConfigBundle;
import com.tallavik.comms.proto.EventRecordList;
import com.tallavik.comms.proto.GroupRecord;
import com.tallavik.comms.proto.StatusRecordList;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.proto.TaggedRecord;
import com.tallavik.net.HttpUtils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class ArchiveClient {
    private static String TAG = ArchiveClient.class.getSimpleName();

    private String serverUrl;
    /**
     * Sent inside every request body. The iq-style requests put it in a namespaced token element,
     * and the history-style requests put it in Token under User.
     */
    private String token;
    private String userId;
    /**
     * Read and changed only through this object's synchronized methods. getState hands out this
     * live object, so callers that change what it returns do so outside that lock.
     */
    private StatusRecordList syncState;
    /**
     * Stays null until createInstance runs, so getInstance returns null if it is called first.
     */
    private static ArchiveClient instance = null;
    /**
     * Static and shared across calls, and post-incremented by each iq-style request. If it is 5,
     * that request sends id="5" and the next one sends id="6". History-style requests do not use
     * it.
     */
    private static int requestCounter = 0;

    private ArchiveClient(String url, String uuid, String tok) {
        serverUrl = url;
        userId = uuid;
        token = tok;
        syncState = new StatusRecordList();
    }

    public static ArchiveClient getInstance() {
        Log.e(TAG, "GetInstance() return " + instance);
        return instance;
    }

    /**
     * The first call builds the instance. Later calls overwrite url, user id and token on the same
     * object instead of replacing it, so references taken earlier see the new credentials. The
     * existing syncState is kept across such updates.
     */
    public static ArchiveClient createInstance(String url, String uuid, String token) {
        if (instance == null) {
            instance = new ArchiveClient(url, uuid, token);
            Log.e(TAG, "GetInstance(string, string, string) new userId " + uuid);
        } else {
            instance.serverUrl = url;
            instance.userId = uuid;
            instance.token = token;
            Log.e(TAG, "GetInstance(string, string, string) update userId " + uuid);
        }
        return instance;
    }

    public final synchronized StatusRecordList getState() {
        return syncState;
    }

    /**
     * Allocates exactly getSerializedSize() bytes and has syncState write itself into the stream
     * that b_2.a returns over that array. Returns null if the write throws IOException. Holding
     * the lock keeps the size and the written content from the same state.
     */
    public final synchronized byte[] serializeState() {
        int size = syncState.getSerializedSize();
        byte[] data = new byte[size];

        b_2 stream = b_2.a(data, 0, size);
        try {
            syncState.writeTo(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }

    public final synchronized void reset() {
        // Collections.emptyList() is immutable, so code that later adds to records in place,
        // rather than assigning a new list, gets UnsupportedOperationException.
        syncState.records = Collections.emptyList();
        syncState.cachedSize = -1;
    }

    /**
     * Passes the Unix epoch as the start, so the request covers every modification since then.
     */
    public final GroupRecord getAllModified() {
        return fetchModified("1970-01-01T00:00:00Z");
    }

    /**
     * Posts an iq get whose modified element carries the given timestamp as start, then parses the
     * reply with ModifiedParser into a GroupRecord of changed events and removed metrics. Unlike
     * the other requests, this one does not check for the token-invalid text. Any caught network,
     * key or certificate exception is printed and gives null, as does a reply that ModifiedParser
     * fails on.
     */
    private GroupRecord fetchModified(String timestamp) {
        String request = "";
        // Locale.US keeps the id in ASCII digits whatever the device locale is.
        request += String.format(Locale.US, "<iq id=\"%d\" type=\"get\" xmlns=\"jabber:client\">\n", requestCounter++);
        request += String.format("  <modified start=\"%s\" xmlns=\"urn:xmpp:archive\"/>\n", timestamp);
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", userId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", token);
        request += "</iq>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "room/modified.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1=new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2=new Date();
            // Elapsed milliseconds of the execute call only. It is used just for the log line.
            Long time=date2.getTime()-date1.getTime();

            // The body is read completely before the connection manager is shut down, because the
            // entity's stream belongs to a connection that shutdown closes. Each call creates and
            // shuts down its own client, so no connection is reused between requests.
            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            ModifiedParser parser = new ModifiedParser();
            GroupRecord ret = parser.parseModified(result);
            Log.e(TAG, "end of parser");

            return ret;
        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after one of the exceptions above was caught and printed.
        return null;
    }

    /**
     * Posts an iq set with a read element carrying readFrom as id, readUntil as start, version as
     * ver and contact as with. Returns -1000 for a rejected token and the ver that ReadParser
     * finds when the reply's iq type is result. It returns -1 for a non-result reply, a parse
     * failure or any caught exception.
     */
    public final long markRead(String contact, String readFrom, String readUntil, long version) {
        String request = "";
        request += String.format(Locale.US, "<iq id=\"%d\" type=\"set\" xmlns=\"jabber:client\">\n", requestCounter++);
        request += String.format(Locale.US, "  <read id=\"%s\" start=\"%s\" ver=\"%d\" with=\"%s\" xmlns=\"urn:xmpp:archive\"/>\n", readFrom, readUntil, version, contact);
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", userId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", token);
        request += "</iq>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "room/read.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1 = new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2 = new Date();
            Long time = date2.getTime() - date1.getTime();

            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            // Tested before parsing because a reply beginning with this plain text is not an XML
            // document.
            if(result.startsWith("UUID/Token not valid"))
                return -1000;

            ReadParser readParser = new ReadParser();
            long rv = readParser.parseRead(result);

            Log.e(TAG, "end of parser");
            return rv;
        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Requests one room's archived entries, sending version as the after value of a result-set
     * element, and parses the reply with ChatListParser into a SyncResponse. Returns null on any
     * caught exception, and also when the parsed reply had no chat parent-id, because
     * ChatListParser returns null in that case.
     */
    public final SyncResponse retrieveRoom(String contact, String lastRead, long version) {
        String request = "";
        request += String.format(Locale.US, "<iq id=\"%d\" type=\"get\" xmlns=\"jabber:client\">\n", requestCounter++);
        request += String.format("  <retrieve start=\"%s\" with=\"%s\" xmlns=\"urn:xmpp:archive\"/>\n", contact, lastRead);
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", userId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", token);
        request += "  <set xmlns=\"http://jabber.org/protocol/rsm\">\n";
        request += String.format(Locale.US, "  <after>%d</after>\n", version);
        request += "  </set>\n</iq>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "room/retrieve.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1 = new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2 = new Date();
            Long time = date2.getTime() - date1.getTime();

            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            ChatListParser parser = new ChatListParser();
            SyncResponse ret = parser.parseChats(result);

            Log.e(TAG, "end of parser");
            return ret;
        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts a history request that carries only the user id and token, and parses the reply with
     * HistoryParser. errorOut is an out-parameter: for a rejected token its first slot is set to
     * -1000 and null is returned, and a zero-length array just skips that report. Other failures
     * also return null but leave errorOut untouched, so a caller must preset the slot to tell the
     * two cases apart.
     */
    public final EventRecordList getCollections(int[] errorOut) {
        String request = "";
        request += "<history>\n";
        request += "  <User>\n";
        request += String.format("  <ID>%s</ID>\n", userId);
        request += String.format("  <Token>%s</Token>\n", token);
        request += "  </User>\n";
        request += "</history>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "getcollections.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1 = new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2 = new Date();
            Long time = date2.getTime() - date1.getTime();

            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            if(result.startsWith("UUID/Token not valid")) {
                if(errorOut.length > 0)
                    errorOut[0] = -1000;

                return null;
            }

            HistoryParser parser = new HistoryParser();
            EventRecordList ret = parser.parse(result);

            Log.e(TAG, "end of parser");
            return ret;
        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches history for one conversation. timestamp goes in the with element and count goes in
     * version. The reply is parsed by XmlPullHistoryParser together with the user's own address,
     * and type and groupId are passed straight through to it. errorOut behaves as in
     * getCollections.
     */
    public final SyncResponse getMessages(int type, String groupId, String timestamp, long count, int limit, int[] errorOut) {
        String request = "";
        request += "<history>\n";
        request += String.format("  <with>%s</with>\n", timestamp);
        request += String.format(Locale.US, "  <version>%d</version>\n", count);
        // A max element is sent only for a positive limit. With limit 0 or a negative limit, the
        // request has no max element at all.
        if(limit > 0)
            request += String.format(Locale.US, "  <max>%d</max>\n", limit);
        request += "  <User>\n";
        request += String.format("  <ID>%s</ID>\n", userId);
        request += String.format("  <Token>%s</Token>\n", token);
        request += "  </User>\n";
        request += "</history>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "getmessages.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1 = new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2 = new Date();
            Long time = date2.getTime() - date1.getTime();

            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            if(result.startsWith("UUID/Token not valid")) {
                if(errorOut.length > 0)
                    errorOut[0] = -1000;

                return null;
            }

            XmlPullHistoryParser parser = new XmlPullHistoryParser();
            // The own address is built from the lower-cased user id, so userId "AB12" gives an
            // address beginning "ab12@".
            SyncResponse ret = parser.parse(result, String.format("%s@chat.example", userId.toLowerCase()), type, groupId);

            Log.e(TAG, "end of parser");
            return ret;
        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks updatemessages.php whether a message with uniqueId exists in groupId, and reads the
     * answer by substring search rather than as XML. With uniqueId "m7", a reply containing "m7
     * found = 1" gives 1 and one containing "m7 found = 0" gives 0. A rejected token gives -1000,
     * and any other reply or a caught exception gives -1.
     */
    public final long checkMessageFound(String groupId, String uniqueId) {
        String request = "";
        request += "<history>\n";
        request += String.format("  <with>%s</with>\n", groupId);
        request += "  <User>\n";
        request += String.format("  <ID>%s</ID>\n", userId);
        request += String.format("  <Token>%s</Token>\n", token);
        request += "  </User>\n";
        request += "  <messages>\n";
        request += String.format("  <message id='%s'/>\n", uniqueId);
        request += "  </messages>\n";
        request += "</history>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "updatemessages.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1 = new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2 = new Date();
            Long time = date2.getTime() - date1.getTime();

            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            if(result.startsWith("UUID/Token not valid"))
                return -1000;

            // found = 1 is tested first, so a reply that holds both strings counts as found.
            if(result.contains(uniqueId + " found = 1"))
                return 1;

            if(result.contains(uniqueId + " found = 0"))
                return 0;

        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends a version query whose with attribute is chosen by query.code. Code 1 uses label and
     * sets adhoc to 1, code 0 uses name, code 2 uses value, and any other code leaves with empty
     * and adhoc 0. For example, code 1 with label "g5" sends with="g5" adhoc="1". Each entry of
     * query.tags becomes an id element inside the query. errorOut behaves as in getCollections.
     */
    public final ConfigBundle getVersion(TaggedRecord query, int[] errorOut) {
        String request = "";
        request += String.format(Locale.US, "<iq id=\"%d\" type=\"get\" xmlns=\"jabber:client\">\n", requestCounter++);

        String with = "";
        int adhoc = 0;
        if(query.code == 1) {
            with = query.label;
            adhoc = 1;
        } else if(query.code == 0) {
            with = query.name;
        } else if(query.code == 2) {
            with = query.value;
        }
        request += String.format(Locale.US, "  <query xmlns=\"razer:archive:version\" with=\"%s\" adhoc=\"%d\">\n", with, adhoc);

        for(int x = 0; x < query.tags.size(); x++) {
            request += String.format("    <id>%s</id>\n", query.tags.get(x));
        }

        request += "  </query>\n";
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", userId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", token);
        request += "</iq>";

        try {
            HttpClient httpClient = HttpUtils.createHttpClient();

            HttpPost httpPost = new HttpPost(serverUrl + "message/version.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            Date date1 = new Date();
            HttpResponse response = httpClient.execute(httpPost);
            Date date2 = new Date();
            Long time = date2.getTime() - date1.getTime();

            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
            httpClient.getConnectionManager().shutdown();
            Log.e(TAG, "time taken " + time + "\n" + result);

            if(result.startsWith("UUID/Token not valid")) {
                if(errorOut.length > 0)
                    errorOut[0] = -1000;

                return null;
            }

            IqParser parser = new IqParser();
            ConfigBundle ret = parser.parse(result);

            // IqParser can return null. Only a non-null result gets the query's code, name, label
            // and value copied onto it, so the caller can match the bundle to the query that
            // produced it.
            if(ret != null) {
                ret.setId(query.code);
                ret.setTitle(query.name);
                ret.setSummary(query.label);
                ret.setNote(query.value);
            }

            Log.e(TAG, "end of parser");
            return ret;
        }  catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
