package com.tallavik.comms;

import com.tallavik.a.request.CopRequest;

import standin.account.AccountServer;
import standin.account.AuthenticatorEndpoints;
import standin.archive.ArchiveServer;
import standin.engine.CommsEngine;

/**
 * The host's part of a run: starts the stand-ins of stubs/ on 127.0.0.1 and points the app's
 * server settings at them, before the app starts. Used by the tests and by the start (LaunchApp).
 */
public final class StandIns {

    /** The chat-archive stand-in; its getUrl() is the value for RzCacheService.chatHistoryUrl. */
    public static ArchiveServer archive;

    /** The account (COP) stand-in, with the accounts heidi and lena; CopRequest.BASE_URL points at it. */
    public static AccountServer accounts;

    private StandIns() {
    }

    public static void start() {
        if (archive == null) archive = ArchiveServer.start();
        if (accounts == null) accounts = AccountServer.start();
        CopRequest.BASE_URL = accounts.baseUrl();
        AuthenticatorEndpoints.addTo(accounts);
        com.tallavik.authenticator.CopRequest.baseUrl = com.tallavik.authenticator.CopRequest.apiUrl = accounts.baseUrl();
        // the chat server behind the native engine knows the account server's users, by their IDs
        if (CommsEngine.get().peer("RZR_1001") == null) {
            CommsEngine.get().addAccount("RZR_1001", "Heidi");
            CommsEngine.get().addAccount("RZR_1002", "Lena");
        }
    }
}
