/*
 * Loads a user profile into an editing screen, lets the user change text fields, birth date,
 * gender, language, country, city, per-field privacy and an avatar image, and sends only the
 * differences when the home button is pressed. onCreate binds views, fills two static
 * code-to-string tables once per process, and then either starts a profile load task or
 * re-attaches to a ProfileEditState kept across a configuration change. showProfile copies the
 * loaded map of ProfileField entries into the views. onOptionsItemSelected compares the views
 * against that same map to build a ProfileUpdate for a save task. Avatar changes go through
 * onActivityResult and launchCropIntent, which hand an image to an external crop activity and read
 * back a 128 by 128 bitmap.
 */
package com.tallavik.comms.ui.settings;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.net.AccessLevel;
import com.tallavik.net.AuthManager;
import com.tallavik.net.ErrorCode;
import com.tallavik.net.ProfileField;
import com.tallavik.net.ProfileUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Screen for viewing and editing the profile. View references are held in fields, and
 * package-level static helpers take the activity as an explicit argument. Privacy spinner
 * positions 0, 1 and 2 stand for public, friends and private in both getPrivacyLevel and
 * setPrivacyLevel.
 */
public class ProfileActivity extends FragmentActivity {
    /**
     * Label string ids for the three privacy spinner positions. Index 0, 1 and 2 line up with
     * PUBLIC, FRIENDS and PRIVATE in getPrivacyLevel and setPrivacyLevel. Reordering this array
     * without changing those switches would show one level while saving another.
     */
    static final int[] privacyLabelIds = new int[] {
        R.string.profile_public, R.string.profile_friends, R.string.profile_private
    };

    /**
     * Icons parallel by index to privacyLabelIds, one per privacy position.
     */
    static final int[] privacyIcons = new int[] {
        R.drawable.ic_action_public, R.drawable.ic_action_friend, R.drawable.ic_action_privacyblock
    };

    /**
     * Pressed-state variants of privacyIcons, in the same index order.
     */
    static final int[] privacyIconsPressed = new int[] {
        R.drawable.ic_action_public_press, R.drawable.ic_action_friends_press, R.drawable.ic_action_privacyblock_press
    };

    /**
     * Maps language codes stored in the UserLanguage field to string resource ids for their
     * display names. It is static, so the first onCreate in the process fills it and later
     * instances reuse it. restoreLanguage looks it up by code, and saveLanguage searches it in
     * reverse by display text.
     */
    private static Map languageCodes;
    /**
     * Maps the two-letter codes stored in the Country field to string resource ids, with the same
     * once-per-process filling and the same forward and reverse lookups as languageCodes.
     */
    private static Map countryCodes;

    AuthManager synapseSdk;
    /**
     * Holds the profile load result and the running tasks across configuration changes.
     * onRetainCustomNonConfigurationInstance hands it out and onCreate takes it back, so the
     * loaded field map is always read through state.profileTask rather than through fields of this
     * class.
     */
    ProfileEditState state;
    ProgressBar progressBar;
    View waitScreen;
    ImageView avatarView;
    EditText aboutMeField;
    EditText nicknameField;
    EditText firstNameField;
    EditText lastNameField;
    EditText razerIdField;
    TextView razerIdLabel;
    private EditText birthdateField;
    private TextView ageLabel;
    Spinner genderSpinner;
    private Spinner languageSpinner;
    private Spinner countrySpinner;
    EditText cityField;
    private TextView nicknameError;
    TextView razerIdError;
    Spinner nameSpinner;
    Spinner birthdateSpinner;
    Spinner genderPrivacySpinner;
    private Spinner languagePrivacySpinner;
    Spinner countryPrivacySpinner;
    /**
     * Birth date being edited: the day of month starting at 1, the month starting at 0 as Calendar
     * and DatePickerDialog count it, and the full year. The profile map stores the month starting
     * at 1, so showProfile subtracts one on load and the save path adds one on write.
     */
    int birthDay;
    int birthMonth;
    int birthYear;
    /**
     * Avatar currently shown in the editor; null after clearAvatar. Saving compares it with the
     * loaded profile's avatar to decide whether an avatar goes into the update.
     */
    Bitmap avatarBitmap;
    /**
     * File URI given to the crop activity as its input image. Being static, it survives recreation
     * of this activity within the same process, for example while the external crop activity is in
     * front. The crop result handler deletes the file it points to but leaves the URI set.
     */
    static Uri cropUri;

