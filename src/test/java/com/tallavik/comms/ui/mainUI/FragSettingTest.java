package com.tallavik.comms.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.ui.settings.AboutActivity;
import com.tallavik.comms.ui.settings.FeedbackActivity;
import com.tallavik.comms.ui.settings.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(CommsTestRunner.class)
public class FragSettingTest {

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
}
