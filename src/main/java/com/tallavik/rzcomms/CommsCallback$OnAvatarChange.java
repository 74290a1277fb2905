/*
 * Pairs a user id (field 1) with an avatar file string (field 2), each with a has-flag that its
 * setter raises and its clear method lowers. getSerializedSize and writeTo cover only the flagged
 * fields, and isInitialized needs both flags. mergeFrom reads tags from a stream until a 0 arrives
 * or parseUnknownField refuses one, and the parseFrom factories run it on a new instance.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnAvatarChange extends e
{
    public static final int AVATARFILE_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasAvatarFile;
    private boolean hasUserId;
    private String userId_;
    private String avatarFile_;
    /**
     * Holds the last getSerializedSize total, or -1 before the first computation and after clear.
     * The setters do not update it.
     */
    private int cachedSize;
    
    public CommsCallback$OnAvatarChange() {
        this.userId_ = "";
        this.avatarFile_ = "";
        this.cachedSize = -1;
    }
    
    public static CommsCallback$OnAvatarChange parseFrom(final a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnAvatarChange().mergeFrom(codedInputStream);
    }
    
    public static CommsCallback$OnAvatarChange parseFrom(final byte[] array) {
        return (CommsCallback$OnAvatarChange)new CommsCallback$OnAvatarChange().mergeFrom(array);
    }
    
    /**
     * Resets both strings to "", lowers both flags and sets the memo to -1, so the next
     * getCachedSize recomputes the size.
     */
    public final CommsCallback$OnAvatarChange clear() {
        this.clearUserId();
        this.clearAvatarFile();
        this.cachedSize = -1;
        return this;
    }
    
    public final CommsCallback$OnAvatarChange clearAvatarFile() {
        this.hasAvatarFile = false;
        this.avatarFile_ = "";
        return this;
    }
    
    public final CommsCallback$OnAvatarChange clearUserId() {
        this.hasUserId = false;
        this.userId_ = "";
        return this;
    }
    
    public final String getAvatarFile() {
        return this.avatarFile_;
    }
    
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }
        return this.cachedSize;
    }
    
    /**
     * Sums b_2.b(1, userId) and b_2.b(2, avatarFile) for whichever flags are set, stores the
     * result in cachedSize and returns it. With neither flag set the result is 0.
     */
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasUserId()) {
            size += b_2.b(1, this.getUserId());
        }
        if (this.hasAvatarFile()) {
            size += b_2.b(2, this.getAvatarFile());
        }
        this.cachedSize = size;
        return size;
    }
    
    public final String getUserId() {
        return this.userId_;
    }
    
    public final boolean hasAvatarFile() {
        return this.hasAvatarFile;
    }
    
    public final boolean hasUserId() {
        return this.hasUserId;
    }
    
    /**
     * Both flags must be set, although either value may be the empty string.
     */
    public final boolean isInitialized() {
        return this.hasUserId && this.hasAvatarFile;
    }
    
    public final CommsCallback$OnAvatarChange mergeFrom(final a_2 codedInputStream) {
        int keepReading;
        do {
            final int tag = codedInputStream.a();
            // Tag 10 is 1 << 3 | 2 and tag 18 is 2 << 3 | 2, so both fields arrive as strings read
            // through d(). If a tag repeats, its last value wins.
            switch (tag) {
                default: {
                    // A false return from parseUnknownField stops the loop; a true return
                    // continues reading.
                    if (!this.parseUnknownField(codedInputStream, tag)) {
                        keepReading = 0;
                        break;
                    }
                    keepReading = 1;
                    break;
                }
                case 0: {
                    keepReading = 0;
                    break;
                }
                case 10: {
                    this.setUserId(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
                case 18: {
                    this.setAvatarFile(codedInputStream.d());
                    keepReading = 1;
                    break;
                }
            }
        } while (keepReading != 0);
        return this;
    }
    
    public final CommsCallback$OnAvatarChange setAvatarFile(final String avatarFile_) {
        this.hasAvatarFile = true;
        this.avatarFile_ = avatarFile_;
        return this;
    }
    
    public final CommsCallback$OnAvatarChange setUserId(final String userId_) {
        this.hasUserId = true;
        this.userId_ = userId_;
        return this;
    }
    
    /**
     * Writes the user id before the avatar file, each only when its flag is set.
     */
    @Override
    public final void writeTo(final b_2 codedOutputStream) throws IOException {
        if (this.hasUserId()) {
            codedOutputStream.a(1, this.getUserId());
        }
        if (this.hasAvatarFile()) {
            codedOutputStream.a(2, this.getAvatarFile());
        }
    }
}
