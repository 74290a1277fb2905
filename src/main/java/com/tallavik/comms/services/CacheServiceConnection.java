package com.tallavik.comms.services;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.rzcomms.ILocalBinder;
import com.tallavik.rzcomms.RzCommsAPI$Initialize;

import java.io.IOException;
import java.util.Locale;

/**
 * The connection CacheMessageHandler binds RzCommsService with (code 900). On connect the
 * service's base, IM and voice interfaces go into RzCacheService, RzCacheService.messenger is
 * registered for the engine's callbacks, the API is marked running, the flows hear that the SDK is
 * bound, and the engine is initialized; its answer (code 0) reaches IncomingHandler, which signs
 * in. A lost connection drops the interfaces again.
 */
final class CacheServiceConnection implements ServiceConnection {
    final RzCacheService cacheService;

    CacheServiceConnection(RzCacheService cacheService) {
        this.cacheService = cacheService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.e(RzCacheService.TAG, "onServiceConnected " + name);
        ILocalBinder localBinder = (ILocalBinder) binder;
        RzCacheService.rzCommsBase = localBinder.GetRzCommsBase();
        RzCacheService.rzCommsIM = localBinder.GetRzCommsIM();
        RzCacheService.rzCommsVoice = localBinder.GetRzCommsVoice();
        RzCacheService.rzCommsBase.registerMessenger(RzCacheService.messenger);
        RzCacheService.apiRunning = true;
        // Told before the engine is initialized, so the flows see the bind before its result.
        RzFlowContainer.OnBindSDK(true);

        RzCommsAPI$Initialize initialize = new RzCommsAPI$Initialize();
        initialize.setAppPath(cacheService.getFilesDir().getAbsolutePath());
        initialize.setLogFolder(cacheService.getCacheDir().getAbsolutePath());
        initialize.setLanguage(Locale.getDefault().getLanguage());
        try {
            initialize.setVersion(cacheService.getPackageManager().getPackageInfo(cacheService.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        byte[] buf = new byte[initialize.getSerializedSize()];
        try {
            initialize.writeTo(CodedOutputStreamMicro.newInstance(buf, 0, buf.length));
            RzCacheService.rzCommsBase.initialize(cacheService, buf, buf.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.e(RzCacheService.TAG, "onServiceDisconnected " + name);
        RzCacheService.resetSdkConnection();
    }
}
