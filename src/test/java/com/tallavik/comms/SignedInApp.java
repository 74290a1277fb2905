package com.tallavik.comms;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavik.comms.flow.RzCoreFSM;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.login.LoginActivity;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.net.AuthManager;
import com.tallavik.rzcomms.RzCommsService;
import com.tallavik.rzremoteapp.RzRemoteApp;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

/**
 * The app running on the host, started the way a device starts it, for the start (LaunchApp) and
 * for tests: {@link #signIn} goes through the app's own start (LoginActivity -> LoginTask -> the
 * authenticator's login screen -> MainTabUI, with RzCacheService started and RzCommsService bound
 * by the app's own calls) and returns once the chat server has signed the user in.
 * <p>
 * The host's part is what Android does between the app's calls: it installs the app's account
 * authenticator ({@link HostAccountManager}), creates the services the app starts and delivers
 * their intents, has the app's binds of the comms service served as Android serves them (created
 * for the first bind, onUnbind and destroyed at the last unbind), serves the PC-pairing service to
 * its bind (one instance, which the intents it starts reach too), brings up the activities the app
 * starts (the top one resumed, the one below paused and stopped), destroys those that finish and
 * takes an Up (NavUtils) back to the parent screen ({@link HostActivityClient}). An activity
 * started for a result hands it, when it finishes, to the activity that started it, before that
 * one resumes; a service that stops itself is destroyed, and a start after that makes a new one.
 * {@link #start} is a clean device: the
 * app's data (its preferences), accounts and cache files go; {@link #restart} keeps them.
 * {@link #waitFor} runs all that and the main looper until a condition holds.
 * <p>
 * The login needs an account on the account stand-in (heidi / heidi-pass, lena / lena-pass, or
 * one added with StandIns.accounts.addAccount(login, password) and a "Nickname" in its profile);
 * the chat server knows the account server's users by themselves. Call {@link #stop} in an @After.
 */
public final class SignedInApp {

    /** The host of the app while it runs, for the host's shadows (HostActivityClient). */
    static SignedInApp running;

    public final Application app;
    /** The activities on screen, the top one last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The activities started since the last start of the process, by class name, in order. */
    private final List<String> started = new ArrayList<>();
    private int startId;
    /** The start id each service was last given (a stopSelf(startId) with an older one does not stop it). */
    private final Map<String, Integer> lastStartIds = new HashMap<>();
    /** The request codes of the activities the app started for a result, by their intents. */
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    /** The activities started for a result, with the result they hand back when they finish. */
    private final Map<Activity, Result> forResult = new IdentityHashMap<>();
    /** Results handed back and not yet delivered: each reaches its activity before that resumes. */
    private final List<Result> results = new ArrayList<>();

    /** The result of an activity started for one, for the activity that started it. */
    private static final class Result {
        final Activity to;
        final int requestCode;
        int resultCode;
        Intent data;

        Result(Activity to, int requestCode) {
            this.to = to;
            this.requestCode = requestCode;
        }
    }

