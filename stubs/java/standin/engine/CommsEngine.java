/*
 * Stand-in for the chat and voice server that the native engine (libgnustl_shared + libcomms,
 * loaded by com.tallavik.rzcomms.CommsNative) talks to. It keeps in memory what that server
 * keeps: accounts, profiles and settings, presence, friends and friend requests, block lists,
 * groups (guilds) with their channels, members and ranks, invitations, messages and voice
 * sessions. The device reaches it through stubs/native (NativeCalls); other users (peers) are
 * driven from Java through Peer. Answers go to the device as the CommsCallback messages the
 * comms service reads, under the engine's msgIds (CommsCallback.ON_*), from the engine's own
 * thread: a request of the device is taken up a server round trip (ROUND_TRIP_MS) after its
 * native call returned, and all that goes to the device leaves in the order the server did it.
 * What goes to a peer is kept in that peer's event list. No audio is carried. As the real server
 * it checks sign-in tokens (setTokenChecker) and hands what it carries to the chat archive
 * (setArchive).
 */
package standin.engine;

import com.google.protobuf.micro.MessageMicro;
import com.tallavik.rzcomms.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CommsEngine
{
    static final int SHOW_OFFLINE = 0;
    static final int SHOW_ONLINE = 1;
    static final int SHOW_INVITE_PENDING = 10;
    static final int AUDIO_NULL = 0;
    static final int AUDIO_START = 2;
    static final int SUBSCRIPTION_BOTH = 3;
    /** Voice invite result: the invited user can't be reached. */
    static final int ERROR_NOT_FOUND = 1001;
    /** Sign-in status for a token the account server refused: the app gets a new one and signs in again. */
    static final int STATUS_TOKEN_REFUSED = 1000;
    /** The time from a native call to the server's answer. */
    static final long ROUND_TRIP_MS = 30;

    /** How the chat server checks a sign-in with the account server, whose users it shares. */
    public interface TokenChecker
    {
        /**
         * The nickname in the profile of the account uuid, whose user signs in as userId, when
         * token is a valid token of it; null when it is refused.
         */
        String accepts(String userId, String uuid, String token);
    }

    /**
     * Where the server archives what it carries. Users go by their archive id: the account id
     * (uuid) they signed in with, or their user id while the server knows none.
     */
    public interface Archive
    {
        void chat(String fromId, String fromNick, String toId, String msgId, String body, long timeMillis);

        /** An ad hoc group and its members (archive id -> nickname), on each change. */
        void adhocGroup(String groupId, String ownerId, Map<String, String> members);

        void adhocChat(String groupId, String fromId, String fromNick, String msgId, String body, long timeMillis);

        /** A channel of a permanent group and the group's members, on each change. */
        void channel(String groupId, String groupName, String channelId, String channelName, List<String> memberIds);

        void channelChat(String channelId, String fromId, String fromNick, String msgId, String body, long timeMillis);
    }

    private static CommsEngine instance = new CommsEngine();

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Guild> guilds = new LinkedHashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    /** The device's engine is initialized (Initialize .. Term). */
    boolean initialized;
    /** The account signed in on the device, or null. */
    Account device;
    /** Guilds whose session the device has started since it signed in. */
    private final Set<String> sessions = new HashSet<>();
    /** The device's connection to the server (dropConnection .. restoreConnection). */
    boolean connected = true;
    private int nextId;
    private TokenChecker tokenChecker;
    private Archive archive;
    /** The server's side of the device's connection: takes up requests and sends answers, in order. */
    private final ScheduledExecutorService server = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "comms-engine");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized CommsEngine get()
    {
        return instance;
    }

    /**
     * Starts an empty server (no accounts, no device session, no token checker and no archive:
     * every user that exists signs in with a non-empty uuid); the old one is dropped with what it
     * had still to answer.
     */
    public static synchronized CommsEngine reset()
    {
        instance.server.shutdownNow();
        try {
            instance.server.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        instance = new CommsEngine();
        return instance;
    }

    /**
     * From now on a sign-in needs a token the checker accepts; otherwise it is refused with status
     * 1000. A user the server doesn't know yet whose token it accepts is one of the account
     * server's users: the server takes the user in with the account's nickname.
     */
    public synchronized void setTokenChecker(TokenChecker checker)
    {
        tokenChecker = checker;
    }

    public synchronized void setArchive(Archive archive)
    {
        this.archive = archive;
    }

    /**
     * The user's connection to the server drops, as in a server outage: others see the user go
     * offline; a device is told it is disconnected and reconnecting (3, 27), its requests go
     * unanswered and messages for it are kept until restoreConnection.
     */
    public synchronized void dropConnection(String userId)
    {
        Account account = accounts.get(userId);
        if (account == device) {
            deliver(CommsCallback.ON_DISCONNECTED, new CommsCallback$OnDisconnected().setReason(0));
            deliver(CommsCallback.ON_RECONNECTING, null);
            connected = false;
        }
        goOffline(account);
    }

    /** The connection is back: the user is online again; a device is told it reconnected (28) and gets the kept messages. */
    public synchronized void restoreConnection(String userId)
    {
        Account account = accounts.get(userId);
        if (account == device && !connected) {
            connected = true;
            deliver(CommsCallback.ON_RECONNECTED, null);
            deliverKept(account);
        }
        account.show = SHOW_ONLINE;
        announce(account);
    }

    /** A request of the device reaches the server a round trip after its call; the answers it causes go out on the server's thread. */
    Future<?> receive(Runnable request)
    {
        return server.schedule(() -> {
            synchronized (this) {
                try {
                    request.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }, ROUND_TRIP_MS, TimeUnit.MILLISECONDS);
    }

    /** Waits until the request has been taken up and all it sent the device has gone out. */
    void await(Future<?> request)
    {
        try {
            request.get(10, TimeUnit.SECONDS);
            server.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException | CancellationException | RejectedExecutionException e) {
            // the request failed (its trace is printed) or the server was reset meanwhile
        }
    }

    /** Sends the device one message from the server's thread, after all sent before it. */
    private void deliver(int msgId, MessageMicro message)
    {
        byte[] data = message == null ? null : message.toByteArray();
        server.execute(() -> NativeCalls.reply(msgId, data));
    }

    /** Creates an account that can sign in (on the device or as a peer) and returns its peer. */
    public synchronized Peer addAccount(String userId, String nickname)
    {
        Account account = new Account(userId, nickname);
        accounts.put(userId, account);
        return new Peer(this, userId);
    }

    /** The peer of an existing account, or null. */
    public synchronized Peer peer(String userId)
    {
        return accounts.containsKey(userId) ? new Peer(this, userId) : null;
    }

    String newId(String prefix)
    {
        return prefix + "-" + (++nextId);
    }

    // <Section> The device's session

    void initialize()
    {
        initialized = true;
        deliver(CommsCallback.ON_INITIALIZE_RESULT, new CommsCallback$OnInitializeResult().setIStatus(0));
    }

    void term()
    {
        if (device != null) {
            goOffline(device);
        }
        device = null;
        initialized = false;
        deliver(CommsCallback.ON_TERM, new CommsCallback$OnTerm());
    }

    /**
     * An account signs in when it exists (or the token checker accepts a new user's token) and the
     * uuid is not empty (status 1 otherwise) and, with a token checker, when the checker accepts
     * its token (status 1000 otherwise; SignIn2 has none).
     */
    void signIn(String userId, String uuid, String token)
    {
        String nickname = initialized && !uuid.isEmpty() && tokenChecker != null ? tokenChecker.accepts(userId, uuid, token) : null;
        if (nickname != null && !accounts.containsKey(userId)) {
            addAccount(userId, nickname);
        }
        Account account = accounts.get(userId);
        int status = !initialized || account == null || uuid.isEmpty() ? 1
                : tokenChecker != null && nickname == null ? STATUS_TOKEN_REFUSED : 0;
        deliver(CommsCallback.ON_SIGNIN_RESULT, new CommsCallback$OnSignInResult().setUserId(userId).setIStatus(status));
        if (status != 0) {
            return;
        }
        if (device != null && device != account) {
            goOffline(device);
        }
        device = account;
        connected = true;
        account.uuid = uuid;
        sessions.clear();
        account.show = SHOW_ONLINE;
        announce(account);

        // what the server holds for the user: friends, friend requests, groups, kept messages
        for (String friendId : account.friends.keySet()) {
            deliver(CommsCallback.ON_BUDDY, new CommsCallback$OnBuddy().setBuddy(buddy(account, friendId)));
        }
        deliver(CommsCallback.ON_BUDDY_COMPLETED, null);
        for (String senderId : account.requests) {
            deliver(CommsCallback.ON_ADD_BUDDY, addBuddyNotice(accounts.get(senderId)));
        }
        for (Guild guild : guilds.values()) {
            if (guild.members.containsKey(userId)) {
                deliver(CommsCallback.ON_GUILD, new CommsCallback$OnGuild().setGuildInfo(info(guild)));
            }
        }
        deliver(CommsCallback.ON_GROUP_COMPLETED, null);
        deliverKept(account);
    }

    private void deliverKept(Account account)
    {
        for (CommsCallback$OnMessageReceived kept : account.offline) {
            deliver(CommsCallback.ON_MESSAGE_RECEIVED, kept);
        }
        account.offline.clear();
    }

    void signOut()
    {
        if (device != null) {
            goOffline(device);
        }
        device = null;
        deliver(CommsCallback.ON_SIGNOUT_RESULT, new CommsCallback$OnSignOutResult().setIStatus(0));
    }

    /** A peer comes online or goes offline. */
    void setOnline(String userId, boolean online)
    {
        Account account = accounts.get(userId);
        if (online) {
            account.show = SHOW_ONLINE;
            announce(account);
        } else {
            goOffline(account);
        }
    }

    private void goOffline(Account account)
    {
        account.show = SHOW_OFFLINE;
        account.audioState = AUDIO_NULL;
        for (Guild guild : guilds.values()) {
            guild.voice.remove(account.userId);
        }
        announce(account);
    }

    // </Section>

    // <Section> Profile, settings and presence

    void getUserProfile(String from, String userId)
    {
        Account account = accounts.get(userId);
        CommsCallback$OnGetUserProfileResult result = new CommsCallback$OnGetUserProfileResult().setUserId(userId);
        if (account == null) {
            result.setResult(1);
        } else {
            result.setResult(0).setUserInfo(new CommsCallback$UserInfo().setUserId(account.userId)
                    .setFirstname(account.firstName).setLastname(account.lastName).setNickname(account.nickname)
                    .setCountry(account.country).setState(account.state).setAvatar(account.avatar)
                    .setAbout(account.about).setRazerDisplayId(account.userId));
        }
        send(from, CommsCallback.ON_GET_USER_PROFILE_RESULT, result);
    }

    void setUserSettings(String from, byte[] data)
    {
        CommsCallback$UserSettings settings = parse(new CommsCallback$UserSettings(), data);
        Account account = accounts.get(from);
        account.blockAddBuddy = settings.getBlockAddBuddy();
        account.profileSearchable = settings.getProfileSearchable();
        account.groupPrivacy = settings.getGroupPrivacy();
    }

    void getUserSettings(String from)
    {
        Account account = accounts.get(from);
        send(from, CommsCallback.ON_USER_SETTINGS, new CommsCallback$OnUserSettings().setSettings(
                new CommsCallback$UserSettings().setBlockAddBuddy(account.blockAddBuddy)
                        .setProfileSearchable(account.profileSearchable).setGroupPrivacy(account.groupPrivacy)));
    }

    /** A presence without a guild is the user's own (friends and groups hear it); else it goes to that guild. */
    void updateUserPresence(String from, byte[] data)
    {
        CommsCallback$Presence presence = parse(new CommsCallback$Presence(), data);
        Account account = accounts.get(from);
        if (presence.getGuildId().isEmpty()) {
            account.show = presence.getShow();
            account.status = presence.getStatus();
            account.game = presence.getGame();
            account.audioState = presence.getAudioState();
            announce(account);
        } else {
            Guild guild = guilds.get(presence.getGuildId());
            if (guild != null && guild.members.containsKey(from)) {
                toMembers(guild, from, CommsCallback.ON_USER_PRESENCE,
                        new CommsCallback$OnUserPresence().setUserId(from).setPresence(presence));
            }
        }
        send(from, CommsCallback.ON_UPDATE_PRESENCE_RESULT, new CommsCallback$OnUpdatePresenceResult().setResult(0));
    }

    /** Friends hear the user's presence; the members of the user's guilds see the member change. */
    private void announce(Account account)
    {
        for (String friendId : account.friends.keySet()) {
            send(friendId, CommsCallback.ON_USER_PRESENCE,
                    new CommsCallback$OnUserPresence().setUserId(account.userId).setPresence(presence(account)));
        }
        for (Guild guild : guilds.values()) {
            if (guild.members.containsKey(account.userId)) {
                toMembers(guild, account.userId, CommsCallback.ON_GUILD_USER, guildUser(guild, account.userId, -1));
            }
        }
    }

    // </Section>

    // <Section> Search

    /** Searchable users whose user id or nickname holds the text (in any case). */
    void searchUser(String from, int searchId, String text, int page)
    {
        text = text.toLowerCase();
        CommsCallback$OnSearchUserResult result = new CommsCallback$OnSearchUserResult().setSearchId(searchId)
                .setCurrentPage(page).setTotalPages(1);
        Account self = accounts.get(from);
        for (Account account : accounts.values()) {
            if (account != self && account.profileSearchable != 0
                    && (account.userId.toLowerCase().contains(text) || account.nickname.toLowerCase().contains(text))) {
                result.addSearch(new CommsCallback$UserSearch().setName((account.firstName + " " + account.lastName).trim())
                        .setUserId(account.userId).setNickname(account.nickname).setCountry(account.country)
                        .setRazerDisplayId(account.userId).setBlockAddBuddy(account.blockAddBuddy)
                        .setBlocked(self.blocked.contains(account.userId) ? 1 : 0));
            }
        }
        send(from, CommsCallback.ON_SEARCH_USER_RESULT, result);
    }

    /** Public and pre-created guilds whose name, game or category holds the text (in any case). */
    void searchGroup(String from, int searchId, String text)
    {
        text = text.toLowerCase();
        CommsCallback$OnSearchGroupResult result = new CommsCallback$OnSearchGroupResult().setSearchId(searchId);
        int count = 0;
        for (Guild guild : guilds.values()) {
            if ((guild.type == CommsCallback.GUILD_TYPE_PUBLIC || guild.type == CommsCallback.GUILD_TYPE_PRE_CREATED)
                    && (guild.name.toLowerCase().contains(text) || guild.game.toLowerCase().contains(text)
                    || guild.category.toLowerCase().contains(text))) {
                result.addSearch(new CommsCallback$GroupSearch().setName(guild.name).setGuildId(guild.id)
                        .setOwnerName(accounts.get(guild.creator).nickname).setCategory(guild.category)
                        .setGame(guild.game).setPasswordProtected(guild.password.isEmpty() ? 0 : 1)
                        .setIsGame(guild.game.isEmpty() ? 0 : 1).setIsHidden(0).setIsTest(0)
                        .setMemberCount(guild.members.size()).setOnlineCount(online(guild, null))
                        .setDisplayId(guild.id).setBlocked(0).setAvatar(guild.avatar));
                count++;
            }
        }
        send(from, CommsCallback.ON_SEARCH_GROUP_RESULT, result.setCount(count));
    }

    // </Section>

    // <Section> Friends and block list

    /** Result 0: the request is on its way; 1: no such user; 2: the user takes no requests from the sender. */
    void addBuddy(String from, String userId)
    {
        Account target = accounts.get(userId);
        int result;
        if (target == null || userId.equals(from)) {
            result = 1;
        } else if (target.blockAddBuddy != 0 || target.blocked.contains(from)) {
            result = 2;
        } else {
            result = 0;
            if (!target.friends.containsKey(from) && target.requests.add(from)) {
                send(userId, CommsCallback.ON_ADD_BUDDY, addBuddyNotice(accounts.get(from)));
            }
        }
        send(from, CommsCallback.ON_ADD_BUDDY_RESULT, new CommsCallback$OnAddBuddyResult().setUserId(userId).setResult(result));
    }

    void acceptBuddy(String from, String userId)
    {
        Account self = accounts.get(from);
        if (!self.requests.remove(userId)) {
            return;
        }
        self.friends.put(userId, new Friend());
        accounts.get(userId).friends.put(from, new Friend());
        sendBuddy(from, userId);
        sendBuddy(userId, from);
    }

    void rejectBuddy(String from, String userId)
    {
        accounts.get(from).requests.remove(userId);
    }

    void deleteBuddy(String from, String userId)
    {
        Account self = accounts.get(from);
        Account other = accounts.get(userId);
        if (self.friends.remove(userId) == null) {
            return;
        }
        other.friends.remove(from);
        send(from, CommsCallback.ON_DELETE_BUDDY, new CommsCallback$OnDeleteBuddy().setSenderId(userId).setSendername(other.nickname));
        send(userId, CommsCallback.ON_DELETE_BUDDY, new CommsCallback$OnDeleteBuddy().setSenderId(from).setSendername(self.nickname));
    }

    void updateBuddy(String from, String userId, String displayName)
    {
        Friend friend = accounts.get(from).friends.get(userId);
        if (friend != null) {
            friend.displayName = displayName;
            sendBuddy(from, userId);
        }
    }

    /** Puts a friend in (or takes one out of) one of the user's own friend lists. */
    void buddyList(String from, String userId, String listName, boolean add)
    {
        Friend friend = accounts.get(from).friends.get(userId);
        if (friend != null) {
            if (add) {
                if (!friend.lists.contains(listName)) {
                    friend.lists.add(listName);
                }
            } else {
                friend.lists.remove(listName);
            }
            sendBuddy(from, userId);
        }
    }

    void blockUser(String from, String userId, boolean block)
    {
        Account self = accounts.get(from);
        if (accounts.containsKey(userId)) {
            if (block) {
                self.blocked.add(userId);
            } else {
                self.blocked.remove(userId);
            }
        }
        getUserBlockList(from);
        // a friend's details carry the blocked flag, as at sign-in
        if (self.friends.containsKey(userId)) {
            sendBuddy(from, userId);
        }
    }

    /** An empty list serialises to no bytes, which the service can't take (it reads data.length): nothing is sent then. */
    void getUserBlockList(String from)
    {
        Account self = accounts.get(from);
        if (self.blocked.isEmpty()) {
            return;
        }
        CommsCallback$OnUserBlockList list = new CommsCallback$OnUserBlockList();
        for (String userId : self.blocked) {
            list.addBuddies(buddy(self, userId));
        }
        send(from, CommsCallback.ON_USER_BLOCK_LIST, list);
    }

    private void sendBuddy(String to, String friendId)
    {
        send(to, CommsCallback.ON_BUDDY, new CommsCallback$OnBuddy().setBuddy(buddy(accounts.get(to), friendId)));
    }

    private CommsCallback$Buddy buddy(Account owner, String userId)
    {
        Account account = accounts.get(userId);
        Friend friend = owner.friends.get(userId);
        CommsCallback$Buddy buddy = new CommsCallback$Buddy().setBuddyId(userId)
                .setDisplayName(friend != null && !friend.displayName.isEmpty() ? friend.displayName : account.nickname)
                .setFirstName(account.firstName).setLastName(account.lastName).setNickName(account.nickname)
                .setEmail("").setRazerId(account.userId).setCountry(account.country).setState(account.state)
                .setAvatar(account.avatar).setAbout(account.about).setPresence(presence(account))
                .setSubscription(friend != null ? SUBSCRIPTION_BOTH : 0)
                .setBlocked(owner.blocked.contains(userId) ? 1 : 0);
        if (friend != null) {
            for (String list : friend.lists) {
                buddy.addGroups(list);
            }
        }
        return buddy;
    }

    private CommsCallback$OnAddBuddy addBuddyNotice(Account sender)
    {
        return new CommsCallback$OnAddBuddy().setSenderId(sender.userId).setSenderName(sender.nickname)
                .setCountry(sender.country).setState(sender.state).setAvatar(sender.avatar);
    }

    // </Section>

    // <Section> Guilds

    /** The guild comes as CommsCallback.Guild bytes; a non-empty home channel name makes its lobby channel. */
    String createGuild(String from, byte[] data, String homeChannel, String avatar)
    {
        CommsCallback$Guild request = parse(new CommsCallback$Guild(), data);
        Guild guild = new Guild(newId("g"), from);
        guild.name = request.getName();
        guild.password = request.getPassword();
        guild.simpleGuild = request.getSimpleGuild();
        guild.type = request.getType();
        guild.game = request.getGame();
        guild.category = request.getCategory();
        guild.adminInvite = request.getAdminInvite();
        guild.adminRights = request.getAdminRights();
        guild.originatingGroup = request.getOriginatingGroup();
        guild.originatingChannel = request.getOriginatingChannel();
        guild.avatar = avatar;
        if (!homeChannel.isEmpty()) {
            Channel lobby = new Channel(newId("c"), homeChannel, from);
            lobby.lobby = 1;
            guild.channels.put(lobby.id, lobby);
        }
        guild.members.put(from, new Member(CommsCallback.CREATOR, lobby(guild)));
        guilds.put(guild.id, guild);
        archiveGuild(guild);
        send(from, CommsCallback.ON_CREATE_GUILD_RESULT,
                new CommsCallback$OnCreateGuildResult().setGuildName(guild.name).setGuildId(guild.id).setResult(0));
        send(from, CommsCallback.ON_GUILD, new CommsCallback$OnGuild().setGuildInfo(info(guild)));
        return guild.id;
    }

    void updateGuild(String from, String guildId, byte[] data)
    {
        Guild guild = guilds.get(guildId);
        int result = isAdmin(guild, from) ? 0 : 1;
        if (result == 0) {
            CommsCallback$Guild request = parse(new CommsCallback$Guild(), data);
            guild.name = request.getName();
            guild.password = request.getPassword();
            guild.type = request.getType();
            guild.game = request.getGame();
            guild.category = request.getCategory();
            guild.adminInvite = request.getAdminInvite();
            guild.adminRights = request.getAdminRights();
            guildChanged(guild);
            archiveGuild(guild);
        }
        send(from, CommsCallback.ON_UPDATE_GUILD_RESULT, new CommsCallback$OnUpdateGuildResult().setGuildId(guildId).setResult(result));
    }

    void updateGroupAvatar(String from, String guildId, String avatar)
    {
        Guild guild = guilds.get(guildId);
        if (isAdmin(guild, from)) {
            guild.avatar = avatar;
            guildChanged(guild);
        }
    }

    private void guildChanged(Guild guild)
    {
        guild.lastActivity = System.currentTimeMillis() / 1000;
        toMembers(guild, null, CommsCallback.ON_GUILD_CHANGED, new CommsCallback$OnGuildChanged().setGuildInfo(info(guild)));
    }

    /** Only the creator destroys a guild; every member hears it. */
    void destroyGuild(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        boolean ok = guild != null && guild.creator.equals(from);
        send(from, CommsCallback.ON_DESTROY_GUILD_RESULT, new CommsCallback$OnDestroyGuildResult().setGuildId(guildId).setResult(ok ? 0 : 1));
        if (ok) {
            toMembers(guild, null, CommsCallback.ON_GUILD_DESTROYED,
                    new CommsCallback$OnGuildDestroyed().setGuildId(guildId).setBywhoId(from).setReason(""));
            guilds.remove(guildId);
            sessions.remove(guildId);
        }
    }

    /**
     * Result 0: joined; 1: no such guild; 2: wrong password; 3: the guild takes members by
     * invitation only (ad hoc and private guilds).
     */
    void joinGuild(String from, String guildId, String password)
    {
        Guild guild = guilds.get(guildId);
        int result;
        if (guild == null) {
            result = 1;
        } else if (guild.members.containsKey(from)) {
            result = 0;
        } else if (!guild.password.isEmpty() && !guild.password.equals(password)) {
            result = 2;
        } else if ((guild.type == CommsCallback.GUILD_TYPE_ADHOC || guild.type == CommsCallback.GUILD_TYPE_PRIVATE)
                && !guild.invited.containsKey(from)) {
            result = 3;
        } else {
            result = 0;
            addMember(guild, from);
        }
        send(from, CommsCallback.ON_JOIN_GUILD_RESULT, new CommsCallback$OnJoinGuildResult().setGuildId(guildId).setResult(result));
        if (result == 0) {
            joined(guild, from);
        }
    }

    void inviteGuild(String from, String guildId, String userId, String inviteInfo)
    {
        Guild guild = guilds.get(guildId);
        Account invitee = accounts.get(userId);
        boolean ok = guild != null && guild.members.containsKey(from) && invitee != null;
        send(from, CommsCallback.ON_INVITE_GUILD_RESULT,
                new CommsCallback$OnInviteGuildResult().setGuildId(guildId).setUserId(userId).setResult(ok ? 0 : 1));
        if (ok && !guild.members.containsKey(userId) && !invitee.blocked.contains(from)) {
            guild.invited.put(userId, from);
            Account sender = accounts.get(from);
            send(userId, CommsCallback.ON_INVITE_GUILD, new CommsCallback$OnInviteGuild().setGuildInfo(info(guild))
                    .setSenderId(from).setSenderNickName(sender.nickname).setAvatar(sender.avatar)
                    .setOne2One(0).setInviteInfo(inviteInfo));
        }
    }

    void acceptGuild(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        if (guild != null && guild.invited.containsKey(from) && !guild.members.containsKey(from)) {
            addMember(guild, from);
            joined(guild, from);
        }
    }

    void rejectGuild(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        if (guild != null) {
            guild.invited.remove(from);
        }
    }

    /** A new member waits in the guild's lobby channel (an ad hoc guild has none); the others see the member. */
    private void addMember(Guild guild, String userId)
    {
        guild.invited.remove(userId);
        guild.members.put(userId, new Member(CommsCallback.MEMBER, lobby(guild)));
        guild.lastActivity = System.currentTimeMillis() / 1000;
        toMembers(guild, userId, CommsCallback.ON_GUILD_USER, guildUser(guild, userId, -1));
        archiveGuild(guild);
    }

    /**
     * The new member gets the guild; for an ad hoc guild, for which the service starts no session,
     * its members too.
     */
    private void joined(Guild guild, String userId)
    {
        send(userId, CommsCallback.ON_GUILD, new CommsCallback$OnGuild().setGuildInfo(info(guild)));
        if (guild.type == CommsCallback.GUILD_TYPE_ADHOC) {
            for (String memberId : guild.members.keySet()) {
                send(userId, CommsCallback.ON_GUILD_USER, guildUser(guild, memberId, -1));
            }
        }
    }

    /** The id of the guild's lobby channel; "" when it has none. */
    private static String lobby(Guild guild)
    {
        for (Channel channel : guild.channels.values()) {
            if (channel.lobby != 0) {
                return channel.id;
            }
        }
        return "";
    }

    /** Admins (official and up) kick; every member, the kicked user too, hears the user leave and then who kicked. */
    void kickGuildUser(String from, String guildId, String userId)
    {
        Guild guild = guilds.get(guildId);
        if (isAdmin(guild, from) && guild.members.containsKey(userId) && !userId.equals(guild.creator)) {
            toMembers(guild, null, CommsCallback.ON_GUILD_USER_LEFT, new CommsCallback$OnGuildUserLeft().setGuildId(guildId).setUserId(userId));
            toMembers(guild, null, CommsCallback.ON_GUILD_USER_KICKED,
                    new CommsCallback$OnGuildUserKicked().setGuildId(guildId).setUserId(userId).setBywho(from));
            removeMember(guild, userId);
        }
    }

    /** The last member to leave takes the guild with them. */
    void leaveGuild(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        if (guild != null && guild.members.containsKey(from)) {
            toMembers(guild, null, CommsCallback.ON_GUILD_USER_LEFT, new CommsCallback$OnGuildUserLeft().setGuildId(guildId).setUserId(from));
            removeMember(guild, from);
            if (guild.members.isEmpty()) {
                guilds.remove(guildId);
            }
        }
    }

    private void removeMember(Guild guild, String userId)
    {
        guild.members.remove(userId);
        guild.voice.remove(userId);
        if (device != null && userId.equals(device.userId)) {
            sessions.remove(guild.id);
        }
        archiveGuild(guild);
    }

    /** Sends the guild's channels and members, once per guild and sign-in for the device. */
    void startSession(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        boolean member = guild != null && guild.members.containsKey(from);
        send(from, CommsCallback.ON_START_SESSION_RESULT, new CommsCallback$OnStartSessionResult().setGuildId(guildId).setResult(member ? 0 : 1));
        if (!member || (device != null && from.equals(device.userId) && !sessions.add(guildId))) {
            return;
        }
        for (Channel channel : guild.channels.values()) {
            send(from, CommsCallback.ON_CHANNEL, new CommsCallback$OnChannel().setGuildId(guildId).setChannelInfo(channelInfo(guild, channel)));
        }
        for (String userId : guild.members.keySet()) {
            send(from, CommsCallback.ON_GUILD_USER, guildUser(guild, userId, -1));
        }
    }

    void getGuildInfo(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        send(from, CommsCallback.ON_GET_GUILD_INFO, new CommsCallback$OnGetGuildInfo().setGuildInfo(
                guild != null ? info(guild) : new CommsCallback$GuildInfo().setGuildId(guildId)));
    }

    /** All members, or only the admins (official and up). */
    void getGuildMembers(String from, String guildId, boolean admins)
    {
        Guild guild = guilds.get(guildId);
        CommsCallback$OnGetGuildAllMembers all = new CommsCallback$OnGetGuildAllMembers().setGuildId(guildId);
        CommsCallback$OnGetGuildAllAdmins some = new CommsCallback$OnGetGuildAllAdmins().setGuildId(guildId);
        if (guild != null) {
            for (Map.Entry<String, Member> member : guild.members.entrySet()) {
                all.addParticipants(participant(guild, member.getKey(), -1));
                if (member.getValue().rank >= CommsCallback.OFFICIAL) {
                    some.addParticipants(participant(guild, member.getKey(), -1));
                }
            }
        }
        if (admins) {
            send(from, CommsCallback.ON_GET_GUILD_ALL_ADMINS, some);
        } else {
            send(from, CommsCallback.ON_GET_GUILD_ALL_MEMBERS, all);
        }
    }

    void getGuildAllChannels(String from, String guildId)
    {
        Guild guild = guilds.get(guildId);
        CommsCallback$OnGetGuildAllChannels result = new CommsCallback$OnGetGuildAllChannels().setGuildId(guildId);
        if (guild != null) {
            for (Channel channel : guild.channels.values()) {
                result.addChannels(channelInfo(guild, channel));
            }
        }
        send(from, CommsCallback.ON_GET_GUILD_ALL_CHANNELS, result);
    }

    private boolean isAdmin(Guild guild, String userId)
    {
        Member member = guild == null ? null : guild.members.get(userId);
        return member != null && member.rank >= CommsCallback.OFFICIAL;
    }

    // </Section>

    // <Section> Channels

    void createChannel(String from, String guildId, byte[] data)
    {
        Guild guild = guilds.get(guildId);
        CommsCallback$OnCreateChannelResult result = new CommsCallback$OnCreateChannelResult().setGuildId(guildId);
        if (!isAdmin(guild, from)) {
            send(from, CommsCallback.ON_CREATE_CHANNEL_RESULT, result.setResult(1));
            return;
        }
        CommsCallback$Channel request = parse(new CommsCallback$Channel(), data);
        Channel channel = new Channel(newId("c"), request.getChannelName(), from);
        channel.password = request.getPassword();
        channel.lobby = request.getIsLobby();
        guild.channels.put(channel.id, channel);
        archiveGuild(guild);
        send(from, CommsCallback.ON_CREATE_CHANNEL_RESULT, result.setResult(0).setChannelInfo(channelInfo(guild, channel)));
        toMembers(guild, null, CommsCallback.ON_CHANNEL_CREATED,
                new CommsCallback$OnChannelCreated().setGuildId(guildId).setChannel(new CommsCallback$Channel()
                        .setChannelId(channel.id).setChannelName(channel.name).setPassword(channel.password)
                        .setCreatorId(channel.creatorId).setIsLobby(channel.lobby)
                        .setHasPassword(channel.password.isEmpty() ? 0 : 1)));
    }

    void updateChannel(String from, String guildId, byte[] data)
    {
        Guild guild = guilds.get(guildId);
        CommsCallback$Channel request = parse(new CommsCallback$Channel(), data);
        Channel channel = guild == null ? null : guild.channels.get(request.getChannelId());
        if (channel != null && isAdmin(guild, from)) {
            channel.name = request.getChannelName();
            channel.password = request.getPassword();
            channel.lobby = request.getIsLobby();
            channelChanged(guild, channel);
            archiveGuild(guild);
        }
    }

    /** Members in the channel go back to the guild's lobby channel (or to none when it was the lobby). */
    void destroyChannel(String from, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        if (isAdmin(guild, from) && guild.channels.remove(channelId) != null) {
            for (Member member : guild.members.values()) {
                if (member.channelId.equals(channelId)) {
                    member.channelId = lobby(guild);
                }
            }
            toMembers(guild, null, CommsCallback.ON_CHANNEL_DESTROYED,
                    new CommsCallback$OnChannelDestroyed().setGuildId(guildId).setChannelId(channelId).setSenderId(from));
        }
    }

    /** Result 0: in the channel; 1: not a member or no such channel; 2: wrong password. */
    void joinChannel(String from, String guildId, String channelId, String password)
    {
        Guild guild = guilds.get(guildId);
        Channel channel = guild == null ? null : guild.channels.get(channelId);
        int result;
        if (channel == null || !guild.members.containsKey(from)) {
            result = 1;
        } else if (!channel.password.isEmpty() && !channel.password.equals(password) && !channel.invited.containsKey(from)) {
            result = 2;
        } else {
            result = 0;
        }
        send(from, CommsCallback.ON_JOIN_CHANNEL_RESULT,
                new CommsCallback$OnJoinChannelResult().setGuildId(guildId).setChannelId(channelId).setResult(result));
        if (result == 0) {
            enterChannel(guild, channel, from);
        }
    }

    void leaveChannel(String from, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        Member member = guild == null ? null : guild.members.get(from);
        if (member != null && member.channelId.equals(channelId) && !channelId.isEmpty()) {
            member.channelId = channelId.equals(lobby(guild)) ? "" : lobby(guild);
            // forwarded as they are; the engine's own message for it has no class in the app
            toMembers(guild, null, CommsCallback.ON_CHANNEL_USER_LEFT,
                    new RzCommsCallback$OnChannelMemberLeft().setGroupId(guildId).setChannelId(channelId).setUserId(from));
        }
    }

    /** The invitee hears the invitation; the inviter sees the invitee pending in the channel. */
    void inviteChannel(String from, String guildId, String channelId, String userId)
    {
        Guild guild = guilds.get(guildId);
        Channel channel = guild == null ? null : guild.channels.get(channelId);
        Account invitee = accounts.get(userId);
        if (channel == null || !guild.members.containsKey(from) || invitee == null || invitee.blocked.contains(from)) {
            return;
        }
        channel.invited.put(userId, from);
        Account sender = accounts.get(from);
        send(userId, CommsCallback.ON_INVITE_CHANNEL, new CommsCallback$OnInviteChannel().setGuildId(guildId)
                .setGuildName(guild.name).setChannelInfo(channelInfo(guild, channel)).setUserId(from)
                .setSenderName(sender.nickname).setAvatar(sender.avatar).setInviteInfo(""));
        send(from, CommsCallback.ON_GUILD_USER, new CommsCallback$OnGuildUser().setGuildId(guildId).setChannelId(channelId)
                .setParticipant(participant(guild, userId, SHOW_INVITE_PENDING)));
    }

    /** An invitee who is not yet a member joins the guild too. */
    void acceptChannel(String from, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        Channel channel = guild == null ? null : guild.channels.get(channelId);
        if (channel == null || channel.invited.remove(from) == null) {
            return;
        }
        if (!guild.members.containsKey(from)) {
            addMember(guild, from);
            joined(guild, from);
        }
        enterChannel(guild, channel, from);
    }

    void rejectChannel(String from, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        Channel channel = guild == null ? null : guild.channels.get(channelId);
        if (channel != null) {
            channel.invited.remove(from);
        }
    }

    /**
     * Admins move a user out of a channel, back to the lobby channel; every member, the kicked user
     * too, hears the user leave the channel and then who kicked.
     */
    void kickChannelUser(String from, String guildId, String channelId, String userId)
    {
        Guild guild = guilds.get(guildId);
        Member member = guild == null ? null : guild.members.get(userId);
        if (isAdmin(guild, from) && member != null && member.channelId.equals(channelId)) {
            member.channelId = channelId.equals(lobby(guild)) ? "" : lobby(guild);
            // the service reads these bytes and forwards them as they are
            toMembers(guild, null, CommsCallback.ON_CHANNEL_USER_LEFT,
                    new RzCommsCallback$OnChannelMemberLeft().setGroupId(guildId).setChannelId(channelId).setUserId(userId));
            toMembers(guild, null, CommsCallback.ON_CHANNEL_USER_KICKED, new RzCommsCallback$OnChannelMemberKicked()
                    .setGroupId(guildId).setChannelId(channelId).setUserId(userId).setByWho(from));
        }
    }

    void muteVoiceChannel(String from, String guildId, String channelId, boolean mute)
    {
        Guild guild = guilds.get(guildId);
        Channel channel = guild == null ? null : guild.channels.get(channelId);
        if (channel != null && isAdmin(guild, from)) {
            channel.voiceMuted = mute;
            channelChanged(guild, channel);
        }
    }

    /** An admin mutes (or unmutes) a member's voice for everyone. */
    void muteUserVoice(String from, String guildId, String userId, boolean mute)
    {
        Guild guild = guilds.get(guildId);
        Member member = guild == null ? null : guild.members.get(userId);
        if (member != null && isAdmin(guild, from)) {
            member.voiceMuted = mute;
            toMembers(guild, null, CommsCallback.ON_GUILD_USER, guildUser(guild, userId, -1));
        }
    }

    private void enterChannel(Guild guild, Channel channel, String userId)
    {
        channel.invited.remove(userId);
        guild.members.get(userId).channelId = channel.id;
        toMembers(guild, null, CommsCallback.ON_GUILD_USER, guildUser(guild, userId, -1));
    }

    private void channelChanged(Guild guild, Channel channel)
    {
        toMembers(guild, null, CommsCallback.ON_CHANNEL_CHANGED,
                new CommsCallback$OnChannelChanged().setGuildId(guild.id).setChannelInfo(channelInfo(guild, channel)));
    }

    // </Section>

    // <Section> Messages

    /** Result 0: delivered (or kept for the next sign-in); 1: no such user; 2: the receiver blocks the sender. */
    void sendMessage(String from, String to, String text, String msgId)
    {
        Account sender = accounts.get(from);
        Account receiver = accounts.get(to);
        int result = receiver == null ? 1 : receiver.blocked.contains(from) ? 2 : 0;
        send(from, CommsCallback.ON_SEND_MESSAGE_RESULT, new CommsCallback$OnSendMessageResult().setUserId(to).setThreadId(to).setResult(result));
        if (result != 0) {
            return;
        }
        messages.put(msgId, new Message(from, to));
        if (archive != null) {
            archive.chat(archiveId(from), sender.nickname, archiveId(to), msgId, text, System.currentTimeMillis());
        }
        CommsCallback$OnMessageReceived received = new CommsCallback$OnMessageReceived().setFromUserId(from)
                .setMessage(text).setMsgId(msgId).setThreadId(from).setNickName(sender.nickname)
                .setDisplayName(sender.nickname).setCountry(sender.country).setState(sender.state).setAvatar(sender.avatar);
        send(to, CommsCallback.ON_MESSAGE_RECEIVED, received);
        if (receiver != device || !connected) {
            receiver.offline.add(received);
        }
        send(from, CommsCallback.ON_MESSAGE_SENT,
                new CommsCallback$OnMessageSent().setReceiverId(to).setMessage(text).setMsgId(msgId).setThreadId(to));
        send(from, CommsCallback.ON_SEND_MESSAGE_STATUS, new CommsCallback$OnSendMessageStatus().setReceiverId(to)
                .setMsg(chatMessage(sender, text, msgId, CommsCallback.MESSAGE_STATUS_SENT)));
    }

    /** The sender of a message hears that its receiver read it. */
    void markAsRead(String from, String msgId)
    {
        Message message = messages.get(msgId);
        if (message != null && message.to.equals(from) && !message.read) {
            message.read = true;
            send(message.from, CommsCallback.ON_SEND_MESSAGE_STATUS, new CommsCallback$OnSendMessageStatus().setReceiverId(from)
                    .setMsg(new CommsCallback$ChatMessage().setMsgId(msgId).setStatus(CommsCallback.MESSAGE_STATUS_READ)));
        }
    }

    /** A message of one of the user's own clients (the desktop client) to the user's other devices. */
    void sendMyMessage(String from, String text)
    {
        send(from, CommsCallback.ON_MY_MESSAGE_RECEIVED, new CommsCallback$OnMyMessageReceived().setMessage(text));
    }

    /** Goes to every other member of the guild, whatever channel they are in. */
    void sendGuildMessage(String from, String guildId, String channelId, String text, String msgId)
    {
        Guild guild = guilds.get(guildId);
        boolean member = guild != null && guild.members.containsKey(from);
        send(from, CommsCallback.ON_SEND_GUILD_MESSAGE_RESULT,
                new CommsCallback$OnSendGuildMessageResult().setGuildId(guildId).setChannelId(channelId).setResult(member ? 0 : 1));
        if (!member) {
            return;
        }
        Account sender = accounts.get(from);
        guild.lastActivity = System.currentTimeMillis() / 1000;
        if (archive != null) {
            archiveGuild(guild);
            if (guild.type == CommsCallback.GUILD_TYPE_ADHOC) {
                archive.adhocChat(guildId, archiveId(from), sender.nickname, msgId, text, System.currentTimeMillis());
            } else if (guild.channels.containsKey(channelId)) {
                archive.channelChat(channelId, archiveId(from), sender.nickname, msgId, text, System.currentTimeMillis());
            }
        }
        toMembers(guild, from, CommsCallback.ON_GUILD_MESSAGE_RECEIVED, new CommsCallback$OnGuildMessageReceived()
                .setGuildId(guildId).setChannelId(channelId).setFromUserId(from).setMessage(text).setMsgId(msgId)
                .setSenderName(sender.nickname).setAvatar(sender.avatar));
        send(from, CommsCallback.ON_GROUP_MESSAGE_SENT, new CommsCallback$OnGroupMessageSent().setGuildId(guildId)
                .setChannelId(channelId).setFromUserId(from).setMessage(text).setMsgId(msgId)
                .setSenderName(sender.nickname).setAvatar(sender.avatar));
        send(from, CommsCallback.ON_SEND_GROUP_MESSAGE_STATUS, new CommsCallback$OnSendGroupMessageStatus().setGroupId(guildId)
                .setChannelId(channelId).setMsg(chatMessage(sender, text, msgId, CommsCallback.MESSAGE_STATUS_SENT)));
    }

    void setChatState(String from, int state, String to)
    {
        if (accounts.containsKey(to)) {
            send(to, CommsCallback.ON_CHAT_STATE, new CommsCallback$OnChatState().setState(state).setUserId(from).setThreadId(from));
        }
    }

    void setGuildChatState(String from, int state, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        if (guild != null && guild.members.containsKey(from)) {
            toMembers(guild, from, CommsCallback.ON_GUILD_CHAT_STATE, new CommsCallback$OnGuildChatState().setState(state)
                    .setGuildId(guildId).setChannelId(channelId).setUserId(from));
        }
    }

    private static CommsCallback$ChatMessage chatMessage(Account sender, String text, String msgId, int status)
    {
        return new CommsCallback$ChatMessage().setMessage(text).setMsgId(msgId).setType(0).setSenderId(sender.userId)
                .setSenderName(sender.nickname).setMsgTime(System.currentTimeMillis() / 1000).setRead(false).setStatus(status);
    }

    // </Section>

    // <Section> Voice

    /** Members and users invited to the guild's voice may talk; members see who is in voice. */
    void startVoiceConference(String from, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        boolean ok = guild != null && (guild.members.containsKey(from) || guild.voiceInvited.containsKey(from));
        if (ok) {
            guild.voiceInvited.remove(from);
            guild.voice.put(from, channelId);
        }
        send(from, CommsCallback.ON_START_VOICE_CONFERENCE_RESULT,
                new CommsCallback$OnStartVoiceConferenceResult().setGuildId(guildId).setChannelId(channelId).setResult(ok ? 0 : 1));
        if (ok && guild.members.containsKey(from)) {
            toMembers(guild, from, CommsCallback.ON_GUILD_USER, guildUser(guild, from, -1));
        }
    }

    /** The others still in the conference hear that the user left it. */
    void stopVoiceConference(String from, String guildId, String channelId)
    {
        Guild guild = guilds.get(guildId);
        boolean ok = guild != null && guild.voice.remove(from) != null;
        send(from, CommsCallback.ON_STOP_VOICE_CONFERENCE_RESULT,
                new CommsCallback$OnStopVoiceConferenceResult().setGuildId(guildId).setChannelId(channelId).setResult(ok ? 0 : 1));
        if (!ok) {
            return;
        }
        for (Map.Entry<String, String> other : guild.voice.entrySet()) {
            if (other.getValue().equals(channelId)) {
                send(other.getKey(), CommsCallback.ON_STOP_VOICE_CONFERENCE_NOTIFY,
                        new CommsCallback$OnStopVoiceConferenceNotify().setGuildId(guildId).setChannelId(channelId).setResult(0));
            }
        }
        if (guild.members.containsKey(from)) {
            toMembers(guild, from, CommsCallback.ON_GUILD_USER, guildUser(guild, from, -1));
        }
    }

    /**
     * Result 0: the invitation rings; 1: no such guild; 1001 (the app's VoiceFlow.ERROR_NOT_FOUND):
     * the user can't be reached (no such user, offline, or blocking the caller).
     */
    void inviteVoice(String from, String guildId, String userId, int one2one, String threadId)
    {
        Guild guild = guilds.get(guildId);
        Account invitee = accounts.get(userId);
        int result = guild == null ? 1
                : invitee == null || invitee.show == SHOW_OFFLINE || invitee.blocked.contains(from) ? ERROR_NOT_FOUND : 0;
        send(from, CommsCallback.ON_INVITE_VOICE_RESULT,
                new CommsCallback$OnInviteVoiceResult().setGuildId(guildId).setUserId(userId).setResult(result));
        if (result == 0) {
            guild.voiceInvited.put(userId, from);
            Account sender = accounts.get(from);
            send(userId, CommsCallback.ON_INVITE_VOICE, new CommsCallback$OnInviteVoice().setGuildId(guildId)
                    .setSenderId(from).setSenderName(sender.nickname).setThreadId(threadId).setPassword("")
                    .setAvatar(sender.avatar).setOne2One(one2one));
        }
    }

    /**
     * The inviter hears the answer (0 accepts); a refusal drops the invitation. Who accepts a call
     * in an ad hoc guild becomes its member and gets it with its members.
     */
    void replyVoice(String from, String guildId, String inviterId, int respond)
    {
        Guild guild = guilds.get(guildId);
        if (guild == null || !inviterId.equals(guild.voiceInvited.get(from))) {
            return;
        }
        if (respond != 0) {
            guild.voiceInvited.remove(from);
        }
        send(inviterId, CommsCallback.ON_INVITE_VOICE_NOTIFY,
                new CommsCallback$OnInviteVoiceNotify().setGuildId(guildId).setUserId(from).setResult(respond));
        if (respond == 0 && guild.type == CommsCallback.GUILD_TYPE_ADHOC && !guild.members.containsKey(from)) {
            addMember(guild, from);
            joined(guild, from);
        }
    }

    void cancelVoice(String from, String guildId, String userId)
    {
        Guild guild = guilds.get(guildId);
        if (guild != null && from.equals(guild.voiceInvited.get(userId))) {
            guild.voiceInvited.remove(userId);
            send(userId, CommsCallback.ON_INVITE_VOICE_CANCEL, new CommsCallback$OnInviteVoiceCancel().setGuildId(guildId).setSenderId(from));
        }
    }

    // </Section>

    // <Section> Building the messages

    private CommsCallback$Presence presence(Account account)
    {
        return new CommsCallback$Presence().setShow(account.show).setStatus(account.status).setAvatarId("")
                .setGuildId("").setChannelId("").setGame(account.game).setAudioState(account.audioState);
    }

    /** show < 0: the member's own presence; else that show (e.g. an invitation pending). */
    private CommsCallback$OnGuildUser guildUser(Guild guild, String userId, int show)
    {
        Member member = guild.members.get(userId);
        return new CommsCallback$OnGuildUser().setGuildId(guild.id).setChannelId(member.channelId)
                .setParticipant(participant(guild, userId, show));
    }

    private CommsCallback$Participant participant(Guild guild, String userId, int show)
    {
        Account account = accounts.get(userId);
        Member member = guild.members.get(userId);
        String channelId = member == null ? "" : member.channelId;
        return new CommsCallback$Participant().setDisplayName(account.nickname).setNickName(account.nickname)
                .setUserId(userId).setRazerId(userId).setRank(member == null ? CommsCallback.GUEST : member.rank)
                .setPresence(new CommsCallback$Presence().setShow(show < 0 ? account.show : show).setStatus(account.status)
                        .setAvatarId("").setGuildId(guild.id).setChannelId(channelId).setGame(account.game)
                        .setAudioState(guild.voice.containsKey(userId) ? AUDIO_START : AUDIO_NULL))
                .setAvatar(account.avatar).setTextMuted(0).setVoiceMuted(member != null && member.voiceMuted ? 1 : 0)
                .setBlockAddBuddy(account.blockAddBuddy).setBlocked(0);
    }

    private CommsCallback$GuildInfo info(Guild guild)
    {
        int admins = 0;
        for (Member member : guild.members.values()) {
            if (member.rank >= CommsCallback.OFFICIAL) {
                admins++;
            }
        }
        CommsCallback$GuildInfo info = new CommsCallback$GuildInfo().setName(guild.name).setSimpleGuild(guild.simpleGuild)
                .setType(guild.type).setGuildId(guild.id).setCreator(guild.creator)
                .setCreatorNickname(accounts.get(guild.creator).nickname).setOnlineUsers(online(guild, null))
                .setTotalUsers(guild.members.size()).setVoiceUsers(guild.voice.size()).setGame(guild.game)
                .setCategory(guild.category).setPassword(guild.password).setAdminInvite(guild.adminInvite)
                .setDisplayId(guild.id).setCreatedTime(guild.created).setAdmins(admins)
                .setChannels(guild.channels.size()).setMembers(guild.members.size()).setLastActivity(guild.lastActivity)
                .setAvatar(guild.avatar).setOriginatingGroup(guild.originatingGroup)
                .setOriginatingChannel(guild.originatingChannel);
        // the service reads the admin rights of every guild that is not ad hoc
        if (guild.type != CommsCallback.GUILD_TYPE_ADHOC) {
            info.setAdminRights(guild.adminRights != null ? guild.adminRights : new CommsCallback.AdminRights());
        }
        return info;
    }

    private CommsCallback$ChannelInfo channelInfo(Guild guild, Channel channel)
    {
        int voice = 0;
        for (String channelId : guild.voice.values()) {
            if (channelId.equals(channel.id)) {
                voice++;
            }
        }
        int total = 0;
        for (Member member : guild.members.values()) {
            if (member.channelId.equals(channel.id)) {
                total++;
            }
        }
        return new CommsCallback$ChannelInfo().setChannelId(channel.id).setChannelName(channel.name)
                .setPassword(channel.password).setCreatorId(channel.creatorId).setIsLobby(channel.lobby)
                .setHasPassword(channel.password.isEmpty() ? 0 : 1).setTextMuted(0).setVoiceMuted(channel.voiceMuted ? 1 : 0)
                .setOnlineUsers(online(guild, channel.id)).setTotalUsers(total).setVoiceUsers(voice);
    }

    /** Members online, in the whole guild (channelId null) or in one channel. */
    private int online(Guild guild, String channelId)
    {
        int count = 0;
        for (Map.Entry<String, Member> member : guild.members.entrySet()) {
            if (accounts.get(member.getKey()).show != SHOW_OFFLINE
                    && (channelId == null || channelId.equals(member.getValue().channelId))) {
                count++;
            }
        }
        return count;
    }

    // </Section>

    // <Section> Archive

    /** The user's id in the archive: the account id the user signed in with, else the user id. */
    private String archiveId(String userId)
    {
        Account account = accounts.get(userId);
        return account.uuid.isEmpty() ? userId : account.uuid;
    }

    /** Tells the archive the ad hoc guild's members, or each channel of a permanent guild with the guild's members. */
    private void archiveGuild(Guild guild)
    {
        if (archive == null) {
            return;
        }
        Map<String, String> members = new LinkedHashMap<>();
        for (String userId : guild.members.keySet()) {
            members.put(archiveId(userId), accounts.get(userId).nickname);
        }
        if (guild.type == CommsCallback.GUILD_TYPE_ADHOC) {
            archive.adhocGroup(guild.id, archiveId(guild.creator), members);
        } else {
            for (Channel channel : guild.channels.values()) {
                archive.channel(guild.id, guild.name, channel.id, channel.name, new ArrayList<>(members.keySet()));
            }
        }
    }

    // </Section>

    // <Section> Delivery

    /** To the device when the user is signed in there (lost while its connection is down); otherwise into the user's (the peer's) events. */
    private void send(String userId, int msgId, MessageMicro message)
    {
        Account account = accounts.get(userId);
        if (account == device) {
            if (connected) {
                deliver(msgId, message);
            }
        } else {
            account.events.add(message);
        }
    }

    private void toMembers(Guild guild, String except, int msgId, MessageMicro message)
    {
        for (String userId : new ArrayList<>(guild.members.keySet())) {
            if (!userId.equals(except)) {
                send(userId, msgId, message);
            }
        }
    }

    private static <T extends MessageMicro> T parse(T message, byte[] data)
    {
        message.mergeFrom(data);
        return message;
    }

    static String text(byte[] utf8)
    {
        return new String(utf8, StandardCharsets.UTF_8);
    }

    // </Section>

    static final class Account
    {
        final String userId;
        String nickname;
        String firstName = "", lastName = "", country = "", state = "", avatar = "", about = "";
        int show = SHOW_OFFLINE, audioState = AUDIO_NULL;
        String status = "", game = "";
        int blockAddBuddy, profileSearchable = 1, groupPrivacy;
        final Map<String, Friend> friends = new LinkedHashMap<>();
        /** Users who asked to become this user's friend. */
        final Set<String> requests = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        /** Everything the server sent this user while the user was not on the device. */
        final List<MessageMicro> events = new ArrayList<>();
        /** Messages kept for the user's next sign-in on the device. */
        final List<CommsCallback$OnMessageReceived> offline = new ArrayList<>();
        /** The account id the user last signed in with; "" until then. */
        String uuid = "";

        Account(String userId, String nickname)
        {
            this.userId = userId;
            this.nickname = nickname;
        }
    }

    static final class Friend
    {
        String displayName = "";
        final List<String> lists = new ArrayList<>();
    }

    static final class Guild
    {
        final String id, creator;
        String name = "", password = "", game = "", category = "", avatar = "", originatingGroup = "", originatingChannel = "";
        int type, simpleGuild, adminInvite;
        CommsCallback.AdminRights adminRights;
        final long created = System.currentTimeMillis() / 1000;
        long lastActivity = created;
        final Map<String, Channel> channels = new LinkedHashMap<>();
        final Map<String, Member> members = new LinkedHashMap<>();
        /** Invited user -> who invited them. */
        final Map<String, String> invited = new LinkedHashMap<>();
        /** User in voice -> the channel of their conference. */
        final Map<String, String> voice = new LinkedHashMap<>();
        /** User invited to voice -> who invited them. */
        final Map<String, String> voiceInvited = new LinkedHashMap<>();

        Guild(String id, String creator)
        {
            this.id = id;
            this.creator = creator;
        }
    }

    static final class Channel
    {
        final String id, creatorId;
        String name, password = "";
        int lobby;
        boolean voiceMuted;
        /** Invited user -> who invited them. */
        final Map<String, String> invited = new LinkedHashMap<>();

        Channel(String id, String name, String creatorId)
        {
            this.id = id;
            this.name = name;
            this.creatorId = creatorId;
        }
    }

    static final class Member
    {
        int rank;
        /** "" while in no channel (always so in an ad hoc guild). */
        String channelId;
        boolean voiceMuted;

        Member(int rank, String channelId)
        {
            this.rank = rank;
            this.channelId = channelId;
        }
    }

    static final class Message
    {
        final String from, to;
        boolean read;

        Message(String from, String to)
        {
            this.from = from;
            this.to = to;
        }
    }
}
