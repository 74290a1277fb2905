/*
 * Runs the app's background jobs one at a time on a single IntentService worker thread. Each
 * static start helper packs its arguments into an Intent with a fixed action string and extras,
 * and onHandleIntent matches that action and runs the job in arrival order. The jobs cover archive
 * sync (fetching messages, marking them read, collections, modified groups), avatar download, push
 * registration and unregistration, token refresh, server history deletion and logcat capture.
 * Results go back through static callbacks and shared static fields on RzCacheService, the
 * ArchiveClient singleton and RzFlowContainer. Several jobs log and skip their work when one of
 * these has not been set up yet.
 */
package com.tallavik.comms.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.tallavik.comms.archive.ArchiveClient;
import com.tallavik.comms.proto.ConfigBundle;
import com.tallavik.comms.proto.DeviceInfo;
import com.tallavik.comms.proto.DeviceInfoList;
import com.tallavik.comms.proto.EventRecordList;
import com.tallavik.comms.proto.GroupRecord;
import com.tallavik.comms.proto.ItemList2;
import com.tallavik.comms.proto.ExpiringToken;
import com.tallavik.comms.proto.StatusRecord;
import com.tallavik.comms.proto.StatusRecordList;
import com.tallavik.comms.proto.SyncResponse;
import com.tallavik.comms.proto.TaggedRecord;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.net.AuthManager;
import com.tallavik.net.AuthResult;
import com.tallavik.net.HttpUtils;
import com.tallavik.net.UserCredentials;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class RzWorkerService extends IntentService {
    private static String logTag = RzWorkerService.class.getSimpleName();
    /**
     * Endpoint that postXml targets for both push registration and unregistration. It is public
     * and not final, so other code can change it before those jobs run.
     */
    public static String registerDeviceUrl = "https://messaging.example/webui/register-device/set.php";
    /**
     * Sender id passed to gcm.register on every registration job.
     */
    private static String senderId = "YOUR_GCM_SENDER_ID";



    /**
     * IntentService needs a no-argument constructor so the system can create the service; the name
     * passed up labels its worker thread.
     */
    public RzWorkerService() {
        super("RzWorkerService");
    }

    /**
     * Queues a job with no extras. The handler asks ArchiveClient for all modified groups and
     * passes a non-null result to RzCacheService.onPresenceChanged.
     */
    public static void startPermanentGroupModified(Context context) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.ARCHIVE_PERMANENTGROUPMODIFIED");

        context.startService(intent);
    }

    /**
     * Queues a token refresh. The outcome reaches RzCacheService.onRefreshTokenResult as a success
     * flag, account id, token and AuthResult ordinal.
     */
    public static void startRefreshToken(Context context, int tokenFor) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.REFRESH_TOKEN");
        intent.putExtra("com.tallavik.comms.extra.TOKENFOR", tokenFor);

        context.startService(intent);
    }

    /**
     * Queues invalidation of one conversation's cached history. The handler passes these four
     * values straight to chatHistoryCache.onArchiveInvalidated and does nothing when that cache is
     * null.
     */
    public static void startInvalidateChatting(Context context, int chatType, String userId, String groupId, String channelId) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.ARCHIVE_INVALIDATE_CHATTING");
        intent.putExtra("com.tallavik.comms.extra.ARCHIVE.CHATTYPE", chatType);
        intent.putExtra("com.tallavik.comms.extra.ARCHIVE.USERID", userId);
        intent.putExtra("com.tallavik.comms.extra.ARCHIVE.GROUPID", groupId);
        intent.putExtra("com.tallavik.comms.extra.ARCHIVE.CHANNELID", channelId);
        context.startService(intent);

        Log.e(logTag, "startActionInvalidateChatting type "+chatType);
        Log.e(logTag, "startActionInvalidateChatting UserId "+userId);
        Log.e(logTag, "startActionInvalidateChatting groupId "+groupId);
        Log.e(logTag, "startActionInvalidateChatting channelId "+channelId);
    }

    /**
     * Queues deletion of a one-to-one or ad hoc chat's server history. The handler needs account
     * credentials from RzCacheService.cacheManager and removes local history only when the server
     * answers HTTP 200. The server request is built from chatType, userId and groupId; msgTime and
     * msgId are read back but do not appear in it.
     */
    public static void startClearHistoryOne2OneAdhoc(Context context, int chatType, String userId, String groupId, String channelId, long msgTime, String msgId) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.CLEARHISTORY_ONE2ONE_ADHOC");
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_CHATTYPE", chatType);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_USERID", userId);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_GROUPID", groupId);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_CHANNELID", channelId);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGTIME", msgTime);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGID", msgId);
        context.startService(intent);

        Log.e(logTag, "startActionClearHistoryOne2OneAdhoc");
    }

    /**
     * REGISTER2COMMS is set to true here, so the handler registers with the push service, posts
     * the new registration id with enable=true to registerDeviceUrl, and reports that post's
     * status code.
     */
    public static void startGcmRegistration(Context context, String razerId, String token, int appVer) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.GCM_REGISTRATION");
        intent.putExtra("com.tallavik.comms.extra.RAZERID", razerId);
        intent.putExtra("com.tallavik.comms.extra.TOKEN", token);
        intent.putExtra("com.tallavik.comms.extra.APPVER", appVer);
        intent.putExtra("com.tallavik.comms.extra.REGISTER2COMMS", true);
        context.startService(intent);
    }

    /**
     * The handler unregisters from the push service first, then posts this stored registrationId
     * with enable=false to registerDeviceUrl, because REGISTER2COMMS is set to true here.
     */
    public static void startGcmUnregistration(Context context, String registrationId, String razerId, String token) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.GCM_UNREGISTRATION");
        intent.putExtra("com.tallavik.comms.extra.REGISTRATIONID", registrationId);
        intent.putExtra("com.tallavik.comms.extra.RAZERID", razerId);
        intent.putExtra("com.tallavik.comms.extra.TOKEN", token);
        intent.putExtra("com.tallavik.comms.extra.UNREGISTER2COMMS", true);
        context.startService(intent);
    }

    /**
     * The reply Message carries what code 8888, and NEEDCACHE is false, so the bitmap reaches the
     * caller only through the messenger, if one is given. The file path is imageRoot and file2Save
     * joined with no separator, so imageRoot must already end with one.
     */
    public static void startDownloadAvatar(Context context, String url, String imageRoot, String file2Save, Messenger messenger) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.DOWNLOAD_AVATAR");
        intent.putExtra("com.tallavik.comms.extra.URL", url);
        intent.putExtra("com.tallavik.comms.extra.IMAGEROOT", imageRoot);
        intent.putExtra("com.tallavik.comms.extra.FILE2SAVE", file2Save);
        intent.putExtra("com.tallavik.comms.extra.WHAT", 8888);
        intent.putExtra("com.tallavik.comms.extra.MESSENGER", messenger);
        intent.putExtra("com.tallavik.comms.extra.NEEDCACHE", false);
        context.startService(intent);
    }

    /**
     * data must be a serialized StatusRecordList. It is parsed on the worker thread by
     * handleArchiveRetrieveMessages.
     */
    public static void startRetrieveMessages(Context context, byte[] data) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.ARCHIVE_RETRIEVE_MESSAGES");
        intent.putExtra("com.tallavik.comms.extra.ARCHIVERETRIEVEMESSAGE", data);
        context.startService(intent);
    }

    /**
     * Parses the list of requested conversations and fetches each one from the archive, gathering
     * non-null responses into one ItemList2 for RzCacheService. Chat type 2 goes through
     * retrieveRoom from its start time. Every other type uses getMessages with channel, group,
     * start time and max count, and logs the error code when nothing comes back. An IOException
     * while parsing skips the loop, but the delivery, reset and completion steps after the try
     * block still run.
     */
    private void handleArchiveRetrieveMessages(byte[] data) {
        StatusRecordList srList;
        // data must be non-null: its length is read here, outside the try block, so a null array
        // throws out of the handler before anything runs.
        com.google.a.a.a_2 codedInputStream = com.google.a.a.a_2.a(data, 0, data.length);
        ItemList2 resultList = new ItemList2();
        SyncResponse response;
        try {
            srList = StatusRecordList.parseFrom(codedInputStream);
            for (int i=0; i<srList.size();i++) {
                StatusRecord srItem = (StatusRecord) srList.records.get(i);
                switch (srItem.chatType) {
                    case 2:
                        ArchiveClient archiveSync = ArchiveClient.getInstance();
                        response = archiveSync.retrieveRoom(srItem.userId, srItem.groupId, srItem.startTime);
                        if (response != null) {
                            resultList.add(response);
                        }
                        break;
                    default:
                        // errorCode is a one-element array that getMessages can write into; here
                        // it is only logged when the response is null.
                        int[] errorCode = new int[1];
                        response = ArchiveClient.getInstance().getMessages(srItem.chatType, srItem.channelId, srItem.groupId, srItem.startTime, srItem.maxCount, errorCode);
                        if (response != null) {
                            resultList.add(response);
                        } else {
                            Log.e(logTag, "handleArchiveRetrieveMessages error "+errorCode[0]);
                        }
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Results go to the cache service only when at least one fetch succeeded, so an all-failed
        // batch sends nothing.
        if (resultList.size() > 0) {
            RzCacheService.onArchiveMessages(getBaseContext(), resultList);
        }

        // The client is reset after every batch that reaches this point, including one whose parse
        // failed.
        if (ArchiveClient.getInstance() != null)
            ArchiveClient.getInstance().reset();

        // Pending items are collected and OnArchiveSynTaskDone is signalled after the loop whether
        // or not parsing or fetching succeeded.
        RzCacheService.collectPendingItems();
        if (true) {
            RzFlowContainer.OnArchiveSynTaskDone();
        }
    }

    /**
     * If ArchiveClient has no instance, the handler calls OnArchiveSynTaskDone itself. Otherwise
     * it passes the collections result, null or not, to onArchiveCollectionsResult.
     */
    public static void startGetCollections(Context context) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.ARCHIVE_GETCOLLECTIONS");
        context.startService(intent);
    }


    /**
     * Takes the same extras as the one-to-one variant, but the handler addresses the deletion by
     * channelId and posts an iq request to room/remove.php.
     */
    public static void startClearHistoryPermanentGroup(Context context, int chatType, String userId, String groupId, String channelId, long msgTime, String msgId) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.CLEARHISTORY_PERMANENT_GROUP");

        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_CHATTYPE", chatType);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_USERID", userId);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_GROUPID", groupId);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_CHANNELID", channelId);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGTIME", msgTime);
        intent.putExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGID", msgId);

        context.startService(intent);

        Log.e(logTag, "startActionClearHistoryPermanentGroup");
    }


    /**
     * data must be a serialized DeviceInfoList naming each message to mark as read.
     */
    public static void startMarkMessage(Context context, byte[] data) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.comms.action.ARCHIVE_MARKMESSAGE");
        intent.putExtra("com.tallavik.comms.extra.ARCHIVEMARKMESSAGE", data);
        context.startService(intent);

        Log.e(logTag, "startActionMarkMessage");
    }
    /**
     * Marks messages read on the archive in two passes. The first pass gives each chat-type-2
     * entry with a negative version a version from getVersion: the expiry of the first returned
     * token. The second pass calls markRead for chat type 2, or checkMessageFound for the other
     * types, and collects the entries the archive confirms. Each confirmed entry is reported
     * through RzCacheService.sendMarkMessageAsRead, and all of them together through
     * chatListAdapter.updateArchive at the end.
     */
    private void handleArchiveMarkMessage(byte[] data) {
        Log.e(logTag, "handleArchiveMarkMessage");
        final ArchiveClient archiveSync = ArchiveClient.getInstance();
        // Without a client nothing is parsed or reported, so chatListAdapter gets no update.
        if (archiveSync == null) {
            Log.e(logTag, "handleArchiveMarkMessage return because syn == null");
            return;
        }

        final DeviceInfoList fullList = new DeviceInfoList();

        final com.google.a.a.a_2 codedInputStream = com.google.a.a.a_2.a(data, 0, data.length);
        try {
            final DeviceInfoList deviceInfoList = DeviceInfoList.parseFrom(codedInputStream);

            for (int i=0; i<deviceInfoList.size();i++) {
                final DeviceInfo deviceInfo = deviceInfoList.get(i);
                if (deviceInfo.chatType == 2) {
                    // Only negative versions are looked up. If getVersion returns null with any
                    // error other than -1000, the version keeps its old value, and an entry left
                    // at exactly -1 is skipped in the second pass.
                    if (deviceInfo.version < 0) {
                        int[] errorCode = new int[1];
                        TaggedRecord taggedRecord = new TaggedRecord();
                        taggedRecord.setChatType(2);
                        taggedRecord.setUserId(deviceInfo.userId);
                        taggedRecord.setGroupId(deviceInfo.groupId);
                        taggedRecord.setChannelId(deviceInfo.channelId);
                        taggedRecord.setMsgId(deviceInfo.msgId);

                        final ConfigBundle configBundle = archiveSync.getVersion(taggedRecord, errorCode);
                        if (configBundle == null) {
                            // Error -1000 returns from the whole method during the first pass, so
                            // no entry in the list is marked and updateArchive is not called.
                            if (errorCode[0] == -1000) {
                                Log.e(logTag, "handleArchiveMarkMessage result -1000");
                                return;
                            }
                        } else {
                            // Takes the expiry of the first entry in versions as the last-read
                            // version, so getVersion must return at least one version when it
                            // returns non-null.
                            long lastRead = ((ExpiringToken) configBundle.versions.get(0)).expiry;
                            Log.e(logTag, "handleArchiveMarkMessage msgId " + deviceInfo.msgId);
                            Log.e(logTag, "handleArchiveMarkMessage version " + lastRead);
                            deviceInfo.setVersion(lastRead);
                        }
                    }
                }
            }

            for (int i=0; i<deviceInfoList.size();i++) {
                final DeviceInfo deviceInfo = deviceInfoList.get(i);
                long result;
                int chatType = deviceInfo.chatType;

                if (chatType == 2) {
                    // An entry whose version is still -1 after the first pass is skipped. The
                    // epoch timestamp string is passed as markRead's third argument for every
                    // entry.
                    if (deviceInfo.version == -1) {
                        continue;
                    } else {
                        result = archiveSync.markRead(deviceInfo.channelId, deviceInfo.msgId, "1970-01-01T00:00:00Z", deviceInfo.version);
                    }
                } else {
                    // For chat type 0 the peer is the user id and for 1 the group id. Any other
                    // type asks with an empty peer.
                    String chatWith = "";
                    if (chatType == 0) {
                        chatWith = deviceInfo.userId;
                    } else if (chatType == 1) {
                        chatWith = deviceInfo.groupId;
                    }
                    result = archiveSync.checkMessageFound(chatWith, deviceInfo.msgId);
                }
                // -1000 ends the second pass with break, not return, so entries already confirmed
                // are still handed to updateArchive below.
                if (result == -1000) {
                    Log.e(logTag, "handleArchiveMarkMessage result -1000");
                    break;
                }
                if (chatType == 2) {
                    // The success tests differ by type: a markRead result of 0 or more confirms a
                    // type-2 entry, but checkMessageFound must return exactly 1. For example, a
                    // result of 0 confirms a type-2 entry but not a type-0 one.
                    if (result >= 0) {
                        fullList.add(deviceInfo);
                        getBaseContext();
                        // Type 2 is reported with an empty user id and its channel id; types 0 and
                        // 1 are reported below with an empty channel id.
                        RzCacheService.sendMarkMessageAsRead(chatType, "", deviceInfo.groupId, deviceInfo.channelId, deviceInfo.msgId);
                    } else {
                        Log.e(logTag, "handleArchiveMarkMessage chatType "+chatType);
                        Log.e(logTag, "handleArchiveMarkMessage channelId "+ deviceInfo.channelId);
                        Log.e(logTag, "handleArchiveMarkMessage result "+result);
                    }

                } else {
                    if (result==1) {
                        fullList.add(deviceInfo);
                        getBaseContext();
                        RzCacheService.sendMarkMessageAsRead(chatType, deviceInfo.userId, deviceInfo.groupId, "", deviceInfo.msgId);
                    } else {
                        String chatWith = "";
                        if (chatType == 0) {
                            chatWith = deviceInfo.userId;
                        } else if (chatType == 1) {
                            chatWith = deviceInfo.groupId;
                        }
                        Log.e(logTag, "handleArchiveMarkMessage chatType "+chatType);
                        Log.e(logTag, "handleArchiveMarkMessage with "+ chatWith);
                        Log.e(logTag, "handleArchiveMarkMessage result "+result);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Needs both a live adapter and at least one confirmed entry. When the adapter is null,
        // the per-entry sendMarkMessageAsRead calls above are the only report.
        if (RzCacheService.chatListAdapter != null && fullList.size() > 0) {
            RzCacheService.chatListAdapter.updateArchive(fullList);
        }
    }

    /**
     * Queues startLogcatCapture on the worker thread. The pid it returns is only logged.
     */
    public static void startLogcat(Context context) {
        Intent intent = new Intent(context, RzWorkerService.class);
        intent.setAction("com.tallavik.logfile.action.START_LOGCAT");

        context.startService(intent);
        Log.e(logTag, "startActionLogCat");
    }

    /**
     * IntentService stops itself once its queue is empty, so this runs each time the worker runs
     * out of queued jobs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(logTag, "onDestroy");
    }

    /**
     * Runs on the single worker thread, handling one intent at a time in arrival order. Jobs never
     * overlap, but a slow network call delays every job queued behind it. A null intent, or an
     * action that matches no branch, does nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();

            if ("com.tallavik.comms.action.DOWNLOAD_AVATAR".equals(action)) {

                final String url = intent.getStringExtra("com.tallavik.comms.extra.URL");
                final String imageRoot = intent.getStringExtra("com.tallavik.comms.extra.IMAGEROOT");
                final String file2Save = intent.getStringExtra("com.tallavik.comms.extra.FILE2SAVE");
                final int nWhat = intent.getIntExtra("com.tallavik.comms.extra.WHAT", 0);
                // messenger is null when the caller passed none; then the bitmap is only decoded,
                // logged and optionally cached.
                Messenger messenger = (Messenger) intent.getExtras().getParcelable("com.tallavik.comms.extra.MESSENGER");
                boolean bNeedCache = intent.getBooleanExtra("com.tallavik.comms.extra.NEEDCACHE", false);
                HttpResponse response = null;

                Log.e(logTag, "handleActionDownloadAvatar " + url);

                try {
                    HttpGet request = new HttpGet(url);
                    HttpClient client = HttpUtils.createHttpClient();
                    response = client.execute(request);
                    // Wrapping the entity in BufferedHttpEntity holds the whole body in memory.
                    // That lets it be written to the file and then read again for decoding after
                    // the connection manager has been shut down on the next line.
                    BufferedHttpEntity entity = new BufferedHttpEntity(response.getEntity());
                    client.getConnectionManager().shutdown();
                    // FileOutputStream overwrites any existing file at this path.
                    FileOutputStream fos = new FileOutputStream(imageRoot+file2Save);
                    try {
                        entity.writeTo(fos);
                    } finally {
                        // Closing in finally releases the file handle even when writeTo throws;
                        // that exception still reaches the outer catch.
                        fos.close();
                    }
                    InputStream is = entity.getContent();
                    // decodeStream returns null for bytes it cannot decode. The next line then
                    // throws, the outer catch logs it, and no message is sent.
                    Bitmap b = BitmapFactory.decodeStream(is);

                    // Logs the bitmap's pixel memory as bytes per row times rows. For example, a
                    // 100×100 bitmap at 4 bytes per pixel has 400-byte rows, giving 40000.
                    Log.e(logTag, "avatar memory size "+(b.getRowBytes()*b.getHeight()));
                    if (bNeedCache) {
                        RzCacheService.cacheBitmap(file2Save, b);
                    }

                    if (messenger != null) {
                        // The what code comes from the intent (8888 from startDownloadAvatar), and
                        // the bitmap travels in obj. send throws RemoteException if the target
                        // handler no longer exists, and the catch below logs it.
                        Message message = Message.obtain(null, nWhat, 0, 0);
                        message.obj = b;
                        messenger.send(message);
                    }
                } catch (Exception e) {
                    Log.e(logTag, "handleActionDownloadAvatar failed", e);
                }

            } else if ("com.tallavik.comms.action.GCM_REGISTRATION".equals(action)) {
                String razerId = intent.getStringExtra("com.tallavik.comms.extra.RAZERID");
                String token = intent.getStringExtra("com.tallavik.comms.extra.TOKEN");
                int appVer = intent.getIntExtra("com.tallavik.comms.extra.APPVER", 0);
                boolean bRegisterWithGcm2Comms = intent.getBooleanExtra("com.tallavik.comms.extra.REGISTER2COMMS", false);
                // gcm.register blocks on network I/O, which this worker thread allows.
                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                try {
                    String registrationId = gcm.register(senderId);
                    Log.e(logTag, "Device registered, registration id="+registrationId);
                    Log.d("GCMDemo", "GCM Registration");
                    Log.d("GCMDemo", "RegistrationId:"+registrationId);
                    Log.d("GCMDemo", "RazerId:"+razerId);
                    Log.d("GCMDemo", "Token:<hidden>");
                    Log.d("GCMDemo", "appVer:"+appVer);

                    if (bRegisterWithGcm2Comms) {
                        // Passes on postXml's status code, which is 0 if the post threw. When
                        // REGISTER2COMMS is false, 200 is reported without any server call.
                        int responseCode = postXml(registerDeviceUrl, buildSetDeviceIdXml(registrationId, razerId, token, true));
                        RzCacheService.onGcmRegistrationResult(responseCode, registrationId, appVer, bRegisterWithGcm2Comms);
                    } else {
                        RzCacheService.onGcmRegistrationResult(200, registrationId, appVer, bRegisterWithGcm2Comms);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if ("com.tallavik.comms.action.GCM_UNREGISTRATION".equals(action)) {
                String registrationId = intent.getStringExtra("com.tallavik.comms.extra.REGISTRATIONID");
                String razerId = intent.getStringExtra("com.tallavik.comms.extra.RAZERID");
                String token = intent.getStringExtra("com.tallavik.comms.extra.TOKEN");
                boolean bUnRegister = intent.getBooleanExtra("com.tallavik.comms.extra.UNREGISTER2COMMS", false);

                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                try {
                    // The device is unregistered from the push service before the server is told.
                    // The XML identifies it by the registrationId extra.
                    gcm.unregister();
                    Log.e(logTag, "Device UnRegistered, registration id="+registrationId);
                    Log.d("GCMDemo", "GCM UnRegistration");
                    Log.d("GCMDemo", "RegistrationId:"+registrationId);
                    Log.d("GCMDemo", "RazerId:"+razerId);
                    Log.d("GCMDemo", "Token:<hidden>");

                    if (bUnRegister) {
                        int responseCode = postXml(registerDeviceUrl, buildSetDeviceIdXml(registrationId, razerId, token, false));
                        RzCacheService.onGcmUnregistrationResult(responseCode);
                    } else {
                        RzCacheService.onGcmUnregistrationResult(200);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure, 0 is reported: the same value postXml returns when its request
                    // throws.
                    RzCacheService.onGcmUnregistrationResult(0);
                }
            } else if ("com.tallavik.comms.action.REFRESH_TOKEN".equals(action)) {
                int tokenFor = intent.getIntExtra("com.tallavik.comms.extra.TOKENFOR", 0);
                AuthManager.getInstance().loadLogo();
                // Any AuthResult other than SUCCESS counts as failure and is reported with empty
                // id and token plus its ordinal. The receiver must map ordinals back to AuthResult
                // in declaration order.
                AuthResult authResult = AuthManager.refreshToken();
                if (authResult == AuthResult.SUCCESS) {
                    UserCredentials uc = AuthManager.getSession();
                    Log.e(logTag, "handleRefreshToken user id="+uc.accountName);
                    Log.e(logTag, "handleRefreshToken razer id="+uc.razerId);
                    Log.e(logTag, "handleRefreshToken Token =<hidden>");

                    // On success, the id and token are read from the session AuthManager holds
                    // after the refresh.
                    RzCacheService.onRefreshTokenResult(true, uc.razerId, uc.authToken, authResult.ordinal());
                } else {
                    Log.e(logTag, "handleRefreshToken failed reason = "+authResult.ordinal());
                    RzCacheService.onRefreshTokenResult(false, "", "", authResult.ordinal());
                }
            } else if ("com.tallavik.comms.action.ARCHIVE_PERMANENTGROUPMODIFIED".equals(action)) {
                if (ArchiveClient.getInstance() == null) {
                    Log.e(logTag, "handleArchivePermanentGroupModified ArchiveSync instance == null");
                } else {
                    // A null result is dropped, so no presence change is sent.
                    GroupRecord groupRecord = ArchiveClient.getInstance().getAllModified();
                    if (groupRecord != null) {
                        RzCacheService.onPresenceChanged(groupRecord);
                    }
                }
            } else if ("com.tallavik.comms.action.ARCHIVE_GETCOLLECTIONS".equals(action)) {
                if (ArchiveClient.getInstance() == null) {
                    Log.e(logTag, "handleArchiveGetCollections ArchiveSync instance == null");
                    Log.e(logTag, "handleArchiveGetCollections ArchiveSync simulate task done");
                    RzFlowContainer.OnArchiveSynTaskDone();
                } else {
                    // A null collection list is still passed to onArchiveCollectionsResult; error
                    // -1000 only adds a log line. Unlike the null-client branch above, this one
                    // does not call OnArchiveSynTaskDone itself.
                    int[] errorCode = new int[1];
                    EventRecordList eventRecordList = ArchiveClient.getInstance().getCollections(errorCode);
                    if (eventRecordList == null) {
                        if (errorCode[0] == -1000) {
                            Log.e(logTag, "handleArchiveGetCollections ArchiveSync invalid token");
                        }
                    }
                    RzCacheService.onArchiveCollectionsResult(getBaseContext(), eventRecordList);
                }
            } else if ("com.tallavik.comms.action.ARCHIVE_RETRIEVE_MESSAGES".equals(action)) {
                // getByteArrayExtra returns null when the extra is missing, and
                // handleArchiveRetrieveMessages needs a non-null array.
                handleArchiveRetrieveMessages(intent.getByteArrayExtra("com.tallavik.comms.extra.ARCHIVERETRIEVEMESSAGE"));
            } else if ("com.tallavik.comms.action.ARCHIVE_INVALIDATE_CHATTING".equals(action)) {
                int type = intent.getIntExtra("com.tallavik.comms.extra.ARCHIVE.CHATTYPE", -1);
                String userId = intent.getStringExtra("com.tallavik.comms.extra.ARCHIVE.USERID");
                String groupId = intent.getStringExtra("com.tallavik.comms.extra.ARCHIVE.GROUPID");
                String channelId = intent.getStringExtra("com.tallavik.comms.extra.ARCHIVE.CHANNELID");

                // When the history cache is not loaded, the invalidation is dropped without
                // logging.
                if (RzCacheService.chatHistoryCache != null) {
                    Log.e(logTag, "handleArchiveInvalidateChatting type "+type);
                    Log.e(logTag, "handleArchiveInvalidateChatting userId "+userId);
                    Log.e(logTag, "handleArchiveInvalidateChatting groupId "+groupId);
                    Log.e(logTag, "handleArchiveInvalidateChatting channelId "+channelId);
                    RzCacheService.chatHistoryCache.onArchiveInvalidated(type, userId, groupId, channelId);
                }
            } else if ("com.tallavik.comms.action.ARCHIVE_MARKMESSAGE".equals(action)) {
                handleArchiveMarkMessage(intent.getByteArrayExtra("com.tallavik.comms.extra.ARCHIVEMARKMESSAGE"));
            } else if ("com.tallavik.logfile.action.START_LOGCAT".equals(action)) {
                startLogcatCapture();
            } else if ("com.tallavik.comms.action.CLEARHISTORY_ONE2ONE_ADHOC".equals(action)) {
                int chatType = intent.getIntExtra("com.tallavik.comms.extra.CLEARHISTORY_CHATTYPE", -1);
                String userId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_USERID");
                String groupId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_GROUPID");
                String channelId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_CHANNELID");
                long msgTime = intent.getLongExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGTIME", 0);
                String msgId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGID");

                Log.e(logTag, "handleClearHistoryOne2OneAdhoc + chatType " + chatType + " userId " + userId + " groupId " + groupId);

                // The request carries accessToken as its ID and refreshToken as its Token. No
                // request is made unless the account and both values are non-null.
                String userUuid = null;
                String token = null;
                if (RzCacheService.cacheManager != null) {
                    if (RzCacheService.cacheManager.settings.account != null) {
                        userUuid = RzCacheService.cacheManager.settings.account.accessToken;
                        token = RzCacheService.cacheManager.settings.account.refreshToken;
                    }
                }
                if (userUuid != null && token != null) {
                    // Chat type 1 removes by group id and any other type by user id. Each value
                    // goes through escapeXml, so quotes, ampersands and angle brackets cannot end
                    // the attribute or element early.
                    String xml = "<history>\n" +
                            String.format("  <remove xmlns='urn:xmpp:archive' with='%s'/>\n", escapeXml(chatType==1?groupId:userId)) +
                            "  <User>\n" +
                            String.format("    <ID>%s</ID>\n", escapeXml(userUuid)) +
                            String.format("    <Token>%s</Token>\n", escapeXml(token)) +
                            "  </User>\n" +
                            "</history>";

                    // The logged copy replaces the escaped token with <hidden>. Replacing an empty
                    // target would insert the marker between every character, so an empty token
                    // logs the XML unchanged.
                    Log.e(logTag, token.isEmpty() ? xml : xml.replace(escapeXml(token), "<hidden>"));

                    try {
                        HttpClient httpClient = HttpUtils.createHttpClient();
                        HttpPost httppost = new HttpPost(RzCacheService.chatHistoryUrl + "deletecollection.php");
                        StringEntity se = new StringEntity(xml, HTTP.UTF_8);
                        httppost.setEntity(se);

                        // The elapsed milliseconds cover only execute; the body is read
                        // afterwards.
                        Date then = new Date();
                        HttpResponse response = httpClient.execute(httppost);
                        long elapsed = new Date().getTime() - then.getTime();

                        int responseCode = response.getStatusLine().getStatusCode();
                        // The body is read in full before shutdown, because shutting down the
                        // connection manager closes the connection the body streams from.
                        String devideId = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                        httpClient.getConnectionManager().shutdown();

                        Log.e(logTag, "status code " + responseCode + " time taken " + elapsed + "\n" + devideId);
                        // Local history is removed only on HTTP 200; any other status leaves it in
                        // place.
                        if (responseCode == 200) {
                            RzCacheService.chatListAdapter.removeHistory(chatType, userId, groupId, channelId);
                        }
                    } catch (KeyManagementException e) {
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
                }
            } else if ("com.tallavik.comms.action.CLEARHISTORY_PERMANENT_GROUP".equals(action)) {
                String userUuid = null;
                String token = null;

                int chatType = intent.getIntExtra("com.tallavik.comms.extra.CLEARHISTORY_CHATTYPE", -1);
                String userId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_USERID");
                String groupId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_GROUPID");
                String channelId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_CHANNELID");
                long msgTime = intent.getLongExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGTIME", 0);
                String msgId = intent.getStringExtra("com.tallavik.comms.extra.CLEARHISTORY_MSGID");

                Log.e(logTag, "handleClearHistoryPermanentGroup + channelId " + channelId);

                if (RzCacheService.cacheManager != null) {
                    if (RzCacheService.cacheManager.settings.account != null) {
                        userUuid = RzCacheService.cacheManager.settings.account.accessToken;
                        token = RzCacheService.cacheManager.settings.account.refreshToken;
                    }
                }
                if (userUuid != null && token != null) {
                    // Builds an iq element addressed by channelId, with uuid and token as separate
                    // namespaced children, and posts it to a different path from the one-to-one
                    // request.
                    String xml = "<iq type='set' id='remove1'>\n" +
                            String.format("  <remove xmlns='urn:xmpp:archive' with='%s'/>\n", escapeXml(channelId)) +
                            String.format("  <uuid xmlns='razer:user'>%s</uuid>\n", escapeXml(userUuid)) +
                            String.format("  <token xmlns='razer:user'>%s</token>\n", escapeXml(token)) +
                            "</iq>";

                    Log.e(logTag, token.isEmpty() ? xml : xml.replace(escapeXml(token), "<hidden>"));

                    try {
                        HttpClient httpClient = HttpUtils.createHttpClient();
                        // Joins chatHistoryUrl and the path directly, so chatHistoryUrl must end
                        // with a separator.
                        HttpPost httppost = new HttpPost(RzCacheService.chatHistoryUrl + "room/remove.php");
                        StringEntity se = new StringEntity(xml, HTTP.UTF_8);
                        httppost.setEntity(se);

                        Date then = new Date();
                        HttpResponse response = httpClient.execute(httppost);
                        long elapsed = new Date().getTime() - then.getTime();

                        int responseCode = response.getStatusLine().getStatusCode();
                        String devideId = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                        httpClient.getConnectionManager().shutdown();

                        Log.e(logTag, "status code " + responseCode + " time taken " + elapsed + "\n" + devideId);
                        if (responseCode == 200) {
                            RzCacheService.chatListAdapter.removeHistory(chatType, userId, groupId, channelId);
                        }
                    } catch (KeyManagementException e) {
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
                }
            }
        }
    }

    /**
     * The ampersand is replaced first, so the & in entities added by later steps is not escaped
     * twice; for example, a<b&c becomes a&lt;b&amp;c. String.valueOf turns null into the text
     * "null" instead of throwing.
     */
    private static String escapeXml(String value) {
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Builds the set-device-id iq with the DOM API, so the serializer escapes the text content.
     * The iq root holds a query element with type android and a device-id element carrying the
     * enable flag, followed by uuid and token elements as direct children of the root. The
     * transformer writes indented UTF-8 with an XML declaration. Parser or transformer failures
     * are logged and rethrown as RuntimeException, which the registration branches do not catch.
     */
    static private String buildSetDeviceIdXml(String deviceId, String uuid, String token, boolean enable) {
        String strXML = null;
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElement("iq");
            root.setAttribute("type", "set");
            root.setAttribute("to", "chat.example");
            root.setAttribute("id", "set-device-id");
            document.appendChild(root);

            Element eQ = document.createElementNS("razer:device:id", "query");
            root.appendChild(eQ);

            Element eType = document.createElement("type");
            eType.setTextContent("android");
            eQ.appendChild(eType);

            Element eDe = document.createElement("device-id");
            if (enable) {
                eDe.setAttribute("enable", "true");
            } else {
                eDe.setAttribute("enable", "false");
            }
            eDe.setTextContent(deviceId);
            eQ.appendChild(eDe);

            Element eID = document.createElementNS("razer:user", "uuid");
            eID.setTextContent(uuid);
            root.appendChild(eID);

            Element eToken = document.createElementNS("razer:user", "token");
            eToken.setTextContent(token);
            root.appendChild(eToken);

            DOMSource domSource = new DOMSource(document);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);
            transformer.transform(domSource, sr);

            strXML = sw.toString();
        } catch (ParserConfigurationException e) {
            Log.e(logTag, "Exception: " + e);
            throw new RuntimeException("Unable to create XML request");
        } catch (TransformerConfigurationException e) {
            Log.e(logTag, "Exception: " + e);
            throw new RuntimeException("Unable to create XML request");
        } catch (TransformerException e) {
            Log.e(logTag, "Exception: " + e);
            throw new RuntimeException("Unable to create XML request");
        }
        return strXML;
    }


    /**
     * Starts a logcat child process that writes all tags in threadtime format to the file, and
     * returns its pid or -1. The pid is read by reflection from a private field, and only when the
     * Process class has the name checked below. On any other runtime, or if reflection fails, -1
     * is returned even though logcat may be running. The child is not waited on, so it keeps
     * running after this returns.
     */
    static private int startLogcatCapture() {
        int pid = -1;
        Log.e(logTag, "handleStartLogCat");
        // logcat output file on external storage
        String path = "/sdcard/comms.log";

        String[] command = { "logcat", "-v", "threadtime", "-f", new File(path).getAbsolutePath() ,  "*" };

        Process process;
        try {
            process = Runtime.getRuntime().exec(command);
            if (process.getClass().getName().equals("java.lang.ProcessManager$ProcessImpl")) {
                try {
                    Field field = process.getClass().getDeclaredField("pid");
                    field.setAccessible(true);
                    pid = field.getInt(process);
                } catch (Throwable ignored) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "logcat PID = " + pid);
        return pid;
    }


    /**
     * Posts the XML and returns the HTTP status code, or 0 if anything throws, including client
     * creation. This StringEntity is built without a charset, unlike the history requests, so it
     * uses the library default encoding.
     */
    static private int postXml(String urlString, String strXML) {
        int responseCode = 0;

        try {
            HttpClient httpclient = HttpUtils.createHttpClient();
            HttpPost httppost = new HttpPost(urlString);
            StringEntity se = new StringEntity(strXML);
            httppost.setEntity(se);

            HttpResponse response = httpclient.execute(httppost);
            HttpEntity resEntity = response.getEntity();
            responseCode = response.getStatusLine().getStatusCode();
            // The response body is not read before shutdown; only the status code taken above is
            // used.
            httpclient.getConnectionManager().shutdown();

            Log.e(logTag, "response code" + responseCode);

        } catch (Exception e) {
            Log.e(logTag, "Exception: " + e);
        }
        return responseCode;
    }


}
