/*
 * Builds XML request bodies for a chat archive server, posts them with an HTTP client from
 * Utilities.GetHttpClient, and passes the reply text to a SAX parser for each endpoint that turns
 * it into MicroType objects. One static instance holds the root URL, user id and token, and every
 * request embeds the user id and token. GetInstance() returns null until the three-argument
 * GetInstance has run once. The instance also gathers retrieve-message requests in a list that is
 * guarded by its lock and can be serialized to bytes. Failures come back as null or -1, and a
 * reply beginning "UUID/Token not valid" comes back as -1000, either as the return value or in
 * result[0].
 */
package com.tallavik.comms.archive;

import android.util.Log;

import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.synapsesdk.Utilities;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class ArchiveSync {
    /**
     * Tag used by every Log call in this class.
     */
    private static String TAG = ArchiveSync.class.getSimpleName();
    private String mRootURL;
    private String mUserId;
    private String mToken;
    /**
     * Static, so one counter is shared by every request method that builds an <iq> envelope. Each
     * such request post-increments it, so the first request gets id 0 and the next gets 1. The
     * <history> requests carry no id and leave it unchanged.
     */
    private static int mRequestId = 0;
    /**
     * Pending retrieve-message requests. The constructor creates this list once, so it is never
     * null, and every method that touches it is synchronized on this instance.
     */
    private MicroType.ArchiveRetrieveMessageRequestList ml_retrieveMessageRequest;

    //
    // start with GetInstance(String, String, String) if it was not init yet, else GetInstance() later
    // note: the object is kept around as a static singleton.
    //
    private static ArchiveSync mInstance = null;
    /**
     * The first call creates the singleton. Each later call overwrites the URL, user id and token
     * on that same object, so every caller holding the instance sees the new values from then on.
     */
    public static ArchiveSync GetInstance(String rootURL, String userId, String token) {
        if(mInstance == null) {
            mInstance = new ArchiveSync(rootURL, userId, token);
            Log.e(TAG, "GetInstance(string, string, string) new userId " + userId);
        }
        else { // make each GetInstance(String, String, String) set all config again,
               // it maybe dangerous if not make sure the configuration is really same as last one,
               // use with care.
            mInstance.mRootURL = rootURL;
            mInstance.mUserId = userId;
            mInstance.mToken = token;
            Log.e(TAG, "GetInstance(string, string, string) update userId " + userId);
        }
        return mInstance;
    }
    /**
     * Returns null until GetInstance(String, String, String) has been called at least once.
     */
    public static ArchiveSync GetInstance() {
        Log.e(TAG, "GetInstance() return " + mInstance);
        return mInstance;
    }
    private ArchiveSync(String rootURL, String userId, String token) {
        mRootURL = rootURL;
        mUserId = userId;
        mToken = token;
        ml_retrieveMessageRequest = new MicroType.ArchiveRetrieveMessageRequestList();
    }

    /**
     * The new token is used by later requests and by hideToken, so log masking follows the current
     * token.
     */
    public void SetToken(String token) {
        mToken = token;
    }

    // keeps the session token out of the log
    private String hideToken(String text) {
        // With no token there is nothing to mask, so the text is returned unchanged. Otherwise
        // every occurrence of the token is replaced; for example, with token "abc",
        // "<token>abc</token>" becomes "<token>***</token>".
        if (mToken == null || mToken.length() == 0) {
            return text;
        }
        return text.replace(mToken, "***");
    }

    /**
     * Synchronized along with the other list methods, so an add cannot interleave with
     * serialization or clear.
     */
    public synchronized void addRetrieveMessageRequest(MicroType.ArchiveRetrieveMessageRequest request) {
        ml_retrieveMessageRequest.addRequestList(request);
    }

    public synchronized MicroType.ArchiveRetrieveMessageRequestList getRetrieveMessageRequestList() {
        // Returns the field itself and not a copy, so changes made through the returned object
        // change the pending list.
        return ml_retrieveMessageRequest;
    }

    public synchronized byte[] getRetrieveMessageRequestListInBytes() {
        // The serialized size is taken first so that the buffer exactly fits the message that
        // writeTo then fills.
        final int msgLen = ml_retrieveMessageRequest.getSerializedSize();
        byte[] buffer = new byte[msgLen];
        CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, msgLen);
        try {
            ml_retrieveMessageRequest.writeTo(output);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the caller gets null rather than a partly filled buffer.
            buffer = null;
        }
        return buffer;
    }

    public synchronized void clearRetrieveMessageRequest() {
        // Empties the list in place; the same list object stays in use.
        ml_retrieveMessageRequest.clear();
    }

    /**
     * Formats epoch milliseconds as an ISO-8601 UTC string to the second, dropping milliseconds;
     * for example 0 gives "1970-01-01T00:00:00Z" and 1500 gives "1970-01-01T00:00:01Z".
     */
    public String getStartTime(long msUTC) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(msUTC);

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 for January, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int mins = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        // Locale.US keeps the digits ASCII whatever the device locale.
        String dateTime = String.format(Locale.US, "%04d-%02d-%02dT%02d:%02d:%02dZ",
                                        year, month, day, hour, mins, seconds);
        return dateTime;
    }

    public MicroType.PermanentGroupArchiveModified getPermanentGroupModified() {
        // Uses the epoch start, the same string getStartTime(0) yields, so the server is asked for
        // changes from the earliest time.
        return getPermanentGroupModified("1970-01-01T00:00:00Z");
    }

    public MicroType.PermanentGroupArchiveModified getPermanentGroupModified(String lastStart) {
        // Values are inserted into the XML text as given; lastStart is expected in the
        // getStartTime format.
        String request = String.format("<iq id=\"%d\" type=\"get\" xmlns=\"jabber:client\">\n", mRequestId++);
        request += String.format("  <modified start=\"%s\" xmlns=\"urn:xmpp:archive\"/>\n", lastStart);
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", mUserId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", mToken);
        request += "</iq>";
        // Logged with the token masked by hideToken.
        Log.e(TAG, hideToken(request));
        //
        // post request with entity
        //

        try {
            // The checked key, keystore and certificate exceptions caught below come from this
            // call and from execute.
            HttpClient httpClient = Utilities.GetHttpClient();
            HttpPost httpPost = new HttpPost(mRootURL + "room/modified.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start = new Date();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            // Measures only the execute call, in milliseconds, for the log line below.
            long differ = end.getTime() - start.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String result = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, "time taken " + differ + "\n" + result);

            PermanentGroupModified parser = new PermanentGroupModified();
            // The parser returns null when the XML fails to parse, so null from this method means
            // either a transport or a parse failure.
            MicroType.PermanentGroupArchiveModified update = parser.parse(result);
            Log.e(TAG, "end of parser");
            return update;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        // Reached only after one of the caught exceptions.
        return null;
    }

    public MicroType.ArchiveChat retrievePermanentGroupMessage(String start,
                                                               String channelId,
                                                               long afterVersion,
                                                               int maxRet) {
        //
        // <iq id="7" type="get" xmlns="jabber:client">
        //   <retrieve start="2013-10-30T15:31:00Z" with="522b8b60491875806917660d" xmlns="urn:xmpp:archive"/>
        //   <uuid xmlns="razer:user">user_001</uuid>
        //   <token xmlns="razer:user">TOKEN_001</token>
        //   <set xmlns="http://jabber.org/protocol/rsm">
        //      <after>2</after>
        //   </set>
        // </iq>
        //

        String request = String.format("<iq id=\"%d\" type=\"get\" xmlns=\"jabber:client\">\n", mRequestId++);
        // start and channelId go into the start and with attributes; afterVersion goes into the
        // RSM <after> element, so the server returns entries after that version.
        request += String.format("  <retrieve start=\"%s\" with=\"%s\" xmlns=\"urn:xmpp:archive\"/>\n", start, channelId);
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", mUserId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", mToken);
        request += "  <set xmlns=\"http://jabber.org/protocol/rsm\">\n";
        request += String.format("  <after>%d</after>\n", afterVersion);
        request += "  </set>\n" + "</iq>";

        // The token is masked before the request is logged.
        Log.e(TAG, hideToken(request));
        //
        // post request with entity
        //
        try {
            HttpClient httpClient = Utilities.GetHttpClient();
            HttpPost httpPost = new HttpPost(mRootURL + "room/retrieve.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start1 = new Date();
            // Same post-and-read sequence as getPermanentGroupModified, against the
            // room/retrieve.php endpoint.
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            long differ = end.getTime() - start1.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String result = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, "time taken " + differ + "\n" + result);

            PermanentGroupRetrieve parser = new PermanentGroupRetrieve();
            // The reply is parsed and returned as-is.
            MicroType.ArchiveChat chat = parser.parse(result);
            Log.e(TAG, "end of parser");
            return chat;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }
        // Reached only after a caught exception.
        return null;
    }

    public long markAsReadPermanentGroup(String channelId, String messageId, String messageTime, long version) {
        //
        // <iq id="13" type="set" xmlns="jabber:client">
        //   <read id="5269c446a06b172c11000c8b" start="2013-10-29T11:11:51Z" ver="1" with="522b8b60491875806917660d" xmlns="urn:xmpp:archive"/>
        //   <uuid xmlns="razer:user">user_001</uuid>
        //   <token xmlns="razer:user">TOKEN_001</token>
        // </iq>
        //
        String request = String.format("<iq id=\"%d\" type=\"set\" xmlns=\"jabber:client\">\n", mRequestId++);
        // This is a type "set" request that reports the message id, its time and version for the
        // channel given in with.
        request += String.format("  <read id=\"%s\" start=\"%s\" ver=\"%d\" with=\"%s\" xmlns=\"urn:xmpp:archive\"/>\n", messageId, messageTime, version, channelId);
        request += String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", mUserId);
        request += String.format("  <token xmlns=\"razer:user\">%s</token>\n", mToken);
        request += "</iq>";

        // The token is masked before the request is logged.
        Log.e(TAG, hideToken(request));
        //
        // post request with entity
        //
        try {
            HttpClient httpClient = Utilities.GetHttpClient();
            HttpPost httpPost = new HttpPost(mRootURL + "room/read.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start = new Date();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            long differ = end.getTime() - start.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String result = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, new StringBuilder("time taken ").append(differ).append("\n").append(result).toString());

            // This plain-text reply is checked before parsing because it is not XML with an <iq>
            // root. The result is -1000, kept apart from the -1 failure value.
            if(result.startsWith("UUID/Token not valid")) {
                return -1000;
            }
            PermanentGroupRead parser = new PermanentGroupRead();
            // PermanentGroupRead.parse returns the ver attribute of the reply, or -1 when the
            // reply type is not "result" or parsing fails. So -1 here does not distinguish a
            // server refusal from an exception.
            long updateVersion = parser.parse(result);
            Log.e(TAG, "end of parser");
            return updateVersion;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        // Reached only after a caught exception.
        return -1;
    }

    /**
     * result is an out-parameter. result[0] is written only for the invalid-token reply, and only
     * if the array has room, so an empty array is skipped without error. Other failures return
     * null and leave result untouched, so a caller can tell the cases apart only by presetting
     * result[0].
     */
    public MicroType.ArchiveCollectionList getCollections(int[] result) {
        //
        // <!--request-->
        // <history>
        //   <User>
        //     <ID>user_001</ID>
        //     <Token>TOKEN_001</Token>
        //   </User>
        // </history>
        //
        String request = "<history>\n";
        request += "  <User>\n";
        // This is a plain <history> document, so no request id is used and mRequestId is left
        // unchanged.
        request += String.format("  <ID>%s</ID>\n", mUserId);
        request += String.format("  <Token>%s</Token>\n", mToken);
        request += "  </User>\n";
        request += "</history>";
        Log.e(TAG, hideToken(request));
        //
        // post request with entity
        //
        try {
            HttpClient httpClient = Utilities.GetHttpClient();
            // Path is relative to mRootURL, with no "room/" prefix, unlike the permanent-group
            // calls.
            HttpPost httpPost = new HttpPost(mRootURL + "getcollections.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start = new Date();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            long differ = end.getTime() - start.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String response = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, "time taken " + differ + "\n" + response);
            // Checked before parsing because this reply is not XML; the -1000 code goes out
            // through result[0].
            if(response.startsWith("UUID/Token not valid")) {
                if(result.length >= 1) result[0] = -1000;
                return null;
            }
            ArchiveCollections parser = new ArchiveCollections();
            MicroType.ArchiveCollectionList collectionList = parser.parse(response);
            Log.e(TAG, "end of parser");
            return collectionList;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        return null;
    }

    /**
     * Only userOrGroupId, lastMessageVersion and limit are sent. type and groupId are passed only
     * to the parser, and result[0] reports -1000 on an invalid token, as in getCollections.
     */
    public MicroType.ArchiveChat getMessages(int type, String groupId, String userOrGroupId, long lastMessageVersion, int limit, int[] result) {
        /** Request
         * <history>
         *     <with>user_002@tallavik.com</with>
         *     <version>1</version>
         *     <max>3</max>
         *     <User>
         *         <ID>user_001</ID>
         *         <Token>TOKEN_001</Token>
         *     </User>
         * </history>
         */

        StringBuilder request = new StringBuilder();
        request.append("<history>\n");
        request.append(String.format("  <with>%s</with>\n", userOrGroupId));
        request.append(String.format("  <version>%d</version>\n", lastMessageVersion));
        // For example, a limit of 3 adds <max>3</max>, while 0 or a negative value omits <max> and
        // leaves the count to the server.
        if(limit > 0) request.append(String.format("  <max>%d</max>\n", limit));
        request.append("  <User>\n");
        request.append(String.format("  <ID>%s</ID>\n", mUserId));
        request.append(String.format("  <Token>%s</Token>\n", mToken));
        request.append("  </User>\n");
        request.append("</history>");
        String requestString = request.toString();
        Log.e(TAG, hideToken(requestString));

        try {
            HttpClient httpClient = Utilities.GetHttpClient();
            HttpPost httpPost = new HttpPost(mRootURL + "getmessages.php");
            StringEntity entity = new StringEntity(requestString, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start = new Date();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            long differ = end.getTime() - start.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String response = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, "time taken " + differ + "\n" + response);
            if(response.startsWith("UUID/Token not valid")) {
                // Written only if the caller passed a non-empty array.
                if(result.length >= 1) result[0] = -1000;
                return null;
            }

            ArchiveMessages parser = new ArchiveMessages();
            // The user's own address is built from the lower-cased user id and a fixed domain
            // suffix, and is passed to the parser with type and groupId.
            MicroType.ArchiveChat chat = parser.parse(response, mUserId.toLowerCase() + "@tallavik.com", type, groupId);
            Log.e(TAG, "end of parser");
            return chat;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        return null;
    }

    /**
     * Returns 1 or 0 from the found marker in the reply, -1000 for an invalid token, and -1
     * otherwise.
     */
    public long updateMessages(String userOrGroupId, String messageId) {
        //
        // <history>
        //   <with>user_002@tallavik.com</with>
        //   <User>
        //     <ID>user_001</ID>
        //     <Token>TOKEN_001</Token>
        //   </User>
        //   <messages>
        //     <message id='xxxxx'/>
        //   </messages>
        // </history>
        //
        String request = "<history>\n";
        request += String.format("  <with>%s</with>\n", userOrGroupId);
        request += "  <User>\n";
        request += String.format("  <ID>%s</ID>\n", mUserId);
        request += String.format("  <Token>%s</Token>\n", mToken);
        request += "  </User>\n";
        request += "  <messages>\n";
        // Sends exactly one message id, in single quotes, inside <messages>.
        request += String.format("  <message id='%s'/>\n", messageId);
        request += "  </messages>\n";
        request += "</history>";
        Log.e(TAG, hideToken(request));
        //
        // post request with entity
        //
        try {
            HttpClient httpClient = Utilities.GetHttpClient();
            HttpPost httpPost = new HttpPost(mRootURL + "updatemessages.php");
            StringEntity entity = new StringEntity(request, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start = new Date();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            long differ = end.getTime() - start.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String result = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, "time taken " + differ + "\n" + result);
            if(result.startsWith("UUID/Token not valid")) {
                return -1000;
            }

            // The result comes from a text search, not from XML parsing. For messageId "abc" it
            // looks for "abc found = 1" and then for "abc found = 0". If neither marker appears,
            // control leaves the try block and reaches return -1.
            if(result.contains(messageId + " found = 1")) return 1;
            else if(result.contains(messageId + " found = 0")) return 0;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        // Reached after a caught exception or when neither found marker is in the reply.
        return -1;
    }

    public MicroType.ArchiveGetVersionResponse getMessageVersion(MicroType.ArchiveGetVersionRequest Request, int[] result) {
        StringBuilder request = new StringBuilder();
        // Request parameter is the proto object; request is the XML being built.
        request.append(String.format("<iq id=\"%d\" type=\"get\" xmlns=\"jabber:client\">\n", mRequestId++));
        String client = "";
        int adhoc = 0;
        // Type 1 sends the group id with adhoc="1", type 0 sends the user id, and type 2 sends the
        // channel id, both with adhoc="0". Any other type leaves with="" and adhoc="0".
        if(Request.getType() == 1) { // ad-hoc group: query by group id
            adhoc = 1;
            client = Request.getGroupId();
        }
        else if(Request.getType() == 0) { // single chat: query by user id
            adhoc = 0;
            client = Request.getUserId();
        }
        else if(Request.getType() == 2) { // permanent group: query by channel id
            adhoc = 0;
            client = Request.getChannelId();
        }
        request.append(String.format("  <query xmlns=\"razer:archive:version\" with=\"%s\" adhoc=\"%d\">\n", client, adhoc));
        // Each requested message id becomes one <id> child; a request with no ids sends an empty
        // <query>.
        for(int i = 0; i < Request.getMsgIdCount(); i++) {
            request.append(String.format("    <id>%s</id>\n", Request.getMsgId(i)));
        }
        request.append("  </query>\n");
        request.append(String.format("  <uuid xmlns=\"razer:user\">%s</uuid>\n", mUserId));
        request.append(String.format("  <token xmlns=\"razer:user\">%s</token>\n", mToken));
        request.append("</iq>");

        String requestString = request.toString();
        Log.e(TAG, hideToken(requestString));

        try {
            HttpClient httpClient = Utilities.GetHttpClient();
            // Posts to message/version.php under mRootURL.
            HttpPost httpPost = new HttpPost(mRootURL + "message/version.php");
            StringEntity entity = new StringEntity(requestString, "UTF-8");
            httpPost.setEntity(entity);

            // Creating HTTP Response
            Date start = new Date();
            HttpResponse httpResponse = httpClient.execute(httpPost);
            Date end = new Date();
            long differ = end.getTime() - start.getTime();

            // Getting response body
            HttpEntity httpEntity = httpResponse.getEntity();
            String response = EntityUtils.toString(httpEntity, "UTF-8");
            Log.e(TAG, "time taken " + differ + "\n" + response);
            if(response.startsWith("UUID/Token not valid")) {
                // Written only if the caller passed a non-empty array.
                if(result.length >= 1) result[0] = -1000;
                return null;
            }

            ArchiveGetVersion parser = new ArchiveGetVersion();
            MicroType.ArchiveGetVersionResponse chat = parser.parse(response);
            // Copies the request's type and ids onto the parsed response so the caller can match
            // it to its request; a null parse result is returned untouched.
            if(chat != null) {
                chat.setType(Request.getType());
                chat.setUserId(Request.getUserId());
                chat.setGroupId(Request.getGroupId());
                chat.setChannelId(Request.getChannelId());
            }
            Log.e(TAG, "end of parser");
            return chat;
        }
        catch(KeyManagementException e) { e.printStackTrace(); }
        catch(UnrecoverableKeyException e) { e.printStackTrace(); }
        catch(NoSuchAlgorithmException e) { e.printStackTrace(); }
        catch(KeyStoreException e) { e.printStackTrace(); }
        catch(CertificateException e) { e.printStackTrace(); }
        catch(IOException e) { e.printStackTrace(); }

        // Reached only after a caught exception.
        return null;
    }
}
