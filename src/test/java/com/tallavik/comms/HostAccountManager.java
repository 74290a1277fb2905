package com.tallavik.comms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The host's account manager (robolectric.properties lists it as a shadow). Robolectric's own
 * answers addAccount and getAuthToken with canned bundles, and editProperties and
 * updateCredentials not at all. For an account type whose authenticator the host has installed
 * from the app's manifest ({@link #installAuthenticators}), this one does what Android's account
 * service does: it binds the authenticator service, calls its IAccountAuthenticator, starts the
 * screen the authenticator asks for from the caller's activity, and answers the caller's future
 * when the authenticator (or its screen) answers the response. Other types, and everything else,
 * keep Robolectric's behaviour.
 */
@Implements(AccountManager.class)
public class HostAccountManager extends ShadowAccountManager {

    /** The installed authenticators by account type. */
    private final Map<String, IAccountAuthenticator> bound = new HashMap<>();

    /** Registers every account authenticator the app's manifest declares, as Android does at install. */
    public static void installAuthenticators(Context context) throws Exception {
        HostAccountManager host = Shadow.extract(AccountManager.get(context));
        // the account service, which calls authenticators on Android, holds this permission
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        PackageManager pm = context.getPackageManager();
        Intent action = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName());
        for (ResolveInfo info : pm.queryIntentServices(action, PackageManager.GET_META_DATA)) {
            ServiceInfo service = info.serviceInfo;
            String type = accountType(service.loadXmlMetaData(pm, AccountManager.AUTHENTICATOR_META_DATA_NAME));
            host.addAuthenticator(type);
            host.bound.put(type, bind(new ComponentName(service.packageName, service.name)));
        }
    }

    private static String accountType(XmlResourceParser xml) throws Exception {
        while (xml.next() != XmlResourceParser.END_DOCUMENT) {
            if (xml.getEventType() == XmlResourceParser.START_TAG && xml.getName().equals("account-authenticator")) {
                return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
            }
        }
        throw new IllegalStateException("no account-authenticator in the authenticator's meta-data");
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
            Bundle addAccountOptions, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        if (!bound.containsKey(accountType)) {
            return super.addAccount(accountType, authTokenType, requiredFeatures, addAccountOptions, activity, callback, handler);
        }
        Bundle options = fromCaller(addAccountOptions);
        return session(accountType, activity, callback, handler,
                (authenticator, response) -> authenticator.addAccount(response, accountType, authTokenType, requiredFeatures, options));
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        if (!bound.containsKey(account.type)) {
            return super.getAuthToken(account, authTokenType, options, activity, callback, handler);
        }
        Bundle loginOptions = fromCaller(options);
        return session(account.type, activity, callback, handler,
                (authenticator, response) -> authenticator.getAuthToken(response, account, authTokenType, loginOptions));
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        if (!bound.containsKey(account.type)) {
            return super.getAuthToken(account, authTokenType, options, notifyAuthFailure, callback, handler);
        }
        Bundle loginOptions = fromCaller(options);
        return session(account.type, null, callback, handler,
                (authenticator, response) -> authenticator.getAuthToken(response, account, authTokenType, loginOptions));
    }

    @Implementation
    protected AccountManagerFuture<Bundle> updateCredentials(Account account, String authTokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Bundle loginOptions = fromCaller(options);
        return session(account.type, activity, callback, handler,
                (authenticator, response) -> authenticator.updateCredentials(response, account, authTokenType, loginOptions));
    }

    @Implementation
    protected AccountManagerFuture<Bundle> editProperties(String accountType, Activity activity,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        return session(accountType, activity, callback, handler,
                (authenticator, response) -> authenticator.editProperties(response, accountType));
    }

    /** The account service adds the caller's ids to the options it hands on. */
    private static Bundle fromCaller(Bundle options) {
        Bundle bundle = options == null ? new Bundle() : new Bundle(options);
        bundle.putInt(AccountManager.KEY_CALLER_UID, Process.myUid());
        bundle.putInt(AccountManager.KEY_CALLER_PID, Process.myPid());
        return bundle;
    }

    private interface Request {
        void send(IAccountAuthenticator authenticator, IAccountAuthenticatorResponse response) throws RemoteException;
    }

    private AccountManagerFuture<Bundle> session(String type, Activity activity, AccountManagerCallback<Bundle> callback,
            Handler handler, Request request) {
        Session session = new Session(activity, callback, handler);
        try {
            request.send(bind(type), session);
        } catch (RemoteException | RuntimeException e) {
            session.done(null, new AuthenticatorException(e));
        }
        return session;
    }

    private IAccountAuthenticator bind(String type) throws RemoteException {
        IAccountAuthenticator authenticator = bound.get(type);
        if (authenticator == null) {
            throw new RemoteException("no authenticator for " + type);
        }
        return authenticator;
    }

    /** The authenticator service, created on the main thread as Android creates it for a bind. */
    private static IAccountAuthenticator bind(ComponentName component) throws ClassNotFoundException {
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setComponent(component);
        Class<? extends Service> serviceClass = Class.forName(component.getClassName()).asSubclass(Service.class);
        return IAccountAuthenticator.Stub.asInterface(Robolectric.buildService(serviceClass, intent).create().get().onBind(intent));
    }

    /** One request to an authenticator: its response and the caller's future. */
    private static final class Session extends IAccountAuthenticatorResponse.Stub implements AccountManagerFuture<Bundle> {
        private final Activity activity;
        private final AccountManagerCallback<Bundle> callback;
        private final Handler handler;
        private final CountDownLatch finished = new CountDownLatch(1);
        private Bundle result;
        private Exception error;

        Session(Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            this.activity = activity;
            this.callback = callback;
            this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }

        @Override
        public void onResult(Bundle bundle) {
            if (bundle != null && bundle.containsKey(AccountManager.KEY_ERROR_CODE)) {
                onError(bundle.getInt(AccountManager.KEY_ERROR_CODE), bundle.getString(AccountManager.KEY_ERROR_MESSAGE));
            } else if (bundle != null && bundle.containsKey(AccountManager.KEY_INTENT) && activity != null) {
                // the authenticator's screen answers this response when it finishes
                Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
                new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
            } else {
                done(bundle, null);
            }
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            if (code == AccountManager.ERROR_CODE_CANCELED) {
                done(null, new OperationCanceledException(message));
            } else if (code == AccountManager.ERROR_CODE_NETWORK_ERROR) {
                done(null, new IOException(message));
            } else {
                done(null, new AuthenticatorException(message));
            }
        }

        synchronized void done(Bundle bundle, Exception exception) {
            if (finished.getCount() == 0) {
                return;
            }
            result = bundle;
            error = exception;
            finished.countDown();
            if (callback != null) {
                handler.post(() -> callback.run(this));
            }
        }

        @Override
        public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
            return getResult(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException {
            if (!isDone() && Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("calling this from your main thread can lead to deadlock");
            }
            try {
                if (!finished.await(timeout, unit)) {
                    throw new OperationCanceledException("timed out");
                }
            } catch (InterruptedException e) {
                throw new OperationCanceledException(e);
            }
            if (error instanceof OperationCanceledException) throw (OperationCanceledException) error;
            if (error instanceof IOException) throw (IOException) error;
            if (error instanceof AuthenticatorException) throw (AuthenticatorException) error;
            return result;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            done(null, new OperationCanceledException());
            return true;
        }

        @Override
        public boolean isCancelled() {
            return error instanceof OperationCanceledException;
        }

        @Override
        public boolean isDone() {
            return finished.getCount() == 0;
        }
    }
}
