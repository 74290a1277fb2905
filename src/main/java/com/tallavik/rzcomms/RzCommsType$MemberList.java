/*
 * Holds a group id, a channel id and a repeated list of member records. The two ids use the
 * value-plus-flag pattern. Members have no flag: the list itself is the state, starting as the
 * shared empty list and becoming an ArrayList on the first add. mergeFrom appends one member for
 * each field-3 entry, and getSerializedSize and writeTo walk that list in insertion order, so
 * member order survives a round trip.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RzCommsType$MemberList extends e {
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int MEMBER_FIELD_NUMBER = 3;
   private boolean hasChannelId;
   private boolean hasGroupId;
   private String groupId_ = "";
   private String channelId_ = "";
   /**
    * Starts as the immutable Collections.emptyList(). addMember swaps in an ArrayList before
    * adding, because adding to the empty list throws UnsupportedOperationException.
    */
   private List member_ = Collections.emptyList();
   private int cachedSize = -1;

   public static RzCommsType$MemberList parseFrom(a_2 input) throws IOException {
      return (new RzCommsType$MemberList()).mergeFrom(input);
   }

   public static RzCommsType$MemberList parseFrom(byte[] data) {
      return (RzCommsType$MemberList)(new RzCommsType$MemberList()).mergeFrom(data);
   }

   /**
    * A null member is rejected with NullPointerException before the list is touched. The isEmpty
    * check also fires on an ArrayList that has been emptied, which is then replaced by a new one.
    */
   public final RzCommsType$MemberList addMember(RzCommsType$Member member) {
      if(member == null) {
         throw new NullPointerException();
      } else {
         if(this.member_.isEmpty()) {
            this.member_ = new ArrayList();
         }

         this.member_.add(member);
         return this;
      }
   }

   public final RzCommsType$MemberList clear() {
      this.clearGroupId();
      this.clearChannelId();
      this.clearMember();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsType$MemberList clearChannelId() {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsType$MemberList clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   /**
    * Restores the shared empty list instead of emptying the current one, so a list returned
    * earlier by getMemberList keeps its entries.
    */
   public final RzCommsType$MemberList clearMember() {
      this.member_ = Collections.emptyList();
      return this;
   }

   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getChannelId() {
      return this.channelId_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final RzCommsType$Member getMember(int index) {
      return (RzCommsType$Member)this.member_.get(index);
   }

   public final int getMemberCount() {
      return this.member_.size();
   }

   /**
    * Returns the internal list itself. Changes made through it show up in getMemberCount,
    * getSerializedSize, writeTo and isInitialized.
    */
   public final List getMemberList() {
      return this.member_;
   }

   @Override
   public final int getSerializedSize() {
      int size = 0;
      if(this.hasGroupId()) {
         size = b_2.b(1, this.getGroupId()) + 0;
      }

      if(this.hasChannelId()) {
         size += b_2.b(2, this.getChannelId());
      }

      // Each member adds its own size under field 3. With no members, only the two ids count.
      Iterator iterator = this.getMemberList().iterator();

      while(iterator.hasNext()) {
         size += b_2.b(3, (e)iterator.next());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasChannelId() {
      return this.hasChannelId;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean isInitialized() {
      boolean initialized = false;
      // Both ids must be present and every member must pass its own isInitialized, and the loop
      // stops at the first member that fails. An empty member list passes as long as both ids are
      // present.
      if(this.hasGroupId && this.hasChannelId) {
         Iterator iterator = this.getMemberList().iterator();

         while(true) {
            if(!iterator.hasNext()) {
               initialized = true;
               break;
            }

            if(!((RzCommsType$Member)iterator.next()).isInitialized()) {
               break;
            }
         }

         return initialized;
      } else {
         return false;
      }
   }

   @Override
   public final RzCommsType$MemberList mergeFrom(a_2 input) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.setGroupId(input.d());
            break;
         case 18:
            this.setChannelId(input.d());
            break;
         // 26 is field 3 with wire type 2. A new member is passed to input.a and then appended, so
         // repeated entries pile up rather than overwrite each other.
         case 26:
            RzCommsType$Member member = new RzCommsType$Member();
            input.a(member);
            this.addMember(member);
            break;
         default:
            if(!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public final RzCommsType$MemberList setChannelId(String value) {
      this.hasChannelId = true;
      this.channelId_ = value;
      return this;
   }

   public final RzCommsType$MemberList setGroupId(String value) {
      this.hasGroupId = true;
      this.groupId_ = value;
      return this;
   }

   /**
    * A null member throws before any change. index must name an existing member, which is replaced
    * in place, so the count stays the same.
    */
   public final RzCommsType$MemberList setMember(int index, RzCommsType$Member member) {
      if(member == null) {
         throw new NullPointerException();
      } else {
         this.member_.set(index, member);
         return this;
      }
   }

   @Override
   public final void writeTo(b_2 output) throws IOException {
      if(this.hasGroupId()) {
         output.a(1, this.getGroupId());
      }

      if(this.hasChannelId()) {
         output.a(2, this.getChannelId());
      }

      // Members are written after the two ids, in list order, each under field 3.
      Iterator iterator = this.getMemberList().iterator();

      while(iterator.hasNext()) {
         output.a(3, (e)iterator.next());
      }

   }
}
