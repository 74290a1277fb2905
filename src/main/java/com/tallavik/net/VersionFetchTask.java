/*
 * Asks the account manager in the background for the authenticator's properties and stores their
 * "version" entry in AuthManager.authenticatorVersion; a failure is logged and leaves that field
 * unchanged.
 */
package com.tallavik.net;

import android.accounts.AccountManager;
import android.os.AsyncTask;
import android.util.Log;

final class VersionFetchTask extends AsyncTask {
    final AuthManager owner;

    VersionFetchTask(AuthManager authManager) {
        this.owner = authManager;
    }

    private Void fetchVersion() {
        try {
            AccountManager accountManager = AccountManager.get(AuthManager.context);
            // getResult blocks until the authenticator answers, which is why this runs from
            // doInBackground.
            AuthManager.authenticatorVersion = accountManager.editProperties("com.tallavik.account", null, null, null)
                    .getResult().getString("version");
        } catch (Exception e) {
            Log.w("SynapseSDK", "Exception retrieving Authenticator version", e);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchVersion();
    }
}
