package com.tallavik.net;

/**
 * Thrown when a request fails without a service error, which callers treat as a rejected token.
 */
public final class TokenInvalidException extends Exception {
    /**
     * Initializes a new instance of the {@code TokenInvalidException} class.
     */
    TokenInvalidException() {
        super("The user token is invalid or expired");
    }
}
