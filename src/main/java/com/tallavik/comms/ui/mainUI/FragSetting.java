/*
 * Builds the settings tab as a fragment whose rows and switches each get a small listener class
 * that reads and writes its package-private fields. onCreate loads the notification state and
 * checks for telephony. onCreateView then wires the views and persists the current flags to the
 * private "settings" preferences. With telephony, it also binds the remote-app service through
 * serviceConnection. The static instance field lets the pairing broadcast receiver reach the
 * latest fragment.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzremoteapp.ILocalBinder;
import com.tallavik.rzremoteapp.RzRemoteApp;

public final class FragSetting extends Fragment {

    private String param1;
    private String param2;

    private TextView profileView;
    private TextView aboutView;
    private TextView changeUserView;
    private TextView quitView;
    private TextView feedbackView;
    private TextView changePasswordView;

    private Switch gcmSwitch;
    boolean gcmEnabled;

    Switch pairingSwitch;
    boolean pairingEnabled;
    boolean telephonyAvailable;

    private SettingCallback callback;

    /**
     * Writes one flag to the "settings" preferences with a synchronous commit; if getActivity() is
     * null the NullPointerException is swallowed and nothing is stored.
     */
    private void saveSetting(String key, boolean value)
    {
        try {
            SharedPreferences s = getActivity().getSharedPreferences("settings", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = s.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
        catch (NullPointerException ne)
        {
            //do nothing
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings, container, false);
        profileView = (TextView) rootView.findViewById(R.id.settings_profile);
        profileView.setOnClickListener(new ProfileClickListener(this));
        aboutView = (TextView) rootView.findViewById(R.id.settings_about);
        aboutView.setOnClickListener(new AboutClickListener(this));
        changeUserView = (TextView) rootView.findViewById(R.id.settings_change_user);
        changeUserView.setOnClickListener(new ChangeUserClickListener(this));
        quitView = (TextView) rootView.findViewById(R.id.settings_quit);
        quitView.setOnClickListener(new QuitClickListener(this));
        feedbackView = (TextView) rootView.findViewById(R.id.about_submit_feedback);
        feedbackView.setOnClickListener(new FeedbackClickListener(this));
        changePasswordView = (TextView) rootView.findViewById(R.id.settings_change_password);
        changePasswordView.setOnClickListener(new ChangePasswordClickListener(this));

        gcmSwitch = (Switch) rootView.findViewById(R.id.settings_gcm_onoff);
        gcmSwitch.setChecked(gcmEnabled);
        gcmSwitch.setOnCheckedChangeListener(new GcmToggleListener(this));

        // Without telephony the pairing switch is disabled, its row hidden and no listener
        // attached, and the broadcast receiver also skips such a fragment, so pairingEnabled stays
        // unchanged.
        pairingSwitch = (Switch) rootView.findViewById(R.id.settings_pc_pairing_onoff);
        if (telephonyAvailable) {
            // setChecked runs before the listener is attached, so restoring the saved state does
            // not call into the remote app.
            pairingSwitch.setChecked(pairingEnabled);
            pairingSwitch.setOnCheckedChangeListener(new PairingToggleListener(this));
        } else {
            pairingSwitch.setEnabled(false);
            LinearLayout pairingRow = (LinearLayout)rootView.findViewById(R.id.settings_pc_pairing_layout);
            pairingRow.setVisibility(View.GONE);
        }
        // Pairing and telephony are saved each time the view is built; the gcm flag is saved in
        // onCreate.
        saveSetting("pairing", pairingEnabled);
        saveSetting("telephony", telephonyAvailable);

        if (telephonyAvailable) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent remoteAppIntent = new Intent(activity, RzRemoteApp.class);
                activity.bindService(remoteAppIntent, serviceConnection, Service.BIND_AUTO_CREATE);
            }
        }

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Puts both strings into the arguments, where they survive re-creation and are read back in
     * onCreate.
     */
    public static FragSetting newInstance(String param1, String param2) {
        FragSetting fragment = new FragSetting();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragSetting() {
        // Required empty public constructor
    }

    /**
     * Most recently created fragment, set in onCreate; the pairing broadcast receiver updates
     * pairingSwitch through it.
     */
    static FragSetting instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

        instance = this;

        // Both flags must be set before onCreateView, which seeds the notification switch from
        // gcmEnabled and picks the pairing layout from telephonyAvailable.
        gcmEnabled = RzCacheService.cacheManager.isNotificationsEnabled();
        saveSetting("gcm", gcmEnabled );

        telephonyAvailable = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
        // Unbinds only while a binding is recorded, since ChangeUserClickListener clears the flag
        // after its own unbind; a null activity's NullPointerException is swallowed.
        if (bound) {
            try {
                getActivity().unbindService(serviceConnection);
            }
            catch (NullPointerException ne)
            {
                // do nothing
            }
        }
    }

    boolean bound;
    ILocalBinder remoteApp;
    /**
     * Created with the fragment itself, so the same connection object serves the bind and both
     * unbind paths.
     */
    ServiceConnection serviceConnection = new RemoteAppConnection(this);
}
