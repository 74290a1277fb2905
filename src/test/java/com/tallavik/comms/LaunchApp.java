package com.tallavik.comms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.rzcomms.CommsCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The start (README): `mvn -q test -Dtest=LaunchApp`. Starts the stand-ins, then the manifest's
 * launcher activity with the real Application on a clean device ({@link SignedInApp}): the splash,
 * the account authenticator's login screen, a login as heidi / heidi-pass, the main screen with
 * her lists, then a second start that signs in with the stored account. Prints each visible view
 * tree and writes each screen as a PNG into the build folder (target/screen-*.png). The host's
 * part only: what the app does beyond that, its own code does.
 */
@RunWith(CommsTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StandIns.start();
        // the chat server's data of the account: Lena is Heidi's friend, and Heidi has a group
        Peer heidi = CommsEngine.get().peer("heidi");
        CommsEngine.get().peer("lena").addBuddy("heidi");
        heidi.acceptBuddy("lena");
        heidi.createGuild("Hikers", CommsCallback.GUILD_TYPE_PUBLIC, "Lobby");

        SignedInApp app = SignedInApp.start();
        show(app.top(), "launch");
        show(app.waitForScreen(com.tallavik.authenticator.LoginActivity.class), "login");
        app.logIn("heidi", "heidi-pass");
        MainTabUI main = app.waitUntilSignedIn("heidi");
        show(main, "main");
        // a swipe to the friends tab, then to the groups tab
        ViewPager tabs = (ViewPager) app.view(main, "main_tab_pager");
        tabs.setCurrentItem(1, false);
        app.waitFor("her friend Lena listed", () -> app.shows(main, "Lena"));
        show(main, "main-friends");
        tabs.setCurrentItem(2, false);
        app.waitFor("her group Hikers listed", () -> ((ViewGroup) app.view(main, "groups_lv")).getChildCount() > 0);
        show(main, "main-groups");

        app.restart();
        show(app.top(), "second-start");
        MainTabUI again = app.waitUntilSignedIn("heidi");
        ((ViewPager) app.view(again, "main_tab_pager")).setCurrentItem(1, false);
        app.waitFor("her friend Lena listed", () -> app.shows(again, "Lena"));
        show(again, "second-start-main");
        System.out.println("screens started: " + app.startedScreens());
        app.stop();
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getName());
        print(root, "");
        File buildDir = new File(RzCacheService.cacheDir).getParentFile();
        screenshot(root, new File(buildDir, "screen-" + name + ".png"));
    }

    static void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    static void screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
