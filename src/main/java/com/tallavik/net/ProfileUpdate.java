/*
 * Holds a user's profile as a list of ProfileField items plus an optional avatar bitmap; the list
 * constructor moves the avatar field out of the list into a downloaded image.
 */
package com.tallavik.net;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Container class used for updating user account attributes.
 */
public final class ProfileUpdate {
    public List fields;
    public Bitmap avatar;

    public ProfileUpdate() {
        fields = new ArrayList();
    }

    /**
     * Keeps the caller's list itself, so removing the avatar entry changes that list too; an
     * absent or empty avatar field means no download and no removal.
     */
    public ProfileUpdate(List list) {
        this.fields = list;
        ProfileField findAttribute = findAttribute("avatar");
        if (findAttribute == null || TextUtils.isEmpty(findAttribute.value)) {
            Log.i("UserProfile", "Avatar not found");
            return;
        }
        this.avatar = HttpUtils.downloadBitmap(findAttribute.value);
        this.fields.remove(findAttribute);
    }

    /**
     * Returns the first field whose name matches ignoring case, or null.
     */
    public final ProfileField findAttribute(String str) {
        for (int i = 0; i < this.fields.size(); i++) {
            if (((ProfileField) this.fields.get(i)).name.equalsIgnoreCase(str)) {
                return (ProfileField) this.fields.get(i);
            }
        }
        return null;
    }
}
