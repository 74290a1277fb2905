package com.tallavik.rzremoteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Switch;

import com.tallavik.a.request.GetSettingRequest;
import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.net.AuthManager;
import com.tallavik.net.HttpUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSmsManager;

import standin.account.AccountServer;
import standin.engine.CommsEngine;

/**
 * PC pairing: the settings tab binds RzRemoteApp on a phone; with no cloud setting yet
 * pairing is on and the switch follows it; the switch sends the disable and enable requests and
 * stores the cloud setting, a call that rings while paired is sent on to the desktop client, and
 * the desktop client's disconnect push turns pairing off.
 */
@RunWith(CommsTestRunner.class)
public class RzRemoteAppTest {
    private SignedInApp host;
    private AccountServer.Account user;
    private Switch pairing;
    /** The requests the desktop client's server had recorded before this test. */
    private int earlier;

    @Before
    public void setUp() {
        CommsEngine.reset();
        StandIns.start();
        earlier = StandIns.remoteApp.requests().size();
        // a user of her own, with no cloud setting yet
        for (int n = 1; user == null; n++) {
            user = StandIns.accounts.addAccount("pia" + n, "pia-pass");
        }
        user.set("Nickname", "Pia", "public");
        host = SignedInApp.signIn(user.login, "pia-pass");
        host.main().newIntent(new Intent(host.app, MainTabUI.class).putExtra("TAB", 4));
        pairing = (Switch) host.view(host.top(), "settings_pc_pairing_onoff");
        // bound, the binder hands the signed-in user to the service (RemoteAppBinder.initialize ->
        // LoginReceiver), which reads the cloud setting (GetSettingsTask): none, so pairing is on
        host.waitFor("the switch on", pairing::isChecked);
        CountDownLatch settingRead = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(settingRead::countDown);
        host.waitFor("the cloud setting read", () -> settingRead.getCount() == 0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void switchFollowsPairingOnWithoutAnEnableRequest() {
        assertTrue(host.view(host.top(), "settings_pc_pairing_layout").isShown());
        assertNull(request("req=1|"));
    }

    @Test
    public void switchSendsItsRequestsAndStoresCloudSetting() throws Exception {
        pairing.performClick();
        host.waitFor("the disable request", () -> request("req=2|") != null);
        pairing.performClick();
        host.waitFor("the enable request", () -> request("req=1|") != null);
        GetSettingRequest setting = new GetSettingRequest(AuthManager.getSession(), "Comms", "comms-mobile.xml");
        setting.execute();
        assertEquals("<RemoteApp>1</RemoteApp>", new String(Base64.decode(HttpUtils.downloadBytes(setting.getResponse().data), 0)));
    }

    @Test
    public void incomingCallWhilePairedSendsItsRequest() {
        host.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+4791234567"));
        host.waitFor("the call's request", () -> request("req=8|") != null);
        String call = request("req=8|");
        assertEquals("type=8|req=8|src=1|razerid=" + user.id + "|", call.substring(0, call.indexOf("reqid=")));
        assertEquals("|ct-phone=+4791234567", call.substring(call.lastIndexOf('|')));
    }

    @Test
    public void desktopDisconnectPushTurnsPairingOff() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "600").putExtra("receiverId", user.login)
                .putExtra("data", "razerid=" + user.id + "|req=2|reqid=pc-7|src=2");
        host.app.sendOrderedBroadcast(push, null);
        host.waitFor("the switch off", () -> !pairing.isChecked());
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the "disconnected" notification (id 9)
        assertNotNull(shadowOf(notifications).getNotification(9));
        // the switch's own listener disables pairing and tells the desktop client
        host.waitFor("the disable request", () -> request("req=2|") != null);
    }

    @Test
    public void desktopSmsWithAnEqualsSignIsSent() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "600").putExtra("receiverId", user.login)
                .putExtra("data", "razerid=" + user.id + "|req=7|reqid=pc-8|src=2|ct-phone=+4791234567|msg=1+1=2");
        host.app.sendOrderedBroadcast(push, null);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        host.waitFor("the SMS", () -> sms.getLastSentTextMessageParams() != null);
        assertEquals("+4791234567", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("1+1=2", sms.getLastSentTextMessageParams().getText());
    }

    @Test
    public void desktopEnableRequestThroughTheChatServerWithPushOffIsAnswered() {
        ((Switch) host.view(host.top(), "settings_gcm_onoff")).setChecked(false);
        // the desktop client, signed in as the same user, sends the phone its request over the chat server
        CommsEngine.get().peer(user.login).sendMyMessage("razerid=" + user.id + "|req=1|reqid=pc-9|src=2");
        host.waitFor("the answer", () -> request("req=4|") != null);
        assertEquals("type=8|req=4|src=1|razerid=" + user.id + "|reqid=pc-9", request("req=4|"));
    }

    /** The data of the first request of this test that holds part, or null. */
    private String request(String part) {
        List<String> requests = StandIns.remoteApp.requests();
        for (String data : requests.subList(earlier, requests.size())) {
            if (data.contains(part)) return data;
        }
        return null;
    }
}
