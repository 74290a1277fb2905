package com.tallavik.comms.ui.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.controls.ControlsActivity;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.ItemDetail;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.rzcomms.CommsCallback$OnMessageReceived;
import com.tallavik.rzcomms.RzCommsService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The chat screen over the engine and archive stand-ins: the host does what Android would (start
 * the services the app asks for, hand out the comms service's binder); the rest is the app's code.
 */
@RunWith(CommsTestRunner.class)
public class ChattingUITest {

    private static final String ME = "RZR_5001";

    private Application app;
    private CommsEngine engine;
    private ServiceController<RzCacheService> cacheService;

    @Before
    public void signedInUser() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandIns.start();
        engine = CommsEngine.reset();
        engine.addAccount(ME, "Mia");
        StandIns.archive.addUser(ME, "token");
        app = RuntimeEnvironment.getApplication();
        // The flow container is a process-wide singleton: the app start is replayed for this test.
        Field instance = RzFlowContainer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.onCreate();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                Robolectric.buildService(RzCommsService.class).create().get().onBind(new Intent(app, RzCommsService.class)));
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(ME).setAccessToken(ME).setRefreshToken("token"));
    }

    @Test
    public void oneToOneChatOpenedFromIntentShowsItsHistory() {
        Peer lena = engine.addAccount("RZR_5002", "Lena");
        StandIns.archive.archiveChat(lena.userId, "Lena", ME, "h1", "are you there?", System.currentTimeMillis() - 60000);
        StandIns.archive.archiveChat(ME, "Mia", lena.userId, "h2", "yes", System.currentTimeMillis() - 30000);
        appOpened();
        until("history synced", () -> history(0, lena.userId, "").size() == 2);

        ListView list = openChat(oneToOne(lena.userId, "Lena"));
        until("history shown", () -> list.getCount() == 2);

        assertEquals("are you there?", rowText(list, 0, R.id.chatting_message_text_content));
        assertEquals("Lena", rowText(list, 0, R.id.chatting_message_name_in_group_tv));
        assertEquals("yes", rowText(list, 1, R.id.chatting_message_text_content));
    }

    /** The user signed in earlier opens the app: its first screen starts the service, and the login step (LoginActivity) starts the archive sync. */
    private void appOpened() {
        Robolectric.buildActivity(ControlsActivity.class).setup();
        RzFlowContainer.UILogin();
    }

    private Intent oneToOne(String userId, String nickname) {
        return new Intent(app, ChattingUI.class).putExtra("CHATMODE", 0).putExtra("USERID", userId)
                .putExtra("NICKNAME", nickname).putExtra("AVATAR", "");
    }

    private ListView openChat(Intent intent) {
        ChattingUI ui = Robolectric.buildActivity(ChattingUI.class, intent).setup().get();
        return (ListView) ui.findViewById(R.id.chatting_message_lv);
    }

    private static List<ItemDetail> history(int type, String userId, String groupId) {
        List<ItemDetail> messages = new ArrayList<>();
        RzCacheService.archiveAdapter.loadMessages(type, userId, groupId, "", messages);
        return messages;
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, its clock and the services the app starts until the condition holds. */
    private void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                String name = started.getComponent().getClassName();
                if (name.equals(RzCacheService.class.getName())) {
                    if (cacheService == null) cacheService = Robolectric.buildService(RzCacheService.class, started).create();
                    cacheService.withIntent(started).startCommand(0, 1);
                } else if (name.equals(RzWorkerService.class.getName())) {
                    Robolectric.buildService(RzWorkerService.class, started).create().startCommand(0, 1);
                }
            }
            // the app's timers run ten times faster than the wall clock
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
