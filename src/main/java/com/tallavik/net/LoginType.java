/*
 * Enumerates the ways a user can log in, with Undefined first.
 */
package com.tallavik.net;

public enum LoginType {
    Undefined,
    Email,
    Phone,
    AuthorizationCode
}
