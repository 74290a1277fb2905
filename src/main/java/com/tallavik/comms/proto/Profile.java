/*
 * Parsing, sizing and writing agree through the thirteen private has flags. mergeFrom calls the
 * setters, which set the flags, and getSerializedSize and writeTo each walk fields 1 to 13 in the
 * same order under those same flags. parseFrom(byte[]) starts a new Profile, passes the bytes to
 * the inherited mergeFrom(byte[]) and casts the result. getCachedSize reuses the stored total from
 * the last getSerializedSize call.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

/**
 * Message with eleven string fields (1 to 11) and two ints (subscription 12, blocked 13). Each is
 * sized and written only when its has flag is set. The setters go by field number, not by the
 * field names: setName, setTitle, setAuthor, setEmail, setAddress, setCity, setCountry, setZipCode,
 * setRegion, setToken, setSecret, setMajor and setMinor set fields 1 to 13.
 */
public final class Profile extends e {

    public String userId = "";
    public String displayName = "";
    public String firstName = "";
    public String lastName = "";
    public String nickName = "";
    public String email = "";
    public String razerId = "";
    public String country = "";
    public String state = "";
    public String avatar = "";
    public String about = "";
    /**
     * Both ints default to -1, but an unset value is never sent; only the setters make fields 12
     * and 13 count.
     */
    public int subscription = -1;
    public int blocked = -1;

    public Profile() {
        super();
    }

    /**
     * Each call builds a new Profile, so fields from earlier parses never carry over.
     */
    public static Profile parseFrom(byte[] bytes) {
        return (Profile) new Profile().mergeFrom(bytes);
    }

    /**
     * Field 12, read from tag 96, stored in subscription.
     */
    public final Profile setMajor(int subscription) {
        this.hasMajor = true;
        this.subscription = subscription;
        return this;
    }

    /**
     * Field 1, read from tag 10, stored in userId.
     */
    public final Profile setName(String userId) {
        this.hasName = true;
        this.userId = userId;
        return this;
    }

    /**
     * Field 13, read from tag 104, stored in blocked.
     */
    public final Profile setMinor(int blocked) {
        this.hasMinor = true;
        this.blocked = blocked;
        return this;
    }

    /**
     * Field 2, read from tag 18, stored in displayName.
     */
    public final Profile setTitle(String displayName) {
        this.hasTitle = true;
        this.displayName = displayName;
        return this;
    }

    /**
     * Field 3, read from tag 26, stored in firstName.
     */
    public final Profile setAuthor(String firstName) {
        this.hasAuthor = true;
        this.firstName = firstName;
        return this;
    }

    /**
     * Field 4, read from tag 34, stored in lastName.
     */
    public final Profile setEmail(String lastName) {
        this.hasEmail = true;
        this.lastName = lastName;
        return this;
    }

    /**
     * Field 5, read from tag 42, stored in nickName.
     */
    public final Profile setAddress(String nickName) {
        this.hasAddress = true;
        this.nickName = nickName;
        return this;
    }

    /**
     * Field 6, read from tag 50, stored in email.
     */
    public final Profile setCity(String email) {
        this.hasCity = true;
        this.email = email;
        return this;
    }

    /**
     * Field 7, read from tag 58, stored in razerId.
     */
    public final Profile setCountry(String razerId) {
        this.hasCountry = true;
        this.razerId = razerId;
        return this;
    }

