package com.tallavik.net;

import android.accounts.Account;

import com.tallavik.a.request.LoginResponse;

/**
 * Contains the user credentials.
 */
public final class UserCredentials {
    Account account;
    public String accountName;
    public String authToken;
    public String razerId;
    String settingsUrl;

    /**
     * The login reply carries no settings URL, so settingsUrl stays null here too.
     */
    UserCredentials(LoginResponse loginResponse, String accountName) {
        this.razerId = loginResponse.id;
        this.authToken = loginResponse.token;
        this.accountName = accountName;
    }

    /**
     * Note the argument order: token first, then Razer ID. settingsUrl stays null here.
     */
    UserCredentials(String authToken, String razerId, Account account) {
        this.razerId = razerId;
        this.authToken = authToken;
        this.accountName = account.name;
        this.account = account;
    }

    /**
     * Indicates whether the session is online.
     *
     * @return true if online.
     */
    public final boolean isOnline() {
        // A token equal to "Offline" counts as offline; refreshToken reports that as
        // FAILED_NO_NETWORK.
        return !this.authToken.equals("Offline");
    }
}
