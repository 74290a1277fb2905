package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;
import java.io.IOException;

/**
 * Message with eleven string fields (1 to 11) and two ints (major 12, minor 13). Each is sized and
 * written only when its has flag is set.
 */
public final class Profile extends e {

    /**
     * Public fields assigned directly are not marked present, so getSerializedSize and writeTo
     * leave them out. The setters are what include them.
     */
    public String name = "";
    public String title = "";
    public String author = "";
    public String email = "";
    public String address = "";
    public String city = "";
    public String country = "";
    public String zipCode = "";
    public String region = "";
    public String token = "";
    public String secret = "";
    /**
     * -1 is only the in-memory default. Without setMajor or setMinor nothing is written, so this
     * -1 never reaches the output.
     */
    public int major = -1;
    public int minor = -1;

    public Profile() {
        super();
    }

    /**
     * Merges the bytes into a fresh instance, so no earlier state carries over.
     */
    public static Profile parseFrom(byte[] bytes) {
        return (Profile) new Profile().mergeFrom(bytes);
    }

    /**
     * Setters do no null or range check and set the has flag regardless of value, so an explicit
     * -1 or "" is still written.
     */
    public final Profile setMajor(int major) {
        this.hasMajor = true;
        this.major = major;
        return this;
    }

    public final Profile setName(String name) {
        this.hasName = true;
        this.name = name;
        return this;
    }

    public final Profile setMinor(int minor) {
        this.hasMinor = true;
        this.minor = minor;
        return this;
    }

    public final Profile setTitle(String title) {
        this.hasTitle = true;
        this.title = title;
        return this;
    }

    public final Profile setAuthor(String author) {
        this.hasAuthor = true;
        this.author = author;
        return this;
    }

    public final Profile setEmail(String email) {
        this.hasEmail = true;
        this.email = email;
        return this;
    }

    public final Profile setAddress(String address) {
        this.hasAddress = true;
        this.address = address;
        return this;
    }

    public final Profile setCity(String city) {
        this.hasCity = true;
        this.city = city;
        return this;
    }

    public final Profile setCountry(String country) {
        this.hasCountry = true;
        this.country = country;
        return this;
    }

    /**
     * Returns the size from the last getSerializedSize call, computing it only while still -1.
     * Later setter calls do not reset it.
     */
    @Override
    public final int getCachedSize() {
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
    /**
     * Counts fields in field-number order, matching writeTo. Adding a field needs matching entries
     * here, in mergeFrom and in writeTo.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasName) {
            size += b_2.b(1, name);
        }
        if (hasTitle) {
            size += b_2.b(2, title);
        }
        if (hasAuthor) {
            size += b_2.b(3, author);
        }
        if (hasEmail) {
            size += b_2.b(4, email);
        }
        if (hasAddress) {
            size += b_2.b(5, address);
        }
        if (hasCity) {
            size += b_2.b(6, city);
        }
        if (hasCountry) {
            size += b_2.b(7, country);
        }
        if (hasZipCode) {
            size += b_2.b(8, zipCode);
        }
        if (hasRegion) {
            size += b_2.b(9, region);
        }
        if (hasToken) {
            size += b_2.b(10, token);
        }
        if (hasSecret) {
            size += b_2.b(11, secret);
        }
        if (hasMajor) {
            size += b_2.c(12, major);
        }
        if (hasMinor) {
            size += b_2.c(13, minor);
        }
        memoizedSize = size;
        return size;
    }

    public final Profile setZipCode(String zipCode) {
        this.hasZipCode = true;
        this.zipCode = zipCode;
        return this;
    }

    public final Profile setRegion(String region) {
        this.hasRegion = true;
        this.region = region;
        return this;
    }

    public final Profile setToken(String token) {
        this.hasToken = true;
        this.token = token;
        return this;
    }

    public final Profile setSecret(String secret) {
        this.hasSecret = true;
        this.secret = secret;
        return this;
    }

    /**
     * Tags are field × 8 + wire type. Strings run from 10 to 90 in steps of 8 (82 = 10×8+2 for
     * token); the ints are 96 = 12×8+0 and 104 = 13×8+0. The setters mark each field present, and
     * a repeated tag keeps the last value.
     */
    @Override
    public final e mergeFrom(a_2 input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A 0 tag leaves the switch and the loop, returning what has been read so far.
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

    /**
     * Written in ascending field number, 1 to 13.
     */
    @Override
    public final void writeTo(b_2 output) throws IOException {
        if (hasName) {
            output.a(1, name);
        }
        if (hasTitle) {
            output.a(2, title);
        }
        if (hasAuthor) {
            output.a(3, author);
        }
        if (hasEmail) {
            output.a(4, email);
        }
        if (hasAddress) {
            output.a(5, address);
        }
        if (hasCity) {
            output.a(6, city);
        }
        if (hasCountry) {
            output.a(7, country);
        }
        if (hasZipCode) {
            output.a(8, zipCode);
        }
        if (hasRegion) {
            output.a(9, region);
        }
        if (hasToken) {
            output.a(10, token);
        }
        if (hasSecret) {
            output.a(11, secret);
        }
        if (hasMajor) {
            output.a(12, major);
        }
        if (hasMinor) {
            output.a(13, minor);
        }
    }
}