    @Override
    public final int getCachedSize() {
        // Computes the size only while memoizedSize is -1; after a setter, call getSerializedSize
        // to refresh it.
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    private int memoizedSize = -1;
    private boolean hasMajor;
    private boolean hasMinor;
    private boolean hasName;
    private boolean hasTitle;
    private boolean hasAuthor;
    private boolean hasEmail;
    private boolean hasAddress;
    private boolean hasCity;
    private boolean hasCountry;
    private boolean hasZipCode;
    private boolean hasRegion;
    private boolean hasToken;
    private boolean hasSecret;
    @Override
    public final int getSerializedSize() {
        // Adds one term per flagged field; with no field set, the total is 0.
        int size = 0;
        if (hasName) {
            size += b_2.b(1, userId);
        }
        if (hasTitle) {
            size += b_2.b(2, displayName);
        }
        if (hasAuthor) {
            size += b_2.b(3, firstName);
        }
        if (hasEmail) {
            size += b_2.b(4, lastName);
        }
        if (hasAddress) {
            size += b_2.b(5, nickName);
        }
        if (hasCity) {
            size += b_2.b(6, email);
        }
        if (hasCountry) {
            size += b_2.b(7, razerId);
        }
        if (hasZipCode) {
            size += b_2.b(8, country);
        }
        if (hasRegion) {
            size += b_2.b(9, state);
        }
        if (hasToken) {
            size += b_2.b(10, avatar);
        }
        if (hasSecret) {
            size += b_2.b(11, about);
        }
        if (hasMajor) {
            size += b_2.c(12, subscription);
        }
        if (hasMinor) {
            size += b_2.c(13, blocked);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Field 8, read from tag 66, stored in country.
     */
    public final Profile setZipCode(String country) {
        this.hasZipCode = true;
        this.country = country;
        return this;
    }

    /**
     * Field 9, read from tag 74, stored in state.
     */
    public final Profile setRegion(String state) {
        this.hasRegion = true;
        this.state = state;
        return this;
    }

    /**
     * Field 10, read from tag 82, stored in avatar.
     */
    public final Profile setToken(String avatar) {
        this.hasToken = true;
        this.avatar = avatar;
        return this;
    }

    /**
     * Field 11, read from tag 90, stored in about.
     */
    public final Profile setSecret(String about) {
        this.hasSecret = true;
        this.about = about;
        return this;
    }

    /**
     * Tags are field × 8 + wire type. Strings run from 10 to 90 in steps of 8 (82 = 10×8+2 for
     * avatar); the ints are 96 = 12×8+0 and 104 = 13×8+0. The setters mark each field present, and
     * a repeated tag keeps the last value.
     */
    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    setName(input.d());
                    continue;
                case 18:
                    setTitle(input.d());
                    continue;
                case 26:
                    setAuthor(input.d());
                    continue;
                case 34:
                    setEmail(input.d());
                    continue;
                case 42:
                    setAddress(input.d());
                    continue;
                case 50:
                    setCity(input.d());
                    continue;
                case 58:
                    setCountry(input.d());
                    continue;
                case 66:
                    setZipCode(input.d());
                    continue;
                case 74:
                    setRegion(input.d());
                    continue;
                case 82:
                    setToken(input.d());
                    continue;
                case 90:
                    setSecret(input.d());
                    continue;
                case 96:
                    setMajor(input.e());
                    continue;
                case 104:
                    setMinor(input.e());
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            break;
        }
        return this;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
        // Uses the same order and flags as getSerializedSize, so the bytes written match the
        // cached size.
        if (hasName) {
            output.a(1, userId);
        }
        if (hasTitle) {
            output.a(2, displayName);
        }
        if (hasAuthor) {
            output.a(3, firstName);
        }
        if (hasEmail) {
            output.a(4, lastName);
        }
        if (hasAddress) {
            output.a(5, nickName);
        }
        if (hasCity) {
            output.a(6, email);
        }
        if (hasCountry) {
            output.a(7, razerId);
        }
        if (hasZipCode) {
            output.a(8, country);
        }
        if (hasRegion) {
            output.a(9, state);
        }
        if (hasToken) {
            output.a(10, avatar);
        }
        if (hasSecret) {
            output.a(11, about);
        }
        if (hasMajor) {
            output.a(12, subscription);
        }
        if (hasMinor) {
            output.a(13, blocked);
        }
    }
}
