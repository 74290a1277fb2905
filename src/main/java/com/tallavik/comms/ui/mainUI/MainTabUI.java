/*
 * Hosts the main screen as five tabs (chats, friends, groups, notification, settings) in a
 * TabPageIndicator kept in step with a ViewPager. The tab and page callbacks let each side move
 * the other. The notification tab shows a badge that onDataChanged redraws from the notification
 * adapter count. Child fragments report their tags through onChatChanged, and onNewIntent uses
 * those tags to hand a search query to the fragment on the current page. onCreate, onPause,
 * onResume and onDestroy also write RzCacheService.statusCode, and onPause and onDestroy release
 * the service's resources.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavik.comms.R;
import com.tallavik.comms.controls.ControlsFragment;
import com.tallavik.comms.controls.Tab;
import com.tallavik.comms.controls.TabPageIndicator;
import com.tallavik.comms.controls.TabSelectionListener;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.login.LoginActivity;

import java.util.HashMap;

public class MainTabUI extends ControlsFragment
        implements ViewPager.OnPageChangeListener, TabSelectionListener,
        ChatsFragmentListener, FragmentInteractionListener, GroupsListener,
        NotificationsListener{
    private final static String TAG = MainTabUI.class.getSimpleName();
    private int themeId = 0;
    private TabPageIndicator tabBar = null;
    private ViewPager pager = null;

    /**
     * Maps page index to the fragment tag reported by onChatChanged; a repeated index overwrites
     * the earlier tag.
     */
    private HashMap fragmentTags = new HashMap();


    @Override
    public void onChatChanged(int id, String tag) {
        if (fragmentTags != null)
            fragmentTags.put(id, tag);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.e(TAG, "onPageSelected " + position);

        // Positions outside 0..5 are dropped before the tab bar is touched; a selection also
        // redraws the badge, whose background depends on the current page.
        if (position < 0 || position >= 6)
            return;

        tabBar.selectTab(position);
        onDataChanged();

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reads the int extra "TAB" and moves the pager there if it is 0..4, one per tab; a missing
     * extra gives -1 and nothing moves. For example TAB=3 opens the notification tab.
     */
    private void selectTabFromIntent(Intent intent) {

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int tabNo = extras.getInt("TAB", -1);
                if (tabNo >= 0 && tabNo <= 4) {
                    if (pager != null)
                        pager.setCurrentItem(tabNo);
                }
            }
        }
    }

    private View notificationView = null;

    /**
     * Tab taps move the pager, which then calls onPageSelected to update the tab bar and the
     * badge.
     */
    @Override
    public void onTabSelected(Tab tab) {
        Log.e(TAG, "onTabSelected " + tab.getPosition());
        if (pager != null)
            pager.setCurrentItem(tab.getPosition());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_tab_ui);
        Log.d(TAG, "onCreate MainTabUI");

        LoginActivity.putLoginHelper(null);

        // When the user has logged out, the activity finishes without building any UI. The
        // finishing flag stops onDestroy from stopping the service.
        if (RzCacheService.cacheManager != null && RzCacheService.cacheManager.isLoggedOut()) {
            Log.e(TAG, "finish MainTab Activity");
            finishing = true;
            finish();
        } else {

            // The tab bar is themed like this activity: the theme declared for the activity,
            // falling back to the application theme when that is 0 (none declared or the lookup
            // failed).
            try {
                PackageManager pm = getBaseContext().getPackageManager();
                ActivityInfo ai = pm.getActivityInfo(getComponentName(), 0);
                themeId = ai.theme;
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
            if (themeId == 0) {
                ApplicationInfo ai = getBaseContext().getApplicationInfo();
                themeId = ai.theme;
            }

            LinearLayout mainTabLayout = (LinearLayout) findViewById(R.id.main_tab_layout);
            tabBar = new TabPageIndicator(getBaseContext());
            tabBar.setThemeId(themeId);

            mainTabLayout.addView(tabBar);

            // Adding order sets each tab's position: chats 0, friends 1, groups 2, notification 3,
            // settings 4; onDataChanged treats pager item 3 as the notification page.
            Tab chats = tabBar.newTab();
            chats.setIcon(R.drawable.tab_chats);
            chats.setTag("chats");
            chats.setTabSelectionListener(this);
            tabBar.addTab(chats);
            Tab friends = tabBar.newTab();
            friends.setIcon(R.drawable.tab_friends);
            friends.setTag("friends");
            friends.setTabSelectionListener(this);

            tabBar.addTab(friends);
            Tab groups = tabBar.newTab();
            groups.setIcon(R.drawable.tab_groups);
            groups.setTag("groups");
            groups.setTabSelectionListener(this);
            tabBar.addTab(groups);

            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            notificationView = inflater.inflate(R.layout.notification_tv,
                    null);
            // The badge is drawn once here, before the pager exists, so with no notifications it
            // gets the plain blank background.
            if (notificationView instanceof TextView) {
                onDataChanged();
            }

            Tab notification = tabBar.newTab();
            notification.setCustomView(notificationView);
            notification.setTag("notification");
            notification.setTabSelectionListener(this);
            tabBar.addTab(notification);

            Tab settings = tabBar.newTab();
            settings.setIcon(R.drawable.tab_settings);
            settings.setTag("settings");
            settings.setTabSelectionListener(this);

            tabBar.addTab(settings);

            pager = (ViewPager) findViewById(R.id.main_tab_pager);

            Log.e(TAG, "Main offScreen limit =" + pager.getOffscreenPageLimit());
            // A limit of 4 keeps four pages on each side of the current one alive, so with five
            // pages none is torn down while swiping.
            pager.setOffscreenPageLimit(4);
            Log.e(TAG, "Main offScreen limit =" + pager.getOffscreenPageLimit());


            pager.setOnPageChangeListener(this);

            FragmentManager fm = getSupportFragmentManager();
            MainTabPagerAdapter adapter = new MainTabPagerAdapter(this, fm);

            pager.setAdapter(adapter);

            // An intent started with a TAB extra opens on that tab.
            selectTabFromIntent(getIntent());


            RzCacheService.statusCode = 1;
            Log.e(TAG, "onCreate");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reports the menu as shown without adding any items.
        return true;
    }

    /**
     * Set only when onCreate finishes a logged-out session early.
     */
    private boolean finishing = false;

    @Override
    protected void onDestroy() {
        // Resources are released before the superclass call, here and in onPause.
        RzCacheService.releaseResources();
        super.onDestroy();
        RzCacheService.statusCode = 4;
        Log.e(TAG, "onDestroy");
        Log.d("Comms", "onDestroy MainTabUI");

        // The service is stopped only when this instance was not finished early in onCreate and
        // the user has logged out. cacheManager may be null here.
        if (!finishing) {
            if (RzCacheService.cacheManager != null && RzCacheService.cacheManager.isLoggedOut()) {
                Log.e(TAG, "Quit comms here");
                RzCacheService.stopService();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);

        Log.e(TAG, "handleIntent " + intent.toString());
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

            final String query = intent.getStringExtra(SearchManager.QUERY);
            Log.e("Qin Intent", "should query =" + query);

            if (pager == null)
                return;

            // The query goes to the fragment whose tag was recorded for the current page; a lookup
            // that yields none of the three list fragments inserts nothing.
            int currentItem = pager.getCurrentItem();

            String tag = (String) fragmentTags.get(currentItem);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

            if (fragment instanceof ChatsFragment) {
                ((ChatsFragment) fragment).insertText(query);
            } else if (fragment instanceof FriendsFragment) {
                ((FriendsFragment) fragment).insertText(query);
            } else if (fragment instanceof GroupsFragment) {
                ((GroupsFragment) fragment).insertText(query);
            }

        }

        // Runs for every new intent, search or not, except when the search branch returned early
        // on a null pager.
        selectTabFromIntent(intent);
    }

    @Override
    protected void onPause() {
        RzCacheService.releaseResources();
        super.onPause();
        RzCacheService.statusCode = 2;
        Log.e(TAG, "onPause");
        Log.d("Comms", "onPause MainTabUI");

    }

    @Override
    protected void onResume() {
        super.onResume();
        RzCacheService.statusCode = 3;
        Log.e(TAG, "onResume");
        Log.d("Comms", "onResume MainTabUI");

    }

    @Override
    public void onDataChanged() {
        // Badge rules by notification count. 0 shows a white "!" on the blank background, or on
        // the lit one while page 3 is current. 1 to 9 show the digit in green, so 7 shows "7". 10
        // or more show a green "!", so 12 shows "!".
        if (notificationView instanceof TextView) {
            int size = RzCacheService.notificationAdapter.getCount();
            if (size == 0) {
                if (pager == null || pager.getCurrentItem() != 3) {
                    ((TextView) notificationView)
                            .setBackgroundResource(R.drawable.ic_action_notification_blank);
                } else {
                    ((TextView) notificationView)
                            .setBackgroundResource(R.drawable.ic_action_notification_on_blank);
                }
                ((TextView) notificationView).setTextColor(Color.WHITE);
                ((TextView) notificationView).setText("!");
            } else if (size > 0 && size <= 9) {
                ((TextView) notificationView)
                        .setBackgroundResource(R.drawable.ic_action_notification_on_blank);
                ((TextView) notificationView).setTextColor(Color.GREEN);
                ((TextView) notificationView).setText(String.format("%d", size));
            } else {
                ((TextView) notificationView)
                        .setBackgroundResource(R.drawable.ic_action_notification_on_blank);
                ((TextView) notificationView).setTextColor(Color.GREEN);
                ((TextView) notificationView).setText("!");
            }
        }
    }

}
