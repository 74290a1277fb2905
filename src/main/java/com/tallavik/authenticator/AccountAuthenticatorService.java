package com.tallavik.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the AccountAuthenticator to the AccountManager (manifest: res/xml/authenticator.xml).
 */
public final class AccountAuthenticatorService extends Service {
	private AccountAuthenticator authenticator;

	@Override
	public void onCreate() {
		authenticator = new AccountAuthenticator(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return authenticator.getIBinder();
	}
}
