package com.tallavik.net;

/**
 * Returned by refreshToken; FAILED also covers exceptions and the case with no Razer account.
 */
public enum AuthResult {
    /**
     * The operation was successful.
     */
    SUCCESS,
    /**
     * Failed due to needing activity to acquire token.
     */
    FAILED_NEED_ACTIVITY,
    /**
     * Failed due to password mismatch.
     */
    FAILED_PASSWORD_MISMATCH,
    /**
     * Failed due to there not being a network connection.
     */
    FAILED_NO_NETWORK,
    /**
     * Failed due to unknown reason.
     */
    FAILED
}
