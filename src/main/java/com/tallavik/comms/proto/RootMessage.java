package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class RootMessage extends MessageMicro {

     public boolean hasAccount;
     public boolean hasUserInfo;
     public boolean hasPageInfo;
     public boolean hasOptions;
     public boolean hasLoggedOut;
     public CacheAccount account = null;
     public AccountRecord userInfo = null;
     public PageInfo pageInfo = null;
     public OptionsMessage options = null;
     public boolean loggedOut = false;
     public int cachedSize = -1;

    /**
     * Starts from a new RootMessage, so nested fields absent from the stream stay null with their
     * flags false.
     */
    public static RootMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new RootMessage().parseFields(input);
    }

    private RootMessage parseFields(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // A repeated field 1 replaces the earlier account object instead of merging
                    // into it. Fields 2–4 behave the same way.
                    CacheAccount account = new CacheAccount();
                    input.readMessage(account);
                    setAccount(account);
                    continue;
                case 18:
                    AccountRecord userInfo = new AccountRecord();
                    input.readMessage(userInfo);
                    setUserInfo(userInfo);
                    continue;
                case 26:
                    PageInfo pageInfo = new PageInfo();
                    input.readMessage(pageInfo);
                    setPageInfo(pageInfo);
                    continue;
                case 34:
                    OptionsMessage options = new OptionsMessage();
                    input.readMessage(options);
                    setOptions(options);
                    continue;
                // Tag 40 is field 5 with wire type 0 (5*8+0); the nested messages use the
                // length-delimited tags 10, 18, 26 and 34.
                case 40:
                    setLoggedOut(input.c());
                    continue;
                default:
                    // A false result from parseUnknownField ends parsing as tag 0 does.
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Returns null when field 1 was never set; hasAccount tells whether a value is present.
     */
    public final CacheAccount getAccount() {
        return this.account;
    }

    /**
     * Refuses null with NullPointerException, so setting through this method never leaves
     * hasAccount true with a null account. The other message setters below follow the same rule.
     */
    public final RootMessage setAccount(CacheAccount value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasAccount = true;
        this.account = value;
        return this;
    }

    public final RootMessage setOptions(OptionsMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasOptions = true;
        this.options = value;
        return this;
    }

    public final RootMessage setUserInfo(AccountRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasUserInfo = true;
        this.userInfo = value;
        return this;
    }

    public final RootMessage setPageInfo(PageInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasPageInfo = true;
        this.pageInfo = value;
        return this;
    }

    /**
     * Takes a primitive, so unlike the message setters there is nothing to null-check.
     */
    public final RootMessage setLoggedOut(boolean value) {
        this.hasLoggedOut = true;
        this.loggedOut = value;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Only flagged children are sized, so a child left null and unflagged is never touched.
        if (this.hasAccount) {
            size = 0 + CodedOutputStreamMicro.b(1, this.account);
        }
        if (this.hasUserInfo) {
            size += CodedOutputStreamMicro.b(2, this.userInfo);
        }
        if (this.hasPageInfo) {
            size += CodedOutputStreamMicro.b(3, this.pageInfo);
        }
        if (this.hasOptions) {
            size += CodedOutputStreamMicro.b(4, this.options);
        }
        if (this.hasLoggedOut) {
            // tag size plus one byte for the bool value
            size += CodedOutputStreamMicro.b(5) + 1;
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final MessageMicro mergeFrom(CodedInputStreamMicro input) {
        return parseFields(input);
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasAccount) {
            output.a(1, this.account);
        }
        if (this.hasUserInfo) {
            output.a(2, this.userInfo);
        }
        if (this.hasPageInfo) {
            output.a(3, this.pageInfo);
        }
        if (this.hasOptions) {
            output.a(4, this.options);
        }
        // The boolean is written after all nested messages, the same order getSerializedSize uses.
        if (this.hasLoggedOut) {
            output.writeBool(5, this.loggedOut);
        }
    }
}
