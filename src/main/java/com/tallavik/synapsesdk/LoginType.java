/*
 * Login kinds, saved by name(); AuthorizationCode selects the token-based auto-login.
 */
package com.tallavik.synapsesdk;

public enum LoginType
{
    Undefined,
    Email,
    Phone,
    AuthorizationCode,
}
