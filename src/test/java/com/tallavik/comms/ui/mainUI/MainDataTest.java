package com.tallavik.comms.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.engine.CommsEngine;
import standin.engine.Peer;

/**
 * The main screen's friends and notifications lists as the engine stand-in fills them: the comms
 * service bound and signed in with a stored account, MainTabUI showing the tabs.
 */
@RunWith(CommsTestRunner.class)
public class MainDataTest {

    private Peer me, anna, bo, cy, dan;
    private ActivityController<MainTabUI> controller;
    private MainTabUI ui;

    @Before
    public void setUp() {
        StandIns.start();
        CommsEngine engine = CommsEngine.reset();
        // the chat server knows its users by their login names
        me = engine.addAccount("mia", "Mia");
        anna = engine.addAccount("anna", "Anna");
        bo = engine.addAccount("bo", "Bo");
        cy = engine.addAccount("cy", "Cy");
        dan = engine.addAccount("dan", "Dan");
        // what LoginActivity empties when another user signs in (the stores are static)
        RzCacheService.cacheManager.reset();
        RzCacheService.friendListAdapter.reset();
        RzCacheService.notificationAdapter.clearAll();
        RzCacheService.chatSessionManager.clear();
    }

    private void befriend(Peer... friends) {
        for (Peer friend : friends) {
            friend.addBuddy(me.userId);
            me.acceptBuddy(friend.userId);
        }
    }

    /** Binds the comms service, stores the account (login name, ID, token), starts the cache service and the tabs. */
    private void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RzCommsService.class),
                Robolectric.buildService(RzCommsService.class).create().get().onBind(new Intent(app, RzCommsService.class)));
        RzCacheService.cacheManager.settings.setAccount(new CacheAccount().setAccountId(me.userId)
                .setAccessToken("RZR_3001").setRefreshToken("token"));
        Robolectric.buildService(RzCacheService.class).create().startCommand(0, 1);
        controller = Robolectric.buildActivity(MainTabUI.class).setup();
        ui = controller.get();
    }

    @Test
    public void signInShowsTheFriendsAndFriendRequestsTheServerHolds() throws Exception {
        befriend(anna, bo);
        cy.addBuddy(me.userId);
        dan.addBuddy(me.userId);
        signIn();
        await(() -> friendNames().equals(Arrays.asList("Anna", "Bo")));
        await(() -> notificationSenders().size() == 2);
        assertTrue(notificationSenders().containsAll(Arrays.asList("Cy", "Dan")));
        assertEquals("2", badge(ui.findViewById(R.id.main_tab_layout)).getText().toString());
    }

    @Test
    public void aFriendComingOnlineTurnsItsRowOnlineAndFirst() throws Exception {
        befriend(anna, bo);
        signIn();
        await(() -> friendNames().equals(Arrays.asList("Anna", "Bo")));
        int offline = ui.getResources().getColor(R.color.ONLINESTATUS_OFFLINE);
        assertEquals(offline, stateColor(1));
        bo.setOnline(true);
        await(() -> friendNames().get(0).equals("Bo"));
        assertEquals(ui.getResources().getColor(R.color.ONLINESTATUS_ONLINE), stateColor(0));
        assertEquals(offline, stateColor(1));
    }

    @Test
    public void acceptingAFriendRequestMovesThePeerIntoTheFriends() throws Exception {
        // the user's first friend: the friends list has no section yet
        signIn();
        cy.addBuddy(me.userId);
        await(() -> notificationSenders().equals(Collections.singletonList("Cy")));
        notificationRow(0).findViewById(R.id.notification_tick).performClick();
        await(() -> friendNames().equals(Collections.singletonList("Cy")));
        await(() -> notificationSenders().isEmpty());
    }

    @Test
    public void addToFavoritesPutsTheFriendInTheFavoritesGroup() throws Exception {
        befriend(anna, bo);
        signIn();
        await(() -> friendNames().size() == 2);
        RzCacheService.friendListAdapter.addToFavorites(bo.userId);
        await(() -> RzCacheService.friendListAdapter.isFavorite(bo.userId));
        RzCacheService.friendListAdapter.removeFromFavorites(bo.userId);
        await(() -> !RzCacheService.friendListAdapter.isFavorite(bo.userId));
    }

    @Test
    public void aFriendInOneListAddedToFavoritesShowsInBoth() throws Exception {
        befriend(anna, bo);
        signIn();
        await(() -> friendNames().size() == 2);
        RzCacheService.sendAddToList(bo.userId, "Work");
        await(() -> RzCacheService.friendListAdapter.getGroupCount() == 2);
        RzCacheService.friendListAdapter.addToFavorites(bo.userId);
        await(() -> friendNames().size() == 3);
        assertEquals(Arrays.asList("Bo", "Anna", "Bo"), friendNames());
    }

    @Test
    public void theTabsCloseAtOnceAfterALogOut() {
        RzCacheService.cacheManager.setLoggedOut(true);
        try {
            assertTrue(Robolectric.buildActivity(MainTabUI.class).create().get().isFinishing());
        } finally {
            RzCacheService.cacheManager.setLoggedOut(false);
        }
    }

    @Test
    public void aSearchQueryGoesIntoTheCurrentTabsSearchBox() throws Exception {
        befriend(anna, bo);
        signIn();
        await(() -> friendNames().size() == 2);
        controller.newIntent(new Intent(ui, MainTabUI.class).putExtra("TAB", 1));
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "an"));
        ShadowLooper.idleMainLooper();
        assertEquals("an", ((SearchView) ui.findViewById(R.id.friends_search_view)).getQuery().toString());
        await(() -> friendNames().equals(Collections.singletonList("Anna")));
    }

    /** The notification tab's badge: the tab strip's one text view. */
    private static TextView badge(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = badge(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The nicknames in the friends list's rows, group after group. */
    private List<String> friendNames() {
        ExpandableListAdapter adapter = ((ExpandableListView) ui.findViewById(R.id.friends_lv)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, null);
                names.add(((TextView) row.findViewById(R.id.friend_nickname_tv)).getText().toString());
            }
        }
        return names;
    }

    /** The presence colour shown in the friends list's row at this position. */
    private int stateColor(int position) {
        ExpandableListAdapter adapter = ((ExpandableListView) ui.findViewById(R.id.friends_lv)).getExpandableListAdapter();
        View row = adapter.getChildView(0, position, false, null, null);
        return ((ColorDrawable) row.findViewById(R.id.friend_online_state_iv).getBackground()).getColor();
    }

    private View notificationRow(int position) {
        ListView list = (ListView) ui.findViewById(R.id.notifications_lv);
        return list.getAdapter().getView(position, null, list);
    }

    /** The sender shown in each row of the notifications list. */
    private List<String> notificationSenders() {
        ListView list = (ListView) ui.findViewById(R.id.notifications_lv);
        List<String> senders = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            senders.add(((TextView) notificationRow(i).findViewById(R.id.notification_from_tv)).getText().toString());
        }
        return senders;
    }

    /** Lets the main looper and the service's threads run (Robolectric's clock moves) until the condition holds. */
    private static void await(BooleanSupplier condition) {
        SignedInApp.idleUntil("the lists", 100, condition);
    }
}
