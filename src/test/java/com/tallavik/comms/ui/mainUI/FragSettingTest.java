package com.tallavik.comms.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.settings.AboutActivity;
import com.tallavik.comms.ui.settings.FeedbackActivity;
import com.tallavik.comms.ui.settings.ProfileActivity;
import com.tallavik.rzcomms.CommsCallback$OnUserPresence;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.engine.CommsEngine;
import standin.engine.Peer;

@RunWith(CommsTestRunner.class)
public class FragSettingTest {

    private SignedInApp app;

    @After
    public void quit() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void eachRowOpensItsScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragSetting()).commit();
        host.getSupportFragmentManager().executePendingTransactions();

        int[] rows = {R.id.settings_profile, R.id.settings_about, R.id.about_submit_feedback};
        Class<?>[] screens = {ProfileActivity.class, AboutActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void quitDestroysTheCacheServiceAndLeavesTheUserOfflineForAFriend() {
        CommsEngine.reset();
        StandIns.start();
        Peer lena = CommsEngine.get().peer("lena");
        lena.addBuddy("heidi");
        CommsEngine.get().peer("heidi").acceptBuddy("lena");
        app = SignedInApp.signIn("heidi", "heidi-pass");
        MainTabUI main = app.main().get();
        ((ViewPager) app.view(main, "main_tab_pager")).setCurrentItem(4, false);
        app.waitFor("the settings tab", () -> app.view(main, "settings_quit").isShown());
        int before = lena.events(CommsCallback$OnUserPresence.class).size();
        app.click(main, "settings_quit");

        app.waitFor("the cache service destroyed", () -> RzCacheService.apiHandler == null);
        assertNull(app.top());
        app.waitFor("Heidi offline for Lena", () -> {
            List<CommsCallback$OnUserPresence> seen = lena.events(CommsCallback$OnUserPresence.class);
            return seen.size() > before && seen.get(seen.size() - 1).getPresence().getShow() == 0;
        });
    }
}
