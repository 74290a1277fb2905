package com.tallavik.net;

/**
 * Container class used for representing an account attribute.
 */
public final class ProfileField {
    public String name;
    public String value;
    public AccessLevel access;

    public ProfileField(String str, String str2, AccessLevel accessLevel) {
        this.name = str;
        this.value = str2;
        this.access = accessLevel;
    }

    /**
     * Visibility text is matched case-insensitively, e.g. "Friends" gives FRIENDS. Null or any
     * other text maps to UNDEFINED.
     */
    public ProfileField(String str, String str2, String str3) {
        this.name = str;
        this.value = str2;
        AccessLevel accessLevel;
        if (str3 == null) {
            accessLevel = AccessLevel.UNDEFINED;
        } else {
            if (str3.equalsIgnoreCase("public")) {
                accessLevel = AccessLevel.PUBLIC;
            } else if (str3.equalsIgnoreCase("private")) {
                accessLevel = AccessLevel.PRIVATE;
            } else if (str3.equalsIgnoreCase("friends")) {
                accessLevel = AccessLevel.FRIENDS;
            } else {
                accessLevel = AccessLevel.UNDEFINED;
            }
        }
        this.access = accessLevel;
    }
}
