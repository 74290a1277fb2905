/*
 * Holds one named profile attribute with its value and visibility; one constructor takes the
 * visibility directly, the other parses it from text.
 */
package com.tallavik.net;

/**
 * Container class used for representing an account attribute.
 */
public final class ProfileField {
    public String name;
    public String value;
    public AccessLevel access;

    public ProfileField(String name, String value, AccessLevel accessLevel) {
        this.name = name;
        this.value = value;
        this.access = accessLevel;
    }

    /**
     * Matches the access text ignoring case, so "Friends" gives FRIENDS, while null or any
     * unmatched text such as "everyone" gives UNDEFINED.
     */
    public ProfileField(String name, String value, String access) {
        this.name = name;
        this.value = value;
        AccessLevel accessLevel;
        if (access == null) {
            accessLevel = AccessLevel.UNDEFINED;
        } else {
            if (access.equalsIgnoreCase("public")) {
                accessLevel = AccessLevel.PUBLIC;
            } else if (access.equalsIgnoreCase("private")) {
                accessLevel = AccessLevel.PRIVATE;
            } else if (access.equalsIgnoreCase("friends")) {
                accessLevel = AccessLevel.FRIENDS;
            } else {
                accessLevel = AccessLevel.UNDEFINED;
            }
        }
        this.access = accessLevel;
    }
}
