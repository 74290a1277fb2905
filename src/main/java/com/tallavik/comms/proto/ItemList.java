package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends MessageMicro {

     /**
      * Starts as the immutable empty list; addItem replaces it with an ArrayList before the first
      * add.
      */
     public List items = Collections.emptyList();
     /**
      * -1 until getSerializedSize first runs; getCachedSize then reuses the stored value.
      */
     public int cachedSize = -1;

    public static ItemList parseFrom(CodedInputStreamMicro input) throws IOException {
        // Starts from a new ItemList, so the result holds only the items in the stream.
        return new ItemList().parseItems(input);
    }

    private ItemList parseItems(CodedInputStreamMicro input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with wire type 2; each occurrence becomes a new SessionRequest
                // appended in arrival order.
                case 10:
                    SessionRequest item = new SessionRequest();
                    input.readMessage(item);
                    addItem(item);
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

    public final int getItemCount() {
        return this.items.size();
    }

    public final SessionRequest getItem(int index) {
        // Casts from the raw list; an index outside 0 to getItemCount()-1 throws from List.get.
        return (SessionRequest) this.items.get(index);
    }

    public final ItemList addItem(SessionRequest value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.items.isEmpty()) {
            this.items = new ArrayList();
        }
        this.items.add(value);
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
        for (SessionRequest element : (List<SessionRequest>) this.items) {
            size += CodedOutputStreamMicro.b(1, element);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final MessageMicro mergeFrom(CodedInputStreamMicro input) {
        return parseItems(input);
    }

    @Override
    public final void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (SessionRequest element : (List<SessionRequest>) this.items) {
            output.a(1, element);
        }
    }
}