    /**
     * Receives the date chosen in the picker that onCreateDialog builds for id 0.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new BirthdateSetListener(this);

    /**
     * Returns the shared edit state so the next instance can pick it up through
     * getLastCustomNonConfigurationInstance. The birth date has no slots of its own in the state,
     * so it is packed into cropX, cropY and cropSize. onCreate reads those three slots back in the
     * same order, and changing one side without the other would mix up day, month and year.
     */
    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // Called with null before the state leaves this instance; onCreate later calls applyTo
        // with the new activity.
        state.applyTo(null);
        state.avatarBitmap = avatarBitmap;
        state.cropX = birthDay;
        state.cropY = birthMonth;
        state.cropSize = birthYear;
        return state;
    }

    /**
     * Handles three request codes, but only when the called activity reports RESULT_OK; any other
     * result is logged and the avatar stays as it was. Code 1 crops whatever cropUri already
     * points to. Code 3 first copies a picked content URI into a new file and crops that. Code 2
     * is the crop result requested by launchCropIntent.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            Log.w("ProfileActivity", "Request " + requestCode + " failed");
        } else {
            switch(requestCode) {
            case 1:
                launchCropIntent();
                break;
            case 2: {
                // The crop intent asks for return-data, so the cropped image arrives as a
                // parcelable under the data key rather than in a file. It is scaled to 128 by 128
                // whatever size the crop app returned. If the key is missing, the current avatar
                // stays.
                Bundle extras = data.getExtras();
                if (extras != null && extras.getParcelable("data") != null) {
                    Bitmap bitmap = extras.getParcelable("data");
                    avatarBitmap = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
                    avatarView.setImageBitmap(avatarBitmap);
                }
                // Removes the temporary input file once cropping has finished, whether or not a
                // bitmap came back.
                if (cropUri != null) {
                    File tempFile = new File(cropUri.getPath());
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
                break;
            }
            case 3: {
                // The picked content is copied to a file named by a random UUID in the public
                // Pictures directory, because the crop intent is given a file URI. A copy failure
                // is only printed, and the crop is still launched with that file.
                File tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), UUID.randomUUID().toString());
                try {
                    tempFile.createNewFile();
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    FileOutputStream out = new FileOutputStream(tempFile);
                    copyStream(in, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropUri = Uri.fromFile(tempFile);
                launchCropIntent();
                break;
            }
            }
        }
    }

    /**
     * Copies input to output in 1024-byte chunks until read returns -1, then closes input and
     * flushes and closes output. Example: a 2500-byte stream is written as 1024, 1024 and 452
     * bytes. An IOException is printed and swallowed, so the caller cannot tell a partial copy
     * from a full one.
     */
    private static void copyStream(InputStream input, FileOutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int readBytes = input.read(buffer);
                if (readBytes == -1) {
                    break;
                }
                output.write(buffer, 0, readBytes);
            }
            input.close();
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the views from a finished profile load. An UNAUTHORIZED result code shuts down the
     * cache service and ends the whole process through System.exit. Otherwise the field values
     * come from the map held by state.profileTask, while the avatar comes from the profile
     * argument. Both must be non-null, or an error dialog is shown instead. Each field is
     * optional: a missing key leaves its view as laid out, and a missing view is only logged. Any
     * exception, including one from a null resultCode, finishes the activity.
     */
    static void showProfile(ProfileActivity activity, ProfileUpdate profile, Integer resultCode) {
        try {
            if (resultCode.intValue() == ErrorCode.UNAUTHORIZED.getCode()) {
                // Session is no longer valid: drop cached data and quit
                RzCacheService.shutdown();
                System.exit(0);
            } else {
                Map profileFields = activity.state.profileTask.getProfileMap();
                if (profile != null && profileFields != null) {
                    // A profile without an avatar shows the default drawable but leaves
                    // avatarBitmap as it was.
                    if (activity.avatarView != null) {
                        Bitmap avatar = profile.avatar;
                        if (avatar != null) {
                            activity.avatarView.setImageBitmap(avatar);
                            activity.avatarBitmap = avatar;
                        } else {
                            activity.avatarView.setImageResource(R.drawable.avatar_default);
                        }
                    } else {
                        Log.e("ProfileActivity", "Failed to retrieve avatar control");
                    }
                    ProfileField aboutMe = (ProfileField)profileFields.get("AboutMe");
                    if (aboutMe != null) {
                        if (activity.aboutMeField == null) {
                            Log.e("ProfileActivity", "Failed to retrieve about control");
                        } else {
                            activity.aboutMeField.setText(aboutMe.value);
                        }
                    }
                    ProfileField nickname = (ProfileField)profileFields.get("Nickname");
                    if (nickname != null) {
                        if (activity.nicknameField == null) {
                            Log.e("ProfileActivity", "Failed to retrieve nickname control");
                        } else {
                            activity.nicknameField.setText(nickname.value);
                        }
                    }
                    ProfileField firstName = (ProfileField)profileFields.get("FirstName");
                    if (firstName != null) {
                        if (activity.firstNameField == null) {
                            Log.e("ProfileActivity", "Failed to retrieve first name control");
                        } else {
                            activity.firstNameField.setText(firstName.value);
                            // First and last name share nameSpinner, so when both fields exist,
                            // the LastName access applied below is the one left on the spinner.
                            setPrivacyLevel(activity.nameSpinner, firstName.access);
                        }
                    }
                    ProfileField lastName = (ProfileField)profileFields.get("LastName");
                    if (lastName != null) {
                        if (activity.lastNameField == null) {
                            Log.e("ProfileActivity", "Failed to retrieve last name control");
                        } else {
                            activity.lastNameField.setText(lastName.value);
                            setPrivacyLevel(activity.nameSpinner, lastName.access);
                        }
                    }
                    ProfileField razerId = (ProfileField)profileFields.get("razer-id");
                    if (razerId != null) {
                        if (activity.razerIdField == null) {
                            Log.e("ProfileActivity", "Failed to retrieve razer ID control");
                        } else {
                            activity.razerIdField.setText(razerId.value);
                            // A non-blank stored ID hides razerIdLabel and leaves the field as the
                            // layout set it. A blank one enables the field with plain text input
                            // and no suggestions. The save path in turn sends an ID only when the
                            // stored one was missing or empty.
                            if (!TextUtils.isEmpty(razerId.value.trim())) {
                                if (activity.razerIdLabel != null) {
                                    activity.razerIdLabel.setVisibility(View.GONE);
                                }
                            } else {
                                // The razer ID can only be entered while it is still empty
                                activity.razerIdField.setEnabled(true);
                                activity.razerIdField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            }
                        }
                    }
                    ProfileField birthdayField = (ProfileField)profileFields.get("BirthDay");
                    ProfileField birthmonthField = (ProfileField)profileFields.get("BirthMonth");
                    ProfileField birthyearField = (ProfileField)profileFields.get("BirthYear");
                    // These defaults cover any date part that is missing, empty or not a number:
                    // day 1, month 0 (January) and the current year, since Calendar field 1 is
                    // YEAR. Each part that parses also sets birthdateSpinner from its own access.
                    // When all three parts exist, the year's access, applied last, decides the
                    // spinner.
                    activity.birthDay = 1;
                    activity.birthMonth = 0;
                    activity.birthYear = Calendar.getInstance().get(1);
                    if (birthdayField != null) {
                        try {
                            if (!TextUtils.isEmpty(birthdayField.value)) {
                                activity.birthDay = Integer.valueOf(birthdayField.value);
                                setPrivacyLevel(activity.birthdateSpinner, birthdayField.access);
                            }
                        } catch (NumberFormatException e) {
                            Log.e("ProfileActivity", "Failed to parse " + birthdayField.value + " as integer.", e);
                        }
                    }
                    try {
                        if (birthmonthField != null && !TextUtils.isEmpty(birthmonthField.value)) {
                            // The profile stores months 1-based, the calendar uses 0-based months
                            activity.birthMonth = Integer.valueOf(birthmonthField.value);
                            activity.birthMonth--;
                            setPrivacyLevel(activity.birthdateSpinner, birthmonthField.access);
                        }
                    } catch (NumberFormatException e) {
                        Log.e("ProfileActivity", "Failed to parse " + birthmonthField.value + " as integer.", e);
                    }
                    try {
                        if (birthyearField != null && !TextUtils.isEmpty(birthyearField.value)) {
                            activity.birthYear = Integer.valueOf(birthyearField.value);
                            setPrivacyLevel(activity.birthdateSpinner, birthyearField.access);
                        }
                    } catch (NumberFormatException e) {
                        Log.e("ProfileActivity", "Failed to parse " + birthyearField.value + " as integer.", e);
                    }
                    // Refreshes the birthdate text and age label from the values just chosen, so
                    // the defaults are shown when the profile has no date.
                    activity.updateBirthdate(activity.birthDay, activity.birthMonth, activity.birthYear);
                    ProfileField gender = (ProfileField)profileFields.get("Gender");
                    if (gender != null) {
                        if (activity.genderSpinner == null) {
                            Log.e("ProfileActivity", "Failed to retrieve gender control");
                        } else {
                            // The stored gender is matched case-insensitively to spinner
                            // positions: Male to 1, Female to 2, and anything else to 0. The save
                            // path maps the same positions back to lowercase male, female or
                            // human.
                            if (gender.value.equalsIgnoreCase("Male")) {
                                activity.genderSpinner.setSelection(1);
                            } else if (gender.value.equalsIgnoreCase("Female")) {
                                activity.genderSpinner.setSelection(2);
                            } else {
                                activity.genderSpinner.setSelection(0);
                            }
                            setPrivacyLevel(activity.genderPrivacySpinner, gender.access);
                        }
                    }
                    // Language and country need the static code tables to turn stored codes into
                    // spinner positions, so they have their own helpers.
                    activity.restoreLanguage(profileFields);
                    activity.restoreCountry(profileFields);
                    ProfileField city = (ProfileField)profileFields.get("City");
                    if (city != null) {
                        if (activity.cityField == null) {
                            Log.e("ProfileActivity", "Failed to retrieve city control");
                        } else {
                            activity.cityField.setText(city.value);
                            // City shares countryPrivacySpinner with the country. Because this
                            // runs after restoreCountry, the city's access is the one left on the
                            // spinner when both fields exist.
                            setPrivacyLevel(activity.countryPrivacySpinner, city.access);
                        }
                    }
                } else {
                    // Reached when the load produced no profile or no field map. Result code 3801
                    // gets its own message and every other code gets the generic unknown-error
                    // text. The activity stays open behind the dialog.
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    String unknownError = activity.getResources().getString(R.string.cop_error_unknown);
                    String message = resultCode.intValue() == 3801
                            ? activity.getResources().getString(R.string.cop_error_3801) : unknownError;
                    DialogOkListener dialog = new DialogOkListener(activity,
                            activity.getResources().getString(R.string.profile_retrieve_failed), message);
                    dialog.show(fragmentManager, "fragment_alert_dialog");
                }
            }
        } catch (Exception e) {
            Log.e("ProfileActivity", "Exception populating profile information", e);
            activity.finish();
        }
    }

    /**
     * Hides the progress bar and the wait overlay together. If either view was not found, neither
     * is touched and an error is logged. Counterpart of showWaitScreen.
     */
    static void hideWaitScreen(ProfileActivity activity) {
        if (activity.progressBar != null && activity.waitScreen != null) {
            activity.progressBar.setVisibility(View.GONE);
            activity.waitScreen.setVisibility(View.GONE);
        } else {
            Log.e("ProfileActivity", "Failed to retrieve wait controls");
        }
    }

    /**
     * Resolves privacyLabelIds to strings in index order, giving three labels whose positions
     * match the AccessLevel mapping in getPrivacyLevel.
     */
    static String[] getPrivacyLabels(ProfileActivity activity) {
        String[] labels = new String[privacyLabelIds.length];
        for (int i = 0; i < privacyLabelIds.length; i++) {
            labels[i] = activity.getResources().getString(privacyLabelIds[i]);
        }
        return labels;
    }

    /**
     * Opens a menu listing gallery, camera and remove in that order, so the adapter positions
     * passed to AvatarDialogListener are 0, 1 and 2 respectively. It always returns null; the
     * dialog is reached only through the fragment manager under the tag avatar_source_menu.
     */
    static AlertDialog showAvatarMenu(ProfileActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        MenuDialogFragment dialog = new MenuDialogFragment().setTitle(R.string.profile_avatar_title);
        String[] items = {activity.getResources().getString(R.string.profile_avatar_gallery),
                activity.getResources().getString(R.string.profile_avatar_camera),
                activity.getResources().getString(R.string.profile_avatar_remove)};
        dialog.setAdapter(new ArrayAdapter(activity, R.layout.select_dialog_item, items), new AvatarDialogListener(activity));
        dialog.show(fragmentManager, "avatar_source_menu");
        return null;
    }

    /**
     * Drops the in-memory avatar only; the image view is not changed here. On the next save, a
     * loaded avatar compares unequal to null, so the update carries a null avatar, and the last
     * clause of the save condition still starts the save task.
     */
    static void clearAvatar(ProfileActivity activity) {
        activity.avatarBitmap = null;
    }

    /**
     * Binds views, wires listeners, fills the static code tables, and then either resumes retained
     * state or starts a fresh load. Any exception during setup is logged and finishes the
     * activity. The action bar's home-as-up button matters because onOptionsItemSelected treats
     * home as the save action.
     */
    @Override
    @TargetApi(14)
    public void onCreate (Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_profile);
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            progressBar = (ProgressBar)findViewById(R.id.progressBar);
            waitScreen = findViewById(R.id.waitScreen);
            avatarView = (ImageView)findViewById(R.id.imgAvatar);
            aboutMeField = (EditText)findViewById(R.id.txtAboutMe);
            nicknameField = (EditText)findViewById(R.id.txtNickname);
            firstNameField = (EditText)findViewById(R.id.txtFistName);
            lastNameField = (EditText)findViewById(R.id.txtLastName);
            razerIdField = (EditText)findViewById(R.id.txtRazerId);
            razerIdLabel = (TextView)findViewById(R.id.lblRazerId);
            birthdateField = (EditText)findViewById(R.id.txtBirthdate);
            ageLabel = (TextView)findViewById(R.id.lblAge);
            genderSpinner = (Spinner)findViewById(R.id.spnGender);
            languageSpinner = (Spinner)findViewById(R.id.spnLanguage);
            countrySpinner = (Spinner)findViewById(R.id.spnCountry);
            cityField = (EditText)findViewById(R.id.txtCity);
            nicknameError = (TextView)findViewById(R.id.lblNicknameErr);
            razerIdError = (TextView)findViewById(R.id.lblRazerIdErr);
            nameSpinner = (Spinner)findViewById(R.id.spnName);
            birthdateSpinner = (Spinner)findViewById(R.id.spnBirthdate);
            genderPrivacySpinner = (Spinner)findViewById(R.id.spnGenderPrivacy);
            languagePrivacySpinner = (Spinner)findViewById(R.id.spnLanguagePrivacy);
            countryPrivacySpinner = (Spinner)findViewById(R.id.spnCountryPrivacy);

            // Each of the four free-text fields gets its own watcher instance; the razer ID and
            // city fields get none.
            aboutMeField.addTextChangedListener(new EmojiTextWatcher(this));
            nicknameField.addTextChangedListener(new EmojiTextWatcher(this));
            firstNameField.addTextChangedListener(new EmojiTextWatcher(this));
            lastNameField.addTextChangedListener(new EmojiTextWatcher(this));

            // All five privacy spinners must be present. If any is missing, none of them gets an
            // adapter, and the birthdate touch and avatar click listeners are not attached either,
            // since both sit inside the same else branch.
            if(nameSpinner == null || birthdateSpinner == null || genderPrivacySpinner == null || languagePrivacySpinner == null || countryPrivacySpinner == null) {
                Log.e("ProfileActivity", "Failed to retrieve spinner contrls");
            } else {
                nameSpinner.setAdapter(new PrivacySpinnerAdapter(this, getApplicationContext()));
                birthdateSpinner.setAdapter(new PrivacySpinnerAdapter(this, getApplicationContext()));
                genderPrivacySpinner.setAdapter(new PrivacySpinnerAdapter(this, getApplicationContext()));
                languagePrivacySpinner.setAdapter(new PrivacySpinnerAdapter(this, getApplicationContext()));
                countryPrivacySpinner.setAdapter(new PrivacySpinnerAdapter(this, getApplicationContext()));
                if (birthdateField != null) {
                    birthdateField.setOnTouchListener(new BirthdateTouchListener(this));
                }
                if (avatarView != null) {
                    avatarView.setOnClickListener(new PhotoClickListener(this));
                }
            }
            // Filled only while null, so the first instance in the process builds the table and
            // later instances reuse it. The values are string ids whose text must equal entries of
            // R.array.profile_languages, or restoreLanguage and saveLanguage cannot find a spinner
            // position for them.
            if (languageCodes == null) {
                languageCodes = new HashMap();
                languageCodes.put("af", R.string.lang_afrikaans);
                languageCodes.put("sq", R.string.lang_albanian);
                languageCodes.put("ar", R.string.lang_arabic);
                languageCodes.put("hy", R.string.lang_armenian);
                languageCodes.put("az", R.string.lang_azerbaijani);
                languageCodes.put("eu", R.string.lang_basque);
                languageCodes.put("be", R.string.lang_belarusian);
                languageCodes.put("bn", R.string.lang_bengali);
                languageCodes.put("bs", R.string.lang_bosnian);
                languageCodes.put("bg", R.string.lang_bulgarian);
                languageCodes.put("ca", R.string.lang_catalan);
                languageCodes.put("zh", R.string.lang_chinese);
                languageCodes.put("hr", R.string.lang_croatian);
                languageCodes.put("cs", R.string.lang_czech);
                languageCodes.put("da", R.string.lang_danish);
                languageCodes.put("dv", R.string.lang_divehi);
                languageCodes.put("nl", R.string.lang_dutch);
                languageCodes.put("en", R.string.lang_english);
                languageCodes.put("et", R.string.lang_estonian);
                languageCodes.put("fo", R.string.lang_faeroese);
                languageCodes.put("fa", R.string.lang_farsi);
                languageCodes.put("fi", R.string.lang_finnish);
                languageCodes.put("fr", R.string.lang_french);
                languageCodes.put("gl", R.string.lang_galician);
                languageCodes.put("ka", R.string.lang_georgian);
                languageCodes.put("de", R.string.lang_german);
                languageCodes.put("el", R.string.lang_greek);
                languageCodes.put("gu", R.string.lang_gujarati);
                languageCodes.put("he", R.string.lang_hebrew);
                languageCodes.put("hi", R.string.lang_hindi);
                languageCodes.put("hu", R.string.lang_hungarian);
                languageCodes.put("is", R.string.lang_icelandic);
                languageCodes.put("id", R.string.lang_indonesian);
                languageCodes.put("it", R.string.lang_italian);
                languageCodes.put("ja", R.string.lang_japanese);
                languageCodes.put("kn", R.string.lang_kannada);
                languageCodes.put("kk", R.string.lang_kazakh);
                languageCodes.put("kok", R.string.lang_konkani);
                languageCodes.put("ko", R.string.lang_korean);
                languageCodes.put("ky", R.string.lang_kyrgyz);
                languageCodes.put("lv", R.string.lang_latvian);
                languageCodes.put("lt", R.string.lang_lithuanian);
                languageCodes.put("mk", R.string.lang_macedonian);
                languageCodes.put("ms", R.string.lang_malay);
                languageCodes.put("ml", R.string.lang_malayalam);
                languageCodes.put("mt", R.string.lang_maltese);
                languageCodes.put("mi", R.string.lang_maori);
                languageCodes.put("mr", R.string.lang_marathi);
                languageCodes.put("mn", R.string.lang_mongolian);
                languageCodes.put("no", R.string.lang_norwegian);
                languageCodes.put("pl", R.string.lang_polish);
                languageCodes.put("pt", R.string.lang_portuguese);
                languageCodes.put("pa", R.string.lang_punjabi);
                languageCodes.put("qu", R.string.lang_quechua);
                languageCodes.put("ro", R.string.lang_romanian);
                languageCodes.put("ru", R.string.lang_russian);
                languageCodes.put("se", R.string.lang_sami);
                languageCodes.put("sa", R.string.lang_sanskrit);
                languageCodes.put("sr", R.string.lang_serbian);
                languageCodes.put("sk", R.string.lang_slovak);
                languageCodes.put("sl", R.string.lang_slovenian);
                languageCodes.put("es", R.string.lang_spanish);
                languageCodes.put("sw", R.string.lang_swahili);
                languageCodes.put("sv", R.string.lang_swedish);
                languageCodes.put("syc", R.string.lang_syriac);
                languageCodes.put("ta", R.string.lang_tamil);
                languageCodes.put("tt", R.string.lang_tatar);
                languageCodes.put("te", R.string.lang_telugu);
                languageCodes.put("th", R.string.lang_thai);
                languageCodes.put("tn", R.string.lang_tswana);
                languageCodes.put("tr", R.string.lang_turkish);
                languageCodes.put("uk", R.string.lang_ukrainian);
                languageCodes.put("ur", R.string.lang_urdu);
                languageCodes.put("uz", R.string.lang_uzbek);
                languageCodes.put("vi", R.string.lang_vietnamese);
                languageCodes.put("cy", R.string.lang_welsh);
                languageCodes.put("xh", R.string.lang_xhosa);
                languageCodes.put("zu", R.string.lang_zulu);
            }
            // Same once-per-process pattern for countries. Keys are the codes stored in the
            // Country field, and the resolved text is matched against R.array.profile_countries.
            if (countryCodes == null) {
                countryCodes = new HashMap();
                countryCodes.put("AF", R.string.ctry_afghanistan);
                countryCodes.put("AL", R.string.ctry_albania);
                countryCodes.put("DZ", R.string.ctry_algeria);
                countryCodes.put("AS", R.string.ctry_american_samoa);
                countryCodes.put("AD", R.string.ctry_andorra);
                countryCodes.put("AO", R.string.ctry_angola);
                countryCodes.put("AI", R.string.ctry_anguilla);
                countryCodes.put("AQ", R.string.ctry_antarctica);
                countryCodes.put("AG", R.string.ctry_antigua_and_barbuda);
                countryCodes.put("AR", R.string.ctry_argentina);
                countryCodes.put("AM", R.string.ctry_armenia);
                countryCodes.put("AW", R.string.ctry_aruba);
                countryCodes.put("AU", R.string.ctry_australia);
                countryCodes.put("AT", R.string.ctry_austria);
                countryCodes.put("AZ", R.string.ctry_azerbaijan);
                countryCodes.put("BS", R.string.ctry_bahamas);
                countryCodes.put("BH", R.string.ctry_bahrain);
                countryCodes.put("BD", R.string.ctry_bangladesh);
                countryCodes.put("BB", R.string.ctry_barbados);
                countryCodes.put("BY", R.string.ctry_belarus);
                countryCodes.put("BE", R.string.ctry_belgium);
                countryCodes.put("BZ", R.string.ctry_belize);
                countryCodes.put("BJ", R.string.ctry_benin);
                countryCodes.put("BM", R.string.ctry_bermuda);
                countryCodes.put("BT", R.string.ctry_bhutan);
                countryCodes.put("BO", R.string.ctry_bolivia);
                countryCodes.put("BA", R.string.ctry_bosnia_and_herzegovina);
                countryCodes.put("BW", R.string.ctry_botswana);
                countryCodes.put("BV", R.string.ctry_bouvet_island);
                countryCodes.put("BR", R.string.ctry_brazil);
                countryCodes.put("IO", R.string.ctry_british_indian_ocean_territory);
                countryCodes.put("BN", R.string.ctry_brunei_darussalam);
                countryCodes.put("BG", R.string.ctry_bulgaria);
                countryCodes.put("BF", R.string.ctry_burkina_faso);
                countryCodes.put("BI", R.string.ctry_burundi);
                countryCodes.put("KH", R.string.ctry_cambodia);
                countryCodes.put("CM", R.string.ctry_cameroon);
                countryCodes.put("CA", R.string.ctry_canada);
                countryCodes.put("CV", R.string.ctry_cape_verde);
                countryCodes.put("KY", R.string.ctry_cayman_islands);
                countryCodes.put("CF", R.string.ctry_central_african_republic);
                countryCodes.put("TD", R.string.ctry_chad);
                countryCodes.put("CL", R.string.ctry_chile);
                countryCodes.put("CN", R.string.ctry_china);
                countryCodes.put("CX", R.string.ctry_christmas_island);
                countryCodes.put("CC", R.string.ctry_cocos_keeling_islands);
                countryCodes.put("CO", R.string.ctry_colombia);
                countryCodes.put("KM", R.string.ctry_comoros);
                countryCodes.put("CG", R.string.ctry_congo);
                countryCodes.put("CD", R.string.ctry_congo_the_democratic_republic_of_the);
                countryCodes.put("CK", R.string.ctry_cook_islands);
                countryCodes.put("CR", R.string.ctry_costa_rica);
                countryCodes.put("CI", R.string.ctry_cote_divoire);
                countryCodes.put("HR", R.string.ctry_croatia);
                countryCodes.put("CU", R.string.ctry_cuba);
                countryCodes.put("CY", R.string.ctry_cyprus);
                countryCodes.put("CZ", R.string.ctry_czech_republic);
                countryCodes.put("DK", R.string.ctry_denmark);
                countryCodes.put("DJ", R.string.ctry_djibouti);
                countryCodes.put("DM", R.string.ctry_dominica);
                countryCodes.put("DO", R.string.ctry_dominican_republic);
                countryCodes.put("EC", R.string.ctry_ecuador);
                countryCodes.put("EG", R.string.ctry_egypt);
                countryCodes.put("SV", R.string.ctry_el_salvador);
                countryCodes.put("GQ", R.string.ctry_equatorial_guinea);
                countryCodes.put("ER", R.string.ctry_eritrea);
                countryCodes.put("EE", R.string.ctry_estonia);
                countryCodes.put("ET", R.string.ctry_ethiopia);
                countryCodes.put("FK", R.string.ctry_falkland_islands_malvinas);
                countryCodes.put("FO", R.string.ctry_faroe_islands);
                countryCodes.put("FJ", R.string.ctry_fiji);
                countryCodes.put("FI", R.string.ctry_finland);
                countryCodes.put("FR", R.string.ctry_france);
                countryCodes.put("GF", R.string.ctry_french_guiana);
                countryCodes.put("PF", R.string.ctry_french_polynesia);
                countryCodes.put("TF", R.string.ctry_french_southern_territories);
                countryCodes.put("GA", R.string.ctry_gabon);
                countryCodes.put("GM", R.string.ctry_gambia);
                countryCodes.put("GE", R.string.ctry_georgia);
                countryCodes.put("DE", R.string.ctry_germany);
                countryCodes.put("GH", R.string.ctry_ghana);
                countryCodes.put("GI", R.string.ctry_gibraltar);
                countryCodes.put("GR", R.string.ctry_greece);
                countryCodes.put("GL", R.string.ctry_greenland);
                countryCodes.put("GD", R.string.ctry_grenada);
                countryCodes.put("GP", R.string.ctry_guadeloupe);
                countryCodes.put("GU", R.string.ctry_guam);
                countryCodes.put("GT", R.string.ctry_guatemala);
                countryCodes.put("GN", R.string.ctry_guinea);
                countryCodes.put("GW", R.string.ctry_guinea_bissau);
                countryCodes.put("GY", R.string.ctry_guyana);
                countryCodes.put("HT", R.string.ctry_haiti);
                countryCodes.put("HM", R.string.ctry_heard_island_and_mcdonald_islands);
                countryCodes.put("VA", R.string.ctry_holy_see_vatican_city_state);
                countryCodes.put("HN", R.string.ctry_honduras);
                countryCodes.put("HK", R.string.ctry_hong_kong);
                countryCodes.put("HU", R.string.ctry_hungary);
                countryCodes.put("IS", R.string.ctry_iceland);
                countryCodes.put("IN", R.string.ctry_india);
                countryCodes.put("ID", R.string.ctry_indonesia);
                countryCodes.put("IR", R.string.ctry_iran_islamic_republic_of);
                countryCodes.put("IQ", R.string.ctry_iraq);
                countryCodes.put("IE", R.string.ctry_ireland);
                countryCodes.put("IL", R.string.ctry_israel);
                countryCodes.put("IT", R.string.ctry_italy);
                countryCodes.put("JM", R.string.ctry_jamaica);
                countryCodes.put("JP", R.string.ctry_japan);
                countryCodes.put("JO", R.string.ctry_jordan);
                countryCodes.put("KZ", R.string.ctry_kazakhstan);
                countryCodes.put("KE", R.string.ctry_kenya);
                countryCodes.put("KI", R.string.ctry_kiribati);
                countryCodes.put("KP", R.string.ctry_korea_democratic_peoples_republic_of);
                countryCodes.put("KR", R.string.ctry_korea_republic_of);
                countryCodes.put("KW", R.string.ctry_kuwait);
                countryCodes.put("KG", R.string.ctry_kyrgyzstan);
                countryCodes.put("LA", R.string.ctry_lao_peoples_democratic_republic);
                countryCodes.put("LV", R.string.ctry_latvia);
                countryCodes.put("LB", R.string.ctry_lebanon);
                countryCodes.put("LS", R.string.ctry_lesotho);
                countryCodes.put("LR", R.string.ctry_liberia);
                countryCodes.put("LY", R.string.ctry_libyan_arab_jamahiriya);
                countryCodes.put("LI", R.string.ctry_liechtenstein);
                countryCodes.put("LT", R.string.ctry_lithuania);
                countryCodes.put("LU", R.string.ctry_luxembourg);
                countryCodes.put("MO", R.string.ctry_macao);
                countryCodes.put("MK", R.string.ctry_macedonia_the_former_yugoslav_republic_of);
                countryCodes.put("MG", R.string.ctry_madagascar);
                countryCodes.put("MW", R.string.ctry_malawi);
                countryCodes.put("MY", R.string.ctry_malaysia);
                countryCodes.put("MV", R.string.ctry_maldives);
                countryCodes.put("ML", R.string.ctry_mali);
                countryCodes.put("MT", R.string.ctry_malta);
                countryCodes.put("MH", R.string.ctry_marshall_islands);
                countryCodes.put("MQ", R.string.ctry_martinique);
                countryCodes.put("MR", R.string.ctry_mauritania);
                countryCodes.put("MU", R.string.ctry_mauritius);
                countryCodes.put("YT", R.string.ctry_mayotte);
                countryCodes.put("MX", R.string.ctry_mexico);
                countryCodes.put("FM", R.string.ctry_micronesia_federated_states_of);
                countryCodes.put("MD", R.string.ctry_moldova_republic_of);
                countryCodes.put("MC", R.string.ctry_monaco);
                countryCodes.put("MN", R.string.ctry_mongolia);
                countryCodes.put("MS", R.string.ctry_montserrat);
                countryCodes.put("MA", R.string.ctry_morocco);
                countryCodes.put("MZ", R.string.ctry_mozambique);
                countryCodes.put("MM", R.string.ctry_myanmar);
                countryCodes.put("NA", R.string.ctry_namibia);
                countryCodes.put("NR", R.string.ctry_nauru);
                countryCodes.put("NP", R.string.ctry_nepal);
                countryCodes.put("NL", R.string.ctry_netherlands);
                countryCodes.put("AN", R.string.ctry_netherlands_antilles);
                countryCodes.put("NC", R.string.ctry_new_caledonia);
                countryCodes.put("NZ", R.string.ctry_new_zealand);
                countryCodes.put("NI", R.string.ctry_nicaragua);
                countryCodes.put("NE", R.string.ctry_niger);
                countryCodes.put("NG", R.string.ctry_nigeria);
                countryCodes.put("NU", R.string.ctry_niue);
                countryCodes.put("NF", R.string.ctry_norfolk_island);
                countryCodes.put("MP", R.string.ctry_northern_mariana_islands);
                countryCodes.put("NO", R.string.ctry_norway);
                countryCodes.put("OM", R.string.ctry_oman);
                countryCodes.put("PK", R.string.ctry_pakistan);
                countryCodes.put("PW", R.string.ctry_palau);
                countryCodes.put("PS", R.string.ctry_palestinian_territory_occupied);
                countryCodes.put("PA", R.string.ctry_panama);
                countryCodes.put("PG", R.string.ctry_papua_new_guinea);
                countryCodes.put("PY", R.string.ctry_paraguay);
                countryCodes.put("PE", R.string.ctry_peru);
                countryCodes.put("PH", R.string.ctry_philippines);
                countryCodes.put("PN", R.string.ctry_pitcairn);
                countryCodes.put("PL", R.string.ctry_poland);
                countryCodes.put("PT", R.string.ctry_portugal);
                countryCodes.put("PR", R.string.ctry_puerto_rico);
                countryCodes.put("QA", R.string.ctry_qatar);
                countryCodes.put("RE", R.string.ctry_reunion);
                countryCodes.put("RO", R.string.ctry_romania);
                countryCodes.put("RU", R.string.ctry_russian_federation);
                countryCodes.put("RW", R.string.ctry_rwanda);
                countryCodes.put("SH", R.string.ctry_saint_helena);
                countryCodes.put("KN", R.string.ctry_saint_kitts_and_nevis);
                countryCodes.put("LC", R.string.ctry_saint_lucia);
                countryCodes.put("PM", R.string.ctry_saint_pierre_and_miquelon);
                countryCodes.put("VC", R.string.ctry_saint_vincent_and_the_grenadines);
                countryCodes.put("WS", R.string.ctry_samoa);
                countryCodes.put("SM", R.string.ctry_san_marino);
                countryCodes.put("ST", R.string.ctry_sao_tome_and_principe);
                countryCodes.put("SA", R.string.ctry_saudi_arabia);
                countryCodes.put("SN", R.string.ctry_senegal);
                countryCodes.put("CS", R.string.ctry_serbia_and_montenegro);
                countryCodes.put("SC", R.string.ctry_seychelles);
                countryCodes.put("SL", R.string.ctry_sierra_leone);
                countryCodes.put("SG", R.string.ctry_singapore);
                countryCodes.put("SK", R.string.ctry_slovakia);
                countryCodes.put("SI", R.string.ctry_slovenia);
                countryCodes.put("SB", R.string.ctry_solomon_islands);
                countryCodes.put("SO", R.string.ctry_somalia);
                countryCodes.put("ZA", R.string.ctry_south_africa);
                countryCodes.put("GS", R.string.ctry_south_georgia_and_the_south_sandwich_islands);
                countryCodes.put("ES", R.string.ctry_spain);
                countryCodes.put("LK", R.string.ctry_sri_lanka);
                countryCodes.put("SD", R.string.ctry_sudan);
                countryCodes.put("SR", R.string.ctry_suriname);
                countryCodes.put("SJ", R.string.ctry_svalbard_and_jan_mayen);
                countryCodes.put("SZ", R.string.ctry_swaziland);
                countryCodes.put("SE", R.string.ctry_sweden);
                countryCodes.put("CH", R.string.ctry_switzerland);
                countryCodes.put("SY", R.string.ctry_syrian_arab_republic);
                countryCodes.put("TW", R.string.ctry_taiwan);
                countryCodes.put("TJ", R.string.ctry_tajikistan);
                countryCodes.put("TZ", R.string.ctry_tanzania_united_republic_of);
                countryCodes.put("TH", R.string.ctry_thailand);
                countryCodes.put("TL", R.string.ctry_timor_leste);
                countryCodes.put("TG", R.string.ctry_togo);
                countryCodes.put("TK", R.string.ctry_tokelau);
                countryCodes.put("TO", R.string.ctry_tonga);
                countryCodes.put("TT", R.string.ctry_trinidad_and_tobago);
                countryCodes.put("TN", R.string.ctry_tunisia);
                countryCodes.put("TR", R.string.ctry_turkey);
                countryCodes.put("TM", R.string.ctry_turkmenistan);
                countryCodes.put("TC", R.string.ctry_turks_and_caicos_islands);
                countryCodes.put("TV", R.string.ctry_tuvalu);
                countryCodes.put("UG", R.string.ctry_uganda);
                countryCodes.put("UA", R.string.ctry_ukraine);
                countryCodes.put("AE", R.string.ctry_united_arab_emirates);
                countryCodes.put("GB", R.string.ctry_united_kingdom);
                countryCodes.put("US", R.string.ctry_united_states);
                countryCodes.put("UM", R.string.ctry_united_states_minor_outlying_islands);
                countryCodes.put("UY", R.string.ctry_uruguay);
                countryCodes.put("UZ", R.string.ctry_uzbekistan);
                countryCodes.put("VU", R.string.ctry_vanuatu);
                countryCodes.put("VE", R.string.ctry_venezuela);
                countryCodes.put("VN", R.string.ctry_vietnam);
                countryCodes.put("VG", R.string.ctry_virgin_islands_british);
                countryCodes.put("VI", R.string.ctry_virgin_islands_u_s);
                countryCodes.put("WF", R.string.ctry_wallis_and_futuna);
                countryCodes.put("EH", R.string.ctry_western_sahara);
                countryCodes.put("YE", R.string.ctry_yemen);
                countryCodes.put("ZM", R.string.ctry_zambia);
                countryCodes.put("ZW", R.string.ctry_zimbabwe);
            }
            // Without an AuthManager instance, the screen finishes at once, before any state is
            // created or any load is started.
            synapseSdk = AuthManager.getInstance();
            if(synapseSdk == null) {
                Log.e("ProfileActivity", "Unable to retrieve SynapseSDK");
                finish();
            } else {
                // A retained object means this instance replaces one destroyed by a configuration
                // change, such as a rotation.
                Object lastState = getLastCustomNonConfigurationInstance();
                if (lastState != null) {
                    // Re-attach to the state kept across a configuration change
                    state = (ProfileEditState)lastState;
                    state.applyTo(this);
                    // When the load has already produced a result, the avatar and the birth date
                    // (from the cropX, cropY and cropSize slots) are taken from the retained
                    // state. The wait screen is shown again if state.avatarTask is set, or if the
                    // load has not yet produced a result.
                    if (state.profileTask.getProfileResult() != null) {
                        avatarBitmap = state.avatarBitmap;
                        if(avatarView != null) {
                            avatarView.setImageBitmap(avatarBitmap);
                        }
                        birthDay = state.cropX;
                        birthMonth = state.cropY;
                        birthYear = state.cropSize;
                        if(state.avatarTask != null) {
                            showWaitScreen();
                        }
                    } else {
                        showWaitScreen();
                    }
                } else {
                    // First start: a new state with a GetProfileTask bound to this activity,
                    // started through execute.
                    state = new ProfileEditState();
                    state.profileTask = new GetProfileTask(this);
                    state.profileTask.execute();
                }
            }
        } catch(Exception e) {
            Log.e("ProfileActivity", "Exception creating Profile activity", e);
            finish();
        }
    }

    /**
     * Dialog id 0 is the birth date picker opened by OnBirthdateClicked through showDialog. It is
     * seeded from the birth fields, whose 0-based month is what DatePickerDialog expects; any
     * other id yields null. The platform keeps the dialog created for an id and reuses it on later
     * showDialog calls, so this runs at most once per id and activity instance.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dlg;
        switch (id) {
            case 0:
                dlg = new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
                break;
            default:
                dlg = null;
        }
        return dlg;
    }

    /**
     * Home is the save action. It validates, compares the views against the loaded field map, and
     * starts a SaveAvatarTask carrying only the changed fields, or finishes when nothing differs.
     * It returns true for home even when validation fails or an exception is logged, so the event
     * is consumed and the activity stays open in those cases. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean hasChanges;
        switch (menuItem.getItemId()) {
        case android.R.id.home:
            try {
                // Runs before any validation, so the cache service receives the current avatar
                // even when the save is later blocked.
                RzCacheService.setDefaultBitmap(avatarBitmap);
                // Hides errors from a previous attempt, so only the problems found in this attempt
                // are shown.
                nicknameError.setVisibility(View.GONE);
                razerIdError.setVisibility(View.GONE);
                Map savedFields = state.profileTask.getProfileMap();
                // Without a loaded map there is nothing to compare against, so a non-cancelable
                // dialog is shown whose OK listener receives this activity.
                if(savedFields == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.profile_update_failed);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new FinishOnClickListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // hasChanges acts as a validation flag here. It turns false when the nickname
                    // is rejected, which skips every remaining field and the save. It is set back
                    // to true before returning.
                    hasChanges = true;
                    ProfileUpdate profileUpdate = new ProfileUpdate(new ArrayList());
                    // The avatar goes into the update when the profile had none and one was
                    // chosen, or when the loaded bitmap is not equal to the current one. The
                    // second case also covers clearAvatar, which makes the current value null.
                    Bitmap savedBitmap = state.profileTask.getProfileResult().avatar;
                    if(savedBitmap == null) {
                        if(avatarBitmap != null) {
                            profileUpdate.avatar = avatarBitmap;
                        }
                    } else if (!savedBitmap.equals(avatarBitmap)) {
                        profileUpdate.avatar = avatarBitmap;
                    }
                    // About me and nickname keep the access stored with them, or UNDEFINED when
                    // the profile lacks the field, because the screen has no privacy spinner for
                    // them.
                    ProfileField field = (ProfileField)savedFields.get("AboutMe");
                    if(aboutMeField != null) {
                        String newAboutMe = aboutMeField.getText().toString();
                        if(field == null || !newAboutMe.equals(field.value)) {
                            ProfileField newField = new ProfileField("AboutMe", newAboutMe, field == null ? AccessLevel.UNDEFINED : field.access);
                            profileUpdate.fields.add(newField);
                        }
                    }
                    field = (ProfileField)savedFields.get("Nickname");
                    if(nicknameField != null && nicknameError != null) {
                        // The nickname is trimmed and must have at least three characters.
                        // Example: two spaces followed by ab trims to ab, of length 2, so the
                        // short-nickname error shows and nothing is saved. A valid nickname equal
                        // to the stored one adds no field.
                        String newNickname = nicknameField.getText().toString().trim();
                        if(newNickname.length() == 0) {
                            hasChanges = false;
                            nicknameError.setText(R.string.profile_empty_nickname_err);
                            nicknameError.setVisibility(View.VISIBLE);
                        } else if(newNickname.length() < 3) {
                            hasChanges = false;
                            nicknameError.setText(R.string.profile_short_nickname_err);
                            nicknameError.setVisibility(View.VISIBLE);
                        } else if(field == null || !newNickname.equals(field.value)) {
                            ProfileField newField = new ProfileField("Nickname", newNickname, field == null ? AccessLevel.UNDEFINED : field.access);
                            profileUpdate.fields.add(newField);
                        }
                    }
                    if(hasChanges) {
                        // From here on, each field is sent when it is absent from the map, its
                        // value differs, or its stored access differs from the selected spinner.
                        // First and last name both read nameSpinner, so changing that single
                        // spinner resends both names.
                        field = (ProfileField)savedFields.get("FirstName");
                        if(firstNameField != null) {
                            String newFirstName = firstNameField.getText().toString();
                            AccessLevel newAccess = getPrivacyLevel(nameSpinner);
                            if(field == null || !newFirstName.equals(field.value) || field.access != newAccess) {
                                ProfileField newField = new ProfileField("FirstName", newFirstName, newAccess.toString());
                                profileUpdate.fields.add(newField);
                            }
                        }
                        field = (ProfileField)savedFields.get("LastName");
                        if(lastNameField != null) {
                            String newLastName = lastNameField.getText().toString();
                            AccessLevel newAccess = getPrivacyLevel(nameSpinner);
                            if(field == null || !newLastName.equals(field.value) || field.access != newAccess) {
                                ProfileField newField = new ProfileField("LastName", newLastName, newAccess.toString());
                                profileUpdate.fields.add(newField);
                            }
                        }
                        ProfileField birthdayField = (ProfileField)savedFields.get("BirthDay");
                        ProfileField birthmonthField = (ProfileField)savedFields.get("BirthMonth");
                        ProfileField birthyearField = (ProfileField)savedFields.get("BirthYear");
                        // All three date parts share birthdateSpinner. A stored part is parsed for
                        // comparison only when its access equals the selected one. Otherwise its
                        // comparison value stays below any valid date value, so a privacy change
                        // resends all three parts with the new access.
                        AccessLevel birthdayAccess = getPrivacyLevel(birthdateSpinner);
                        int dayValue = -1;
                        if(birthdayField != null) {
                            try {
                                if(birthdayField.access == birthdayAccess) {
                                    dayValue = Integer.valueOf(birthdayField.value).intValue();
                                }
                            } catch (NumberFormatException e) {
                                Log.e("ProfileActivity", "Failed to parse " + birthdayField.value + " as integer.", e);
                            }
                        }
                        int monthValue = -1;
                        if(birthmonthField != null) {
                            try {
                                if(birthmonthField.access == birthdayAccess) {
                                    monthValue = Integer.valueOf(birthmonthField.value).intValue();
                                }
                                // Converts the stored 1-based month to the 0-based form held in
                                // birthMonth. Example: a stored 3 with matching access gives 2,
                                // equal to a birthMonth of 2, so no BirthMonth field is added.
                                // When the access differs, this turns -1 into -2, which still
                                // never matches.
                                monthValue--;
                            } catch (NumberFormatException e) {
                                Log.e("ProfileActivity", "Failed to parse " + birthmonthField.value + " as integer.", e);
                            }
                        }
                        int yearValue = -1;
                        if(birthyearField != null) {
                            try {
                                if(birthyearField.access == birthdayAccess) {
                                    yearValue = Integer.valueOf(birthyearField.value).intValue();
                                }
                            } catch (NumberFormatException e) {
                                Log.e("ProfileActivity", "Failed to parse " + birthyearField.value + " as integer.", e);
                            }
                        }
                        // Each part is sent on its own when it differs, always with the shared
                        // selected access. The month is written back 1-based, so a birthMonth of 2
                        // is sent as 3.
                        if(dayValue != birthDay) {
                            profileUpdate.fields.add(new ProfileField("BirthDay", String.valueOf(birthDay), birthdayAccess.toString()));
                        }
                        if(monthValue != birthMonth) {
                            profileUpdate.fields.add(new ProfileField("BirthMonth", String.valueOf(birthMonth + 1), birthdayAccess.toString()));
                        }
                        if(yearValue != birthYear) {
                            profileUpdate.fields.add(new ProfileField("BirthYear", String.valueOf(birthYear), birthdayAccess.toString()));
                        }
                        field = (ProfileField)savedFields.get("Gender");
                        if(genderSpinner != null) {
                            // Position 1 maps to male, position 2 to female, and every other
                            // position, including 0, to human.
                            String newGender = "human";
                            switch(genderSpinner.getSelectedItemPosition()) {
                            case 1:
                                newGender = "male";
                                break;
                            case 2:
                                newGender = "female";
                                break;
                            }
                            AccessLevel newAccess = getPrivacyLevel(genderPrivacySpinner);
                            if(field == null || !newGender.equals(field.value) || field.access != newAccess) {
                                ProfileField newField = new ProfileField("Gender", newGender, newAccess.toString());
                                profileUpdate.fields.add(newField);
                            }
                        }
                        // Language and country are compared through their display names; see
                        // saveLanguage and saveCountry.
                        saveLanguage(savedFields, profileUpdate);
                        saveCountry(savedFields, profileUpdate);
                        field = (ProfileField)savedFields.get("City");
                        if(cityField != null) {
                            String newCity = cityField.getText().toString();
                            // City reads the same countryPrivacySpinner as the country, so a
                            // privacy change there makes both fields differ.
                            AccessLevel newAccess = getPrivacyLevel(countryPrivacySpinner);
                            if(field == null || !newCity.equals(field.value) || field.access != newAccess) {
                                ProfileField newField = new ProfileField("City", newCity, newAccess.toString());
                                profileUpdate.fields.add(newField);
                            }
                        }
                        field = (ProfileField)savedFields.get("razer-id");
                        if(razerIdField != null) {
                            String newRazerId = razerIdField.getText().toString().trim();
                            // The ID can only be set once. It is sent when the stored value is
                            // missing or empty and the trimmed entry is non-empty, always with
                            // UNDEFINED access. Edits to an existing ID are never sent.
                            if((field == null || TextUtils.isEmpty(field.value)) && newRazerId.length() > 0) {
                                ProfileField newField = new ProfileField("razer-id", newRazerId, AccessLevel.UNDEFINED);
                                profileUpdate.fields.add(newField);
                            }
                        }
                        // The save task starts when any field changed, when a new avatar is set,
                        // or when the loaded profile has an avatar while the update carries none.
                        // The last clause holds after clearAvatar, and also whenever the stored
                        // avatar was left unchanged, since the update then carries no avatar
                        // either. The screen finishes directly only for a profile without an
                        // avatar and with no changed fields.
                        if (profileUpdate.fields.size() > 0 || profileUpdate.avatar != null || (profileUpdate.avatar == null && state.profileTask.getProfileResult().avatar != null)) {
                            state.avatarTask = new SaveAvatarTask(this);
                            state.avatarTask.execute(new ProfileUpdate[] { profileUpdate });
                        } else {
                            finish();
                        }
                    }
                }
            } catch(Exception e) {
                // A failure while comparing is logged and the screen stays open; the home event is
                // still reported as handled.
                Log.e("ProfileActivity", "Exception saving profile", e);
            }
            hasChanges = true;
            break;
        default:
            hasChanges = super.onOptionsItemSelected(menuItem);
            break;
        }
        return hasChanges;
    }

    /**
     * Reads a spinner position back as an AccessLevel: 0 is public, 1 friends and 2 private. A
     * null spinner, or any other position such as the -1 a Spinner reports with nothing selected,
     * gives UNDEFINED.
     */
    private static AccessLevel getPrivacyLevel(Spinner privacySpinner) {
        AccessLevel accessLevel;
        if(privacySpinner == null) {
            accessLevel = AccessLevel.UNDEFINED;
        } else {
            switch(privacySpinner.getSelectedItemPosition()) {
            case 0:
                accessLevel = AccessLevel.PUBLIC;
                break;
            case 1:
                accessLevel = AccessLevel.FRIENDS;
                break;
            case 2:
                accessLevel = AccessLevel.PRIVATE;
                break;
            default:
                accessLevel = AccessLevel.UNDEFINED;
            }
        }
        return accessLevel;
    }

    /**
     * Inverse of getPrivacyLevel, used for display. UNDEFINED and any other level select position
     * 0, so a field stored as UNDEFINED shows as public. On save it is read back as PUBLIC, which
     * differs from the stored level, so such a field is resent with PUBLIC. A null spinner is
     * ignored.
     */
    private static void setPrivacyLevel(Spinner privacySpinner, AccessLevel accessLevel) {
        if(privacySpinner != null) {
            switch (accessLevel) {
            case PUBLIC:
                privacySpinner.setSelection(0);
                break;
            case FRIENDS:
                privacySpinner.setSelection(1);
                break;
            case PRIVATE:
                privacySpinner.setSelection(2);
                break;
            default:
                privacySpinner.setSelection(0);
            }
        }
    }

    /**
     * Selects the language spinner entry for the stored UserLanguage code. The code becomes
     * display text through languageCodes, with the profile_language string as fallback for an
     * unknown code. That text is then searched for in R.array.profile_languages. Example: code de
     * resolves to the text of lang_german, and the spinner selects whichever array index holds
     * exactly that text.
     */
    private void restoreLanguage(Map profileFields) {
        ProfileField field = (ProfileField)profileFields.get("UserLanguage");
        if(field != null) {
            if(languageSpinner == null) {
                Log.e("ProfileActivity", "Failed to retrieve language control");
                return;
            }
            Integer languageId = (Integer)languageCodes.get(field.value);
            if(languageId == null) {
                languageId = Integer.valueOf(R.string.profile_language);
            }
            String languageName = getResources().getString(languageId.intValue());
            String[] languages = getResources().getStringArray(R.array.profile_languages);
            // Scans from the last index down and stops at a match or at 0. Index 0 is never
            // compared, so it is the result whenever nothing at index 1 or above matches.
            int pos = languages.length - 1;
            while(pos > 0) {
                if(languages[pos].equals(languageName)) {
                    break;
                }
                pos--;
            }
            languageSpinner.setSelection(pos);
            // Privacy is applied only when the field exists; a missing UserLanguage leaves both
            // spinners as laid out.
            setPrivacyLevel(languagePrivacySpinner, field.access);
        }
    }

    /**
     * Adds a UserLanguage field when the profile had none, when the selected text differs from the
     * stored code's text, or when the privacy changed. The selected text becomes a code again by
     * scanning languageCodes for the first entry whose string equals it. HashMap iteration order
     * is unspecified, so the first match is not predictable. When no entry's text equals the
     * selection, the code stays at its empty initial value.
     */
    private void saveLanguage(Map profileFields, ProfileUpdate profileUpdate) {
        ProfileField field = (ProfileField)profileFields.get("UserLanguage");
        if(languageSpinner != null) {
            String[] languages = getResources().getStringArray(R.array.profile_languages);
            int pos = languageSpinner.getSelectedItemPosition();
            // The position indexes profile_languages directly, so this relies on the spinner
            // listing that array in the same order.
            String newLanguage = languages[pos];
            Integer languageId = field == null ? null : (Integer)languageCodes.get(field.value);
            if(languageId == null) {
                languageId = Integer.valueOf(R.string.profile_language);
            }
            String oldLanguage = getResources().getString(languageId.intValue());
            AccessLevel newAccess = getPrivacyLevel(languagePrivacySpinner);
            if(field == null || !newLanguage.equals(oldLanguage) || field.access != newAccess) {
                String newLanguageCode = "";
                // The scan resolves one string resource per table entry until a match is found, so
                // an unmatched selection costs one lookup per entry.
                Iterator iter = languageCodes.entrySet().iterator();
                boolean done = false;
                while(!done && iter.hasNext()) {
                    Map.Entry e = (Map.Entry)iter.next();
                    if(getResources().getString(((Integer)e.getValue()).intValue()).equals(newLanguage)) {
                        newLanguageCode = (String)e.getKey();
                        done = true;
                    }
                }
                ProfileField newField = new ProfileField("UserLanguage", newLanguageCode, newAccess.toString());
                profileUpdate.fields.add(newField);
            }
        }
    }

    /**
     * Country counterpart of restoreLanguage. The code resolves through countryCodes, with
     * profile_country as fallback, and is searched for in reverse in profile_countries, where
     * index 0 is the result when nothing matches. The country privacy spinner is then set from the
     * field's access; in showProfile, City overwrites it later when that field exists.
     */
    private void restoreCountry(Map profileFields) {
        ProfileField field = (ProfileField)profileFields.get("Country");
        if(field != null) {
            if(countrySpinner == null) {
                Log.e("ProfileActivity", "Failed to retrieve country control");
                return;
            }
            Integer countryId = (Integer)countryCodes.get(field.value);
            if(countryId == null) {
                countryId = Integer.valueOf(R.string.profile_country);
            }
            String countryName = getResources().getString(countryId.intValue());
            String[] countries = getResources().getStringArray(R.array.profile_countries);
            int pos = countries.length - 1;
            while(pos > 0) {
                if(countries[pos].equals(countryName)) {
                    break;
                }
                pos--;
            }
            countrySpinner.setSelection(pos);
            setPrivacyLevel(countryPrivacySpinner, field.access);
        }
    }

    /**
     * Country counterpart of saveLanguage. Its privacy comes from countryPrivacySpinner, the same
     * spinner City reads, so both fields carry the same access whenever both are sent in one save.
     */
    private void saveCountry(Map profileFields, ProfileUpdate profileUpdate) {
        ProfileField field = (ProfileField)profileFields.get("Country");
        if(countrySpinner != null) {
            String[] countries = getResources().getStringArray(R.array.profile_countries);
            int pos = countrySpinner.getSelectedItemPosition();
            String newCountry = countries[pos];
            Integer countryId = field == null ? null : (Integer)countryCodes.get(field.value);
            if(countryId == null) {
                countryId = Integer.valueOf(R.string.profile_country);
            }
            String oldCountry = getResources().getString(countryId.intValue());
            AccessLevel newAccess = getPrivacyLevel(countryPrivacySpinner);
            if(field == null || !newCountry.equals(oldCountry) || field.access != newAccess) {
                String newCountryCode = "";
                Iterator iter = countryCodes.entrySet().iterator();
                boolean done = false;
                while(!done && iter.hasNext()) {
                    Map.Entry e = (Map.Entry)iter.next();
                    if(getResources().getString(((Integer)e.getValue()).intValue()).equals(newCountry)) {
                        newCountryCode = (String)e.getKey();
                        done = true;
                    }
                }
                ProfileField newField = new ProfileField("Country", newCountryCode, newAccess.toString());
                profileUpdate.fields.add(newField);
            }
        }
    }

    /**
     * Writes the date as the day, the short month name in the configured locale and the year, then
     * the age in whole years. Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR, and
     * display style 1 is SHORT. A GregorianCalendar is lenient by default, so an out-of-range day
     * rolls into the next month for the text, while the age uses the raw arguments.
     */
    final void updateBirthdate(int day, int month, int year) {
        if(birthdateField == null) {
            Log.e("ProfileActivity", "Failed to retrieve birthdate control.");
        } else {
            GregorianCalendar cal = new GregorianCalendar(year, month, day);
            String birthdate = String.valueOf(cal.get(5)) + " ";
            birthdate = birthdate + cal.getDisplayName(2, 1, getResources().getConfiguration().locale) + " ";
            birthdate = birthdate + String.valueOf(cal.get(1));
            birthdateField.setText(birthdate);
            if(ageLabel == null) {
                Log.e("ProfileActivity", "Failed to retrieve age control");
            } else {
                // Age is the difference in years, minus one if this year's birthday has not come
                // yet. Example: born on day 15 of month 2 in 2000 and checked on day 10 of month 2
                // in 2024. The difference is 24, the month is the same and 15 is greater than 10,
                // so the age is 23.
                int age = Calendar.getInstance().get(1) - year;
                int thisMonth = Calendar.getInstance().get(2);
                if(month > thisMonth) {
                    age -= 1;
                } else if(month == thisMonth) {
                    int thisDay = Calendar.getInstance().get(5);
                    if(day > thisDay) {
                        age -= 1;
                    }
                }
                String ageText = getResources().getString(R.string.profile_age) + " " + String.valueOf(age);
                ageLabel.setText(ageText);
            }
        }
    }

    /**
     * Public with a single View argument, the form a layout onClick handler needs; it opens dialog
     * 0 built by onCreateDialog.
     */
    public void OnBirthdateClicked (View view) {
        this.showDialog(0);
    }

    /**
     * Shows the progress bar and the wait overlay, or logs an error if either view is missing.
     * onCreate calls it when a retained load or save is still pending.
     */
    final void showWaitScreen() {
        if(progressBar == null || waitScreen == null) {
            Log.e("ProfileActivity", "Failed to retrieve wait controls");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            waitScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends cropUri to an activity that handles the com.android.camera.action.CROP action. With no
     * handler, a short toast appears and nothing else happens. With exactly one handler, it is
     * started directly with request code 2. With several, the user picks one from a dialog.
     * onActivityResult reads the result under request code 2.
     */
    private void launchCropIntent() {
        final ArrayList cropOptions = new ArrayList();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> activityList = getPackageManager().queryIntentActivities(intent, 0);
        int size = activityList.size();
        if(size == 0) {
            Toast.makeText(this, "Can not find image crop app", 0).show();
        } else {
            intent.setData(cropUri);
            // The extras ask for a 1:1 aspect and scaling to 128 pixels a side. They also ask for
            // the bitmap to be returned in the result's data extra, which onActivityResult reads.
            int dimen = 128;
            intent.putExtra("outputX", dimen);
            intent.putExtra("outputY", dimen);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);
            if(size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = activityList.get(0);
                // An explicit component starts the only matching app without a chooser.
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                startActivityForResult(i, 2);
            } else {
                // Several crop apps are installed: let the user pick one
                Iterator iter = activityList.iterator();
                while(iter.hasNext()) {
                    ResolveInfo info = (ResolveInfo)iter.next();
                    // Each option carries the app's label and icon and a copy of the prepared
                    // intent, with that app's component set, for ProfileOptionClickListener to
                    // use.
                    ProfileOption co = new ProfileOption();
                    co.label = getPackageManager().getApplicationLabel(info.activityInfo.applicationInfo);
                    co.icon = getPackageManager().getApplicationIcon(info.activityInfo.applicationInfo);
                    co.intent = new Intent(intent);
                    co.intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    cropOptions.add(co);
                }
                // Cancelling the menu goes to AvatarCancelListener. The dialog fragment is added
                // through an explicit transaction under the tag avatar_crop_menu.
                MenuDialogFragment dialog = new MenuDialogFragment().setTitle(R.string.profile_avatar_crop_title);
                dialog.setAdapter(new ProfileOptionAdapter(getApplicationContext(), cropOptions), new ProfileOptionClickListener(this, cropOptions));
                dialog.setOnCancelListener(new AvatarCancelListener(this));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "avatar_crop_menu");
                transaction.commit();
            }
        }
    }
}
