/*
 * Wraps a repeated list of chat history summaries as a protobuf-micro message with the single
 * field number 1. Entries enter through addSummaries, or through mergeFrom, which decodes each
 * tag-10 record into a new summary and appends it. getSerializedSize and writeTo walk the list in
 * the same order, and isInitialized holds only when every summary is initialized. An empty list is
 * valid and encodes to zero bytes.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommsCallback$OnGetChatHistorySummaryResult extends MessageMicro {
   public static final int SUMMARIES_FIELD_NUMBER = 1;
   private int cachedSize = -1;
   /**
    * Shared immutable empty list until the first addSummaries call replaces it with an ArrayList.
    */
   private List summaries_ = Collections.emptyList();

   public static CommsCallback$OnGetChatHistorySummaryResult parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new CommsCallback$OnGetChatHistorySummaryResult()).mergeFrom(input);
   }

   public static CommsCallback$OnGetChatHistorySummaryResult parseFrom(byte[] data) {
      return (CommsCallback$OnGetChatHistorySummaryResult)(new CommsCallback$OnGetChatHistorySummaryResult()).mergeFrom(data);
   }

   /**
    * Null is rejected; entries are appended in call order, which is the order written.
    */
   public final CommsCallback$OnGetChatHistorySummaryResult addSummaries(CommsCallback$ChatHistorySummary summary) {
      if(summary == null) {
         throw new NullPointerException();
      } else {
         if(this.summaries_.isEmpty()) {
            this.summaries_ = new ArrayList();
         }

         this.summaries_.add(summary);
         return this;
      }
   }

   /**
    * Empties the list and drops the stored size so the instance can be refilled.
    */
   public final CommsCallback$OnGetChatHistorySummaryResult clear() {
      this.clearSummaries();
      this.cachedSize = -1;
      return this;
   }

   public final CommsCallback$OnGetChatHistorySummaryResult clearSummaries() {
      this.summaries_ = Collections.emptyList();
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      Iterator iterator = this.getSummariesList().iterator();

      int total;
      for(total = size; iterator.hasNext(); total = size) {
         CommsCallback$ChatHistorySummary summary = (CommsCallback$ChatHistorySummary)iterator.next();
         size = total + CodedOutputStreamMicro.computeMessageSize(1, summary);
      }

      this.cachedSize = total;
      return total;
   }

   public final CommsCallback$ChatHistorySummary getSummaries(int index) {
      return (CommsCallback$ChatHistorySummary)this.summaries_.get(index);
   }

   public final int getSummariesCount() {
      return this.summaries_.size();
   }

   public final List getSummariesList() {
      return this.summaries_;
   }

   /**
    * Loops while each summary is initialized. It returns true once the iterator is exhausted,
    * including on an empty list, and false at the first uninitialized entry.
    */
   public final boolean isInitialized() {
      Iterator iterator = this.getSummariesList().iterator();

      do {
         if(!iterator.hasNext()) {
            return true;
         }
      } while(((CommsCallback$ChatHistorySummary)iterator.next()).isInitialized());

      return false;
   }

   @Override
   public final CommsCallback$OnGetChatHistorySummaryResult mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            CommsCallback$ChatHistorySummary summary = new CommsCallback$ChatHistorySummary();
            input.readMessage(summary);
            this.addSummaries(summary);
            break;
         default:
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Replaces an existing index only; it does not grow the list.
    */
   public final CommsCallback$OnGetChatHistorySummaryResult setSummaries(int index, CommsCallback$ChatHistorySummary summary) {
      if(summary == null) {
         throw new NullPointerException();
      } else {
         this.summaries_.set(index, summary);
         return this;
      }
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      Iterator iterator = this.getSummariesList().iterator();

      while(iterator.hasNext()) {
         CommsCallback$ChatHistorySummary summary = (CommsCallback$ChatHistorySummary)iterator.next();
         output.writeMessage(1, summary);
      }

   }
}
