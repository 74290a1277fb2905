/*
 * Lists the visibility a profile field can carry, with UNDEFINED as fallback.
 */
package com.tallavik.net;

public enum AccessLevel {
    UNDEFINED,
    PUBLIC,
    FRIENDS,
    PRIVATE
}