    private SignedInApp() {
        app = RuntimeEnvironment.getApplication();
        // a phone
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** A first start on a clean device: the login screen of the account authenticator shows. */
    public static SignedInApp start() {
        StandIns.start();
        SignedInApp host = new SignedInApp();
        try {
            HostAccountManager.installAuthenticators(host.app);
        } catch (Exception e) {
            throw new AssertionError("installing the app's account authenticator", e);
        }
        AccountManager accounts = AccountManager.get(host.app);
        for (Account account : accounts.getAccounts()) {
            accounts.removeAccountExplicitly(account);
        }
        for (File file : new File(RzCacheService.cacheDir).listFiles()) {
            file.delete();
        }
        host.clearData();
        host.startProcess();
        running = host;
        return host;
    }

    /**
     * The app's data as Android's "clear data" leaves it: its data folder empty, the preferences
     * gone from memory too.
     */
    private void clearData() {
        String[] prefs = new File(app.getDataDir(), "shared_prefs").list();
        for (String file : prefs == null ? new String[0] : prefs) {
            app.deleteSharedPreferences(file.replaceFirst("\\.xml$", ""));
        }
        delete(app.getDataDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] files = file.listFiles();
        for (File inner : files == null ? new File[0] : files) {
            delete(inner, true);
        }
        if (self) {
            file.delete();
        }
    }

    /** A first start and a login on the login screen; returns when the user is signed in. */
    public static SignedInApp signIn(String login, String password) {
        SignedInApp host = start();
        host.logIn(login, password);
        host.waitUntilSignedIn(login);
        return host;
    }

    /**
     * Quits the app (its activities finish, its services stop) and starts it again on the same
     * device: the stored account, preferences and cache files stay.
     */
    public void restart() {
        stopProcess();
        startProcess();
    }

    /** Types the login and password into the login screen and presses its login button. */
    public void logIn(String login, String password) {
        Activity screen = waitForScreen(com.tallavik.authenticator.LoginActivity.class);
        ((TextView) view(screen, "txtUsername")).setText(login);
        ((TextView) view(screen, "txtPassword")).setText(password);
        click(screen, "btnLogin");
    }

    /**
     * Waits until MainTabUI shows and the chat server has signed this user in: the app's core flow
     * (new with each start of the process) is in service, and the user is the one stored.
     */
    public MainTabUI waitUntilSignedIn(String login) {
        MainTabUI main = waitForScreen(MainTabUI.class);
        waitFor(login + " signed in", () -> "CoreMap.StateInService".equals(coreState())
                && login.equals(RzCacheService.cacheManager.getUserId()));
        return main;
    }

    /** The state of the app's core machine (RzCoreFSM), e.g. CoreMap.StateInService. */
    public static String coreState() {
        try {
            Object flow = field(RzFlowContainer.GetInstance(), "mFlow_core");
            return ((RzCoreFSM) field(flow, "_fsm")).getState().getName();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The controller of MainTabUI, the main screen (on top or below another screen). */
    @SuppressWarnings("unchecked")
    public ActivityController<MainTabUI> main() {
        waitFor("MainTabUI running", () -> running(MainTabUI.class) != null);
        return (ActivityController<MainTabUI>) running(MainTabUI.class);
    }

    private ActivityController<? extends Activity> running(Class<? extends Activity> type) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (type.isInstance(controller.get()) && !controller.get().isFinishing()) {
                return controller;
            }
        }
        return null;
    }

    /** The activities the app has started since its process last started, by class name, in order. */
    public List<String> startedScreens() {
        return new ArrayList<>(started);
    }

    /** The activity on top, or null when none is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Waits until an activity of this type is on top and returns it. */
    public <T extends Activity> T waitForScreen(Class<T> type) {
        waitFor(type.getSimpleName() + " on screen", () -> type.isInstance(top()) && !top().isFinishing());
        return type.cast(top());
    }

    /** The view of this id name (R.id.name) on the screen. */
    public View view(Activity screen, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view #" + idName + " on " + screen.getClass().getSimpleName());
        }
        return view;
    }

    /** Whether a text view on the screen (shown and not scrolled or clipped away) holds exactly this text. */
    public boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the view of this id name on the screen, then lets the app handle it. */
    public void click(Activity screen, String idName) {
        view(screen, idName).performClick();
        step();
    }

    /** Runs the host and the main looper until the condition holds (see {@link #until}). */
    public void waitFor(String what, BooleanSupplier condition) {
        until(() -> what + " (on screen: " + (top() == null ? "nothing" : top().getClass().getName()) + ")", () -> {
            pause();
            step();
        }, condition);
    }

