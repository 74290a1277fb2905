package com.tallavik.rzremoteapp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.net.HttpUtils;

import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

/**
 * The PC-pairing service. FragSetting binds it (RemoteAppBinder); MessageSender, RzPhoneReceiver
 * and the pairing notification start it with a "req" extra (with reqid, razerid and, for calls and
 * SMS, ct-phone and msg). Its state is in the "rzremoteapp" preferences; the "enable" flag is the
 * remote app setting, mirrored to the cloud setting Comms/comms-mobile.xml. Requests for the
 * desktop client ("type=8|req=..|src=1|razerid=..|reqid=.." pairs) are posted to remoteAppUrl.
 */
public class RzRemoteApp extends Service {
    /** Where the requests for the desktop client are posted. */
    public static String remoteAppUrl = "https://remoteapp.example/webui/remote-app/set.php";

    Context context;
    SharedPreferences prefs;
    String userId;
    String razerId;
    String token;
    AuthManager accountHelper;
    private LoginReceiver loginReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        prefs = getSharedPreferences("rzremoteapp", 0);
        userId = prefs.getString("userid", "");
        razerId = prefs.getString("razerid", "");
        token = prefs.getString("token", "");
        accountHelper = AuthManager.getInstance();
        // RemoteAppBinder.initialize sends the signed-in user's details as "remoteapp-login"
        loginReceiver = new LoginReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("remoteapp-login"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RemoteAppBinder(this, (byte) 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;
        int req = intent.getIntExtra("req", 0);
        String phone = intent.getStringExtra("ct-phone");
        String msg = intent.getStringExtra("msg");
        Log.d("rzremoteapp", "onStartCommand() : req = " + req);
        switch (req) {
            case 2: // the pairing notification was tapped: disconnect
                new RemoteAppBinder(this, (byte) 0).disableRemoteApp();
                break;
            case 4: // MessageSender accepts the desktop client's enable request
                if (!getRemoteAppSetting2(this)) {
                    setRemoteEnabled(true);
                    updateRemoteAppState(true);
                }
                sendRemoteAppRequest(4, razerId, intent.getStringExtra("reqid"));
                break;
            case 7: // the desktop client sends an SMS
                if (getRemoteAppSetting2(this)) SmsManager.getDefault().sendTextMessage(phone, null, msg, null, null);
                break;
            case 8: // RzPhoneReceiver: the phone rings
                if (getRemoteAppSetting2(this)) {
                    String name = Utilities.GetContactNameFromNumber(this, phone);
                    sendRemoteAppRequest(8, razerId, UUID.randomUUID().toString(),
                            "|ct-phone=" + phone + (name == null ? "" : "|ct-name=" + name));
                }
                break;
            case 11: // the desktop client rejects the call with an SMS
                if (getRemoteAppSetting2(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ((TelecomManager) getSystemService(TELECOM_SERVICE)).endCall();
                    if (!msg.isEmpty()) SmsManager.getDefault().sendTextMessage(phone, null, msg, null, null);
                }
                break;
            case 12: // RzPhoneReceiver: the call went idle or off hook
                if (getRemoteAppSetting2(this)) {
                    int callState = TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra("callstate")) ? 1 : 2;
                    sendRemoteAppRequest(12, razerId, UUID.randomUUID().toString(), "|ct-phone=" + phone + "|callstate=" + callState);
                }
                break;
            case 13: // the desktop client ignores the call: silence the ringer until RzPhoneReceiver restores it
                if (getRemoteAppSetting2(this)) {
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    prefs.edit().putInt("ringermode", audioManager.getRingerMode()).commit();
                    audioManager.setStreamMute(AudioManager.STREAM_RING, true);
                }
                break;
        }
        return START_NOT_STICKY;
    }

    /** The paired state; GetSettingsTask and the binder change it, and the settings tab's switch follows it. */
    void updateRemoteAppState(boolean on) {
        prefs.edit().putBoolean("state", on).commit();
        sendBroadcast(new Intent("com.tallavik.rzremoteapp.enable").putExtra("enable", on ? "1" : "0"));
    }

    /** Saves the remote app setting here and in the cloud. */
    void setRemoteEnabled(boolean enable) {
        saveRemoteAppSetting(context, enable);
        new SetSettingsTask(this, enable).execute();
    }

    void sendRemoteAppRequest(int req, String razerId, String reqid) {
        sendRemoteAppRequest(req, razerId, reqid, "");
    }

    private void sendRemoteAppRequest(int req, String razerId, String reqid, String extra) {
        String data = "type=8|req=" + req + "|src=1|razerid=" + razerId + "|reqid=" + reqid + extra;
        String body = "<iq type=\"set\" id=\"remote-app\"><uuid>" + razerId + "</uuid><token>" + token
                + "</token><data>" + TextUtils.htmlEncode(data) + "</data></iq>";
        new SendToServerTask(this, (byte) 0).execute(new String[] {remoteAppUrl, body});
    }

    /** Signed in (LoginReceiver): reads the cloud setting. */
    void startLogin() {
        new GetSettingsTask(this).execute();
    }

    static void saveRemoteAppSetting(Context context, boolean enable) {
        context.getSharedPreferences("rzremoteapp", 0).edit().putBoolean("enable", enable).commit();
    }

    static boolean getRemoteAppSetting2(Context context) {
        return context.getSharedPreferences("rzremoteapp", 0).getBoolean("enable", false);
    }

    /** Posts body to url; the HTTP status, or -1 when the post fails. */
    static Integer postToUrl(String url, String body) {
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new StringEntity(body, "UTF-8"));
            HttpClient client = HttpUtils.createHttpClient();
            try {
                HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();
                if (entity != null) entity.consumeContent();
                return response.getStatusLine().getStatusCode();
            } finally {
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            Log.d("rzremoteapp", "postToUrl() : " + e);
            return -1;
        }
    }
}
