package com.tallavik.comms;

import com.tallavik.a.request.CopRequest;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;
import com.tallavik.rzremoteapp.RzRemoteApp;

import java.util.List;
import java.util.Map;

import standin.account.AccountServer;
import standin.account.AuthenticatorEndpoints;
import standin.archive.ArchiveServer;
import standin.engine.CommsEngine;
import standin.push.DeviceRegistry;
import standin.push.RemoteAppRequests;

/**
 * The host's part of a run: starts the stand-ins of stubs/ on 127.0.0.1 and points the app's
 * server settings at them, before the app starts. Used by the tests and by the start (LaunchApp).
 */
public final class StandIns {

    /** The chat-archive stand-in; its getUrl() is the value for RzCacheService.chatHistoryUrl. */
    public static ArchiveServer archive;

    /** The account (COP) stand-in, with the accounts heidi and lena; CopRequest.BASE_URL points at it. */
    public static AccountServer accounts;

    /** The device-registration endpoint on the account stand-in; RzWorkerService.registerDeviceUrl points at it. */
    public static DeviceRegistry devices;

    /** The PC-pairing requests' endpoint on the account stand-in; RzRemoteApp.remoteAppUrl points at it. */
    public static RemoteAppRequests remoteApp;

    private StandIns() {
    }

    public static void start() {
        if (archive == null) archive = ArchiveServer.start();
        if (accounts == null) accounts = AccountServer.start();
        CopRequest.BASE_URL = accounts.baseUrl();
        AuthenticatorEndpoints.addTo(accounts);
        com.tallavik.authenticator.CopRequest.baseUrl = com.tallavik.authenticator.CopRequest.apiUrl = accounts.baseUrl();
        if (devices == null) devices = DeviceRegistry.attach(accounts);
        RzCacheService.chatHistoryUrl = archive.getUrl();
        // the archive checks the app's account id and token with the account server, and knows a
        // login name and its account id as one user
        archive.setAccounts(new ArchiveServer.Accounts() {
            public String check(String id, String token) {
                try {
                    return accounts.check(id, token).login;
                } catch (AccountServer.CopError refused) {
                    return null;
                }
            }

            public String idOf(String login) {
                AccountServer.Account account = accounts.account(login);
                return account == null ? null : account.id;
            }
        });
        RzWorkerService.registerDeviceUrl = accounts.baseUrl() + DeviceRegistry.PATH;
        if (remoteApp == null) remoteApp = RemoteAppRequests.attach(accounts);
        RzRemoteApp.remoteAppUrl = accounts.baseUrl() + RemoteAppRequests.PATH;
        // the chat server behind the native engine knows the account server's users by their login
        // names: the app signs in with the login name as user id (CacheMessageHandler 1001); heidi
        // and lena are there before their first sign-in, so that they can be driven as peers
        if (CommsEngine.get().peer("heidi") == null) {
            // a new chat server, whose archive starts empty
            archive.clear();
            CommsEngine.get().addAccount("heidi", "Heidi");
            CommsEngine.get().addAccount("lena", "Lena");
        }
        // it takes the tokens the account server issued for the user (a user it doesn't know yet
        // with the account's nickname), and archives what it carries
        CommsEngine.get().setTokenChecker((userId, uuid, token) -> {
            try {
                AccountServer.Account account = accounts.check(uuid, token);
                AccountServer.Field nickname = account.profile.get("Nickname");
                return !account.login.equals(userId) ? null : nickname == null ? "" : nickname.value;
            } catch (AccountServer.CopError refused) {
                return null;
            }
        });
        CommsEngine.get().setArchive(new CommsEngine.Archive() {
            public void chat(String fromId, String fromNick, String toId, String msgId, String body, long time) {
                archive.archiveChat(fromId, fromNick, toId, msgId, body, time);
            }

            public void adhocGroup(String groupId, String ownerId, Map<String, String> members) {
                members.forEach(archive::setNickname);
                archive.setAdhocGroup(groupId, ownerId, members.keySet().toArray(new String[0]));
            }

            public void adhocChat(String groupId, String fromId, String fromNick, String msgId, String body, long time) {
                archive.archiveGroupChat(groupId, fromId, fromNick, msgId, body, time);
            }

            public void channel(String groupId, String groupName, String channelId, String channelName, List<String> memberIds) {
                archive.setRoom(groupId, groupName, channelId, channelName, memberIds.toArray(new String[0]));
            }

            public void channelChat(String channelId, String fromId, String fromNick, String msgId, String body, long time) {
                archive.archiveRoomChat(channelId, fromId, fromNick, msgId, body, time);
            }
        });
    }
}
