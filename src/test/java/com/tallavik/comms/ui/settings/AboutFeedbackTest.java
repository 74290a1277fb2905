package com.tallavik.comms.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.net.AuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(CommsTestRunner.class)
public class AboutFeedbackTest {

    @Test
    public void aboutShowsVersions() {
        AuthManager.authenticatorVersion = "2.4";
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("Comms version: 1.0", ((TextView) activity.findViewById(R.id.about_comms_version)).getText().toString());
        assertEquals("Authenticator version: 2.4", ((TextView) activity.findViewById(R.id.about_authenticator_version)).getText().toString());
        assertEquals("SDK version: 0.7.2.3", ((TextView) activity.findViewById(R.id.about_synapse_sdk_version)).getText().toString());
    }

    @Test
    public void feedbackSent() throws Exception {
        StandIns.start();
        AuthManager.init(RuntimeEnvironment.getApplication(), "Comms");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first subject, a bug report, asks for the logs.
        assertEquals("Bug report", activity.subject);
        assertTrue(activity.sendLogsCheckBox.isChecked());
        activity.descriptionEdit.setText("The call drops after a minute.");
        activity.findViewById(R.id.feedback_submit).performClick();
        assertTrue(activity.isFinishing());

        SignedInApp.idleUntil("the toast", 0, () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.feedback_succeed), ShadowToast.getTextOfLatestToast());
    }
}
