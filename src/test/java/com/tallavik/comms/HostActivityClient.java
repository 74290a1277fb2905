package com.tallavik.comms;

import android.content.Intent;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to Activity.navigateUpTo (robolectric.properties lists it as a shadow): under
 * Robolectric the activity manager behind it does nothing, so an Up (NavUtils) left its screen on
 * top. With the app running in a {@link SignedInApp}, the host does what Android does with the
 * task; otherwise nothing happens, as before.
 */
@Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
public class HostActivityClient {

    @Implementation
    protected boolean navigateUpTo(IBinder token, Intent upIntent, String resolvedType, int resultCode, Intent resultData) {
        SignedInApp host = SignedInApp.running;
        return host != null && host.navigateUpTo(token, upIntent);
    }
}
