package com.tallavik.comms.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.CommsCallback$OnAddBuddy;
import com.tallavik.rzcomms.RzCommsService;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The four list tabs and the screens they open, through the running app: the comms service over
 * the engine stand-in, RzCacheService and MainTabUI signed in as ME, with MIRA as the peer.
 */
@RunWith(CommsTestRunner.class)
public class TabsTest {

    private static final String ME = "RZR_5001";
    private static final String MIRA = "RZR_5002";

    private Application app;
    private Peer me;
    private Peer mira;
    private ServiceController<RzCommsService> comms;
    private ServiceController<RzCacheService> cache;
    private ActivityController<MainTabUI> main;

    @Before
    public void accounts() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandIns.start();
        CommsEngine engine = CommsEngine.reset();
        me = engine.addAccount(ME, "Tove");
        mira = engine.addAccount(MIRA, "Mira");
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs in as ME the way the login leaves the app: a stored account, the service, the tabs. */
    private void signIn() {
        // a new user: the stores are emptied as LoginActivity.onLoginSuccess does
        RzCacheService.cacheManager.reset();
        RzCacheService.archiveAdapter.clear();
        RzCacheService.membersAdapter.reset();
        RzCacheService.voiceManager.clearAll();
        RzCacheService.friendsAdapter.clearAll();
        RzCacheService.presenceAdapter.clearAll();
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(ME).setAccessToken(ME)
                .setRefreshToken("token").setExpiresAt(System.currentTimeMillis()));
        comms = Robolectric.buildService(RzCommsService.class).create();
        IBinder binder = comms.get().onBind(new Intent(app, RzCommsService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class), binder);
        cache = Robolectric.buildService(RzCacheService.class, new Intent(app, RzCacheService.class)).create().startCommand(0, 1);
        main = Robolectric.buildActivity(MainTabUI.class).setup();
        waitFor("the profile after sign-in", () -> "Tove".equals(RzCacheService.cacheManager.getFirstName()));
    }

    @After
    public void signOut() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (cache != null) {
            try {
                cache.destroy();
            } catch (SecurityException exitRefused) {
                // RzCacheService.onDestroy ends with System.exit(0), which the host refuses
            }
        }
        if (comms != null) {
            comms.destroy();
        }
    }

    @Test
    public void userFoundAndAddedShowsOnlineOnceAccepted() {
        signIn();
        main.get().findViewById(R.id.add_friend_layout).performClick();
        Find_Friends find = start(Find_Friends.class);
        ((SearchView) find.findViewById(R.id.find_friends_search_view)).setQuery("mir", false);
        View found = waitForRow((ListView) find.findViewById(R.id.find_friends_lv), R.id.find_friends_nickname_tv, "Mira");
        found.findViewById(R.id.find_friends_add_friend_iv).performClick();

        waitFor("Find_Friends going back up", find::isFinishing);
        waitFor("the request at Mira", () -> !mira.events(CommsCallback$OnAddBuddy.class).isEmpty());
        assertEquals(ME, mira.events(CommsCallback$OnAddBuddy.class).get(0).getSenderId());
        mira.acceptBuddy(ME);
        ListView friends = (ListView) main.get().findViewById(R.id.friends_lv);
        int online = app.getResources().getColor(R.color.ONLINESTATUS_ONLINE);
        waitFor("Mira shown online", () -> {
            View row = row(friends, R.id.friend_nickname_tv, "Mira");
            return row != null && colorOf(row.findViewById(R.id.friend_online_state_iv)) == online;
        });
    }

    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The activity the app started last, created and shown. */
    private <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row whose text view shows this text, once the list has laid it out. */
    private static View waitForRow(ListView list, int textId, String text) {
        View[] found = new View[1];
        waitFor("a row \"" + text + "\"", () -> (found[0] = row(list, textId, text)) != null);
        return found[0];
    }

    private static View row(ListView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(textId);
            if (tv != null && tv.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the main looper (and its frames) until the condition holds; the service threads run meanwhile. */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
