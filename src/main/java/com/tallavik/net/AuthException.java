package com.tallavik.net;

/**
 * Thrown by AuthManager methods called while no session is stored.
 */
public final class AuthException extends Exception {
    /**
     * Initializes a new instance of the {@code AuthException} class.
     */
    public AuthException() {
        super("Method requires a logged in user.");
    }
}
