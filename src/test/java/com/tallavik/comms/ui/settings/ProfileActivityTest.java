package com.tallavik.comms.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.net.AccessLevel;
import com.tallavik.net.AuthManager;
import com.tallavik.net.AuthManager2;
import com.tallavik.net.ProfileUpdate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.account.AccountServer;

@RunWith(CommsTestRunner.class)
public class ProfileActivityTest {
    private AccountServer.Account account;

    @Before
    public void setUp() {
        StandIns.start();
        AuthManager.init(RuntimeEnvironment.getApplication(), "Comms");
        // The stand-in lives across the tests of a run: each test has its own account.
        String login = "user" + Long.toString(System.nanoTime(), 36);
        account = StandIns.accounts.addAccount(login, "secret").set("Nickname", "Heidi", "public")
                .set("FirstName", "Heidi", "friends").set("LastName", "Berg", "friends")
                .set("City", "Bergen", "public").set("Country", "NO", "public");
        assertTrue(AuthManager2.login(login, "secret"));
    }

    /** Opens the screen and waits for the profile from the server. */
    private static ProfileActivity open() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        SignedInApp.idleUntil("the profile", 0, () -> activity.waitScreen.getVisibility() == View.GONE);
        return activity;
    }

    /** Up saves; waits until the screen closes. */
    private static void save(ProfileActivity activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        SignedInApp.idleUntil("the screen closed", 0, activity::isFinishing);
    }

    @Test
    public void profileLoadsFromServer() throws Exception {
        ProfileActivity activity = open();

        assertEquals("Heidi", activity.nicknameField.getText().toString());
        assertEquals("Berg", activity.lastNameField.getText().toString());
        assertEquals(1, activity.nameSpinner.getSelectedItemPosition());
        assertEquals("Bergen", activity.cityField.getText().toString());
        assertEquals("Norway", ((android.widget.Spinner) activity.findViewById(R.id.spnCountry)).getSelectedItem());
    }

    @Test
    public void editSavedAndReadBack() throws Exception {
        ProfileActivity activity = open();
        activity.nicknameField.setText("Heidi B");
        activity.countryPrivacySpinner.setSelection(2);
        save(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ProfileUpdate profile = AuthManager.getUserProfile();
        assertEquals("Heidi B", profile.findAttribute("Nickname").value);
        assertEquals(AccessLevel.PRIVATE, profile.findAttribute("City").access);
        assertEquals("NO", profile.findAttribute("Country").value);
        assertEquals(AccessLevel.PRIVATE, profile.findAttribute("Country").access);
    }

    @Test
    public void shortNicknameRefused() throws Exception {
        ProfileActivity activity = open();
        activity.nicknameField.setText("  ab ");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        View error = activity.findViewById(R.id.lblNicknameErr);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.profile_short_nickname_err), ((android.widget.TextView) error).getText().toString());
        assertEquals("Heidi", account.profile.get("Nickname").value);
    }

    /** An ID that another account holds: its message, and its OK leaves the screen open. */
    @Test
    public void takenIdKeepsTheScreenOpen() throws Exception {
        String id = "id" + Long.toString(System.nanoTime(), 36);
        StandIns.accounts.addAccount("other" + id, "secret").set("razer-id", id, "public");
        account.set("razer-id", "", "public");
        ProfileActivity activity = open();
        activity.razerIdField.setText(id);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        SignedInApp.idleUntil("the answer", 0, () -> activity.razerIdError.getVisibility() == View.VISIBLE);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.profile_razer_id_not_available), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void avatarFromGalleryCroppedAndUploaded() throws Exception {
        ProfileActivity activity = open();
        ShadowActivity screen = shadowOf(activity);
        // The device: a gallery item, its public Pictures folder and one crop app.
        Uri picked = Uri.parse("content://media/external/images/1");
        byte[] image = {1, 2, 3, 4, 5};
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        ResolveInfo cropApp = new ResolveInfo();
        cropApp.activityInfo = new ActivityInfo();
        cropApp.activityInfo.packageName = "com.example.crop";
        cropApp.activityInfo.name = "com.example.crop.CropActivity";
        cropApp.activityInfo.applicationInfo = new ApplicationInfo();
        Intent crop = new Intent("com.android.camera.action.CROP").setType("image/*");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(crop, cropApp);

        // Avatar, then "gallery" in the menu.
        activity.avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) ((MenuDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("avatar_source_menu")).getDialog().findViewById(R.id.dialog_menu_lv);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(3, gallery.requestCode);
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The picked image goes to the crop app as a file.
        ShadowActivity.IntentForResult cropping = screen.getNextStartedActivityForResult();
        assertEquals(2, cropping.requestCode);
        assertEquals("com.example.crop.CropActivity", cropping.intent.getComponent().getClassName());
        File copy = new File(cropping.intent.getData().getPath());
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        screen.receiveResult(cropping.intent, Activity.RESULT_OK, cropped);
        assertFalse(copy.exists());

        save(activity);
        assertNotNull(account.avatar);
        Bitmap uploaded = BitmapFactory.decodeByteArray(account.avatar, 0, account.avatar.length);
        assertEquals(128, uploaded.getWidth());
        assertEquals(128, uploaded.getHeight());
    }

    /** The avatar menu open while the screen is recreated (a rotation) closes. */
    @Test
    public void avatarMenuOpenWhenTheScreenIsRecreated() throws Exception {
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        SignedInApp.idleUntil("the profile", 0, () -> screen.get().waitScreen.getVisibility() == View.GONE);
        screen.get().avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("avatar_source_menu"));
    }

    /** A crop app that keeps its result elsewhere answers with extras but no bitmap. */
    @Test
    public void cropWithoutBitmapKeepsTheAvatar() throws Exception {
        ProfileActivity activity = open();
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));

        assertNull(activity.avatarBitmap);
    }
}
