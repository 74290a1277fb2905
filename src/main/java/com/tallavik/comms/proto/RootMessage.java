package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

/**
 * Fields 1–4 are nested messages and 5 is a bool. The setters reject null, so a has-flag set
 * through a setter always comes with a non-null object.
 */
public final class RootMessage extends MessageMicro {

     public boolean hasHeader;
     public boolean hasPayload;
     public boolean hasFooter;
     public boolean hasOptions;
     public boolean hasVerbose;
     public CacheAccount header = null;
     public AccountRecord payload = null;
     public PageInfo footer = null;
     public OptionsMessage options = null;
     public boolean verbose = false;
     public int cachedSize = -1;

    /**
     * parseFrom runs on a new instance. mergeFrom runs the same loop on an existing one and keeps
     * fields that the input does not carry.
     */
    public static RootMessage parseFrom(CodedInputStreamMicro input) {
        return new RootMessage().parseFields(input);
    }

    private RootMessage parseFields(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // A repeated field 1 replaces the earlier header object instead of merging
                    // into it. Fields 2–4 behave the same way.
                    CacheAccount header = new CacheAccount();
                    input.readMessage(header);
                    setHeader(header);
                    continue;
                case 18:
                    AccountRecord payload = new AccountRecord();
                    input.readMessage(payload);
                    setPayload(payload);
                    continue;
                case 26:
                    PageInfo footer = new PageInfo();
                    input.readMessage(footer);
                    setFooter(footer);
                    continue;
                case 34:
                    OptionsMessage options = new OptionsMessage();
                    input.readMessage(options);
                    setOptions(options);
                    continue;
                // Tag 40 is field 5, wire type 0.
                case 40:
                    setVerbose(input.c());
                    continue;
                default:
                    if (!parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public final CacheAccount getHeader() {
        return this.header;
    }

    public final RootMessage setHeader(CacheAccount value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasHeader = true;
        this.header = value;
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

    public final RootMessage setPayload(AccountRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasPayload = true;
        this.payload = value;
        return this;
    }

    public final RootMessage setFooter(PageInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasFooter = true;
        this.footer = value;
        return this;
    }

    public final RootMessage setVerbose(boolean value) {
        this.hasVerbose = true;
        this.verbose = value;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * The order of the terms does not matter to the total. writeTo emits fields 1 to 5 in
     * field-number order.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasHeader) {
            size = 0 + CodedOutputStreamMicro.b(1, this.header);
        }
        if (this.hasPayload) {
            size += CodedOutputStreamMicro.b(2, this.payload);
        }
        if (this.hasFooter) {
            size += CodedOutputStreamMicro.b(3, this.footer);
        }
        if (this.hasOptions) {
            size += CodedOutputStreamMicro.b(4, this.options);
        }
        if (this.hasVerbose) {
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
        if (this.hasHeader) {
            output.a(1, this.header);
        }
        if (this.hasPayload) {
            output.a(2, this.payload);
        }
        if (this.hasFooter) {
            output.a(3, this.footer);
        }
        if (this.hasOptions) {
            output.a(4, this.options);
        }
        if (this.hasVerbose) {
            output.writeBool(5, this.verbose);
        }
    }
}