    /**
     * Runs a turn (the host's, or the main looper's) until the condition holds, 30 s at most; the
     * app's threads and the stand-ins run meanwhile. The wait helper of every test.
     */
    public static void until(Supplier<String> what, Runnable turn, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        turn.run();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what.get());
            }
            turn.run();
        }
    }

    /** {@link #until} without a host: the main looper, its clock moving clockMillis a turn. */
    public static void idleUntil(String what, long clockMillis, BooleanSupplier condition) {
        until(() -> what, () -> {
            pause();
            ShadowLooper.idleMainLooper(clockMillis, TimeUnit.MILLISECONDS);
        }, condition);
    }

    /** The pause of a turn (10 ms), in which the app's threads and the stand-ins run. */
    public static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Finishes what is still running; for an @After. */
    public void stop() {
        stopProcess();
        System.clearProperty("robolectric.bindRealServices");
        running = null;
    }

    /**
     * Up from the activity of this token to the parent its intent names, as Android does when the
     * parent is below it in the task: the screens above the parent finish, and the parent gets
     * the intent (singleTop or CLEAR_TOP), or is started anew with it. False when the parent is
     * not in the task.
     */
    boolean navigateUpTo(IBinder token, Intent upIntent) {
        int from = stack.size() - 1;
        while (from >= 0 && stack.get(from).get().getActivityToken() != token) {
            from--;
        }
        int to = from - 1;
        while (to >= 0 && !stack.get(to).get().getComponentName().equals(upIntent.getComponent())) {
            to--;
        }
        if (from < 0 || to < 0) {
            return false;
        }
        for (int i = from; i > to; i--) {
            stack.get(i).get().finish();
        }
        ActivityInfo parent = app.getPackageManager().resolveActivity(upIntent, 0).activityInfo;
        if (parent.launchMode != ActivityInfo.LAUNCH_MULTIPLE || (upIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            stack.get(to).newIntent(upIntent);
        } else {
            stack.get(to).get().finish();
            stack.get(from).get().startActivity(upIntent);
        }
        return true;
    }

    /** A new process of the app: its process-wide state fresh, the Application created, the launcher started. */
    private void startProcess() {
        endProcess();
        started.clear();
        app.onCreate();
        // Android's bound services for the comms service (CacheMessageHandler 900): created for the
        // first bind, onUnbind and destroyed at the last unbind, a new one for the next bind
        System.setProperty("robolectric.bindRealServices", "true");
        // the PC-pairing service, for the settings tab's bind and the intents the app starts
        Intent bind = new Intent(app, RzRemoteApp.class);
        ServiceController<RzRemoteApp> remoteApp = Robolectric.buildService(RzRemoteApp.class, bind).create();
        services.put(RzRemoteApp.class.getName(), remoteApp);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), remoteApp.get().onBind(bind));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(launcher, -1);
    }

    private void stopProcess() {
        while (!stack.isEmpty()) {
            Activity activity = top();
            if (!activity.isFinishing()) {
                activity.finish();
            }
            step();
        }
        for (ServiceController<? extends Service> service : services.values()) {
            destroy(service);
        }
        services.clear();
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            // the process's binds end with it
            app.unbindService(connection);
        }
        step();
        while (shadowOf(app).getNextStartedService() != null) {
            // what the app started while it quit does not outlive its process
        }
        endProcess();
    }

    /**
     * The app's process-wide singletons as a process that ended leaves them: the next start (or the
     * next test's Application) creates them again for its own context.
     */
    private static void endProcess() {
        try {
            setStatic(RzFlowContainer.class, "instance", null);
            setStatic(AuthManager.class, "instance", null);
            setStatic(Class.forName("com.tallavik.net.AuthManager2"), "session", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LoginActivity.putLoginHelper(null);
        RzCacheService.serviceStarted = false;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** One turn of the host: what the app asked of Android since the last turn, then the main looper. */
    private void step() {
        // a service that stopped itself goes first, so that a start after its stop makes a new one:
        // stopSelf() stops it, stopSelf(startId) only when no later start has come
        for (String name : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(name).get());
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || Integer.valueOf(shadow.getStopSelfId()).equals(lastStartIds.get(name)))) {
                destroy(services.remove(name));
            }
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = intent.getComponent() == null ? null
                    : services.remove(intent.getComponent().getClassName());
            if (service != null) {
                destroy(service);
            }
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            startActivity(intent, requestCode(intent));
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                Result result = forResult.remove(controller.get());
                if (result != null) {
                    result.resultCode = shadowOf(controller.get()).getResultCode();
                    result.data = shadowOf(controller.get()).getResultIntent();
                    results.add(result);
                }
                if (wasTop) {
                    controller.pause().stop();
                }
                controller.destroy();
                results.removeIf(r -> r.to == controller.get());
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                    resume(stack.get(stack.size() - 1).restart());
                }
            }
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** The request code the app started this activity with (startActivityForResult), or -1. */
    private int requestCode(Intent intent) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            requestCodes.put(started.intent, started.requestCode);
        }
        Integer requestCode = requestCodes.remove(intent);
        return requestCode == null ? -1 : requestCode;
    }

    /**
     * Resumes a restarted activity: first the results for it are delivered (onActivityResult), as
     * Android does; one that finished meanwhile is not resumed.
     */
    private void resume(ActivityController<? extends Activity> controller) {
        for (Result result : new ArrayList<>(results)) {
            if (result.to == controller.get()) {
                results.remove(result);
                shadowOf(controller.get()).internalCallDispatchActivityResult(null, result.requestCode, result.resultCode, result.data);
            }
        }
        if (!controller.get().isFinishing()) {
            controller.resume();
        }
    }

    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("HOST: no service for " + intent);
            return;
        }
        String name = intent.getComponent().getClassName();
        if (name.equals(RzCommsService.class.getName())) {
            // Robolectric lists the app's bind here too, and serves it
            return;
        }
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            services.put(name, service);
        }
        lastStartIds.put(name, ++startId);
        service.withIntent(intent).startCommand(0, startId);
    }

    /** Destroys a service the host made; for the tests' @After too. */
    public static void destroy(ServiceController<? extends Service> service) {
        try {
            service.destroy();
        } catch (SecurityException exitRefused) {
            // RzCacheService.onDestroy ends the process with System.exit(0); the host refuses it
        }
    }

    private void startActivity(Intent intent, int requestCode) {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || !resolved.activityInfo.packageName.equals(app.getPackageName())) {
            System.out.println("HOST: no activity of the app for " + intent);
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        Activity top = top();
        Activity caller = null;
        for (ActivityController<? extends Activity> controller : stack) {
            caller = controller.get().isFinishing() ? caller : controller.get();
        }
        if (top != null && top.getClass().getName().equals(info.name) && !top.isFinishing()
                && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        }
        if (top != null) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            started.add(info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (requestCode >= 0 && caller != null) {
                // its result goes to the activity that started it, the top one still running
                forResult.put(controller.get(), new Result(caller, requestCode));
            }
            stack.add(controller.setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
