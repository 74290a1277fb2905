/*
 * Holds a group id, a user id and an integer rank, each with a has-flag, and converts them to and
 * from the tagged binary form handled by base class e. mergeFrom reads tags 10, 18 and 24 into the
 * three setters. writeTo emits the set fields in field order. getSerializedSize counts the two
 * strings with b_2.b and the rank with b_2.c, then stores the sum in cachedSize for getCachedSize.
 * All three fields must be set for isInitialized to hold.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$PromoteMember extends e
{
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int USERID_FIELD_NUMBER = 2;
   public static final int RANK_FIELD_NUMBER = 3;
   private boolean hasGroupId;
   private String groupId_ = "";
   private boolean hasUserId;
   private String userId_ = "";
   /**
    * Presence is tracked separately because rank_ defaults to 0, so a rank explicitly set to 0 is
    * still encoded and counted while a cleared one is not.
    */
   private boolean hasRank;
   private int rank_ = 0;
   /**
    * -1 means not computed; clear resets it to -1, setters do not.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$PromoteMember parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$PromoteMember()).mergeFrom(input);
   }

   public static RzCommsAPI$PromoteMember parseFrom(byte[] data)
   {
      return (RzCommsAPI$PromoteMember)(new RzCommsAPI$PromoteMember()).mergeFrom(data);
   }

   public final RzCommsAPI$PromoteMember clear()
   {
      this.clearGroupId();
      this.clearUserId();
      this.clearRank();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$PromoteMember clearGroupId()
   {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsAPI$PromoteMember clearRank()
   {
      this.hasRank = false;
      this.rank_ = 0;
      return this;
   }

   public final RzCommsAPI$PromoteMember clearUserId()
   {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      if(this.cachedSize < 0)
      {
         // After any setter the old total remains until getSerializedSize or clear is called.
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGroupId()
   {
      return this.groupId_;
   }

   public final int getRank()
   {
      return this.rank_;
   }

   @Override
   public final int getSerializedSize()
   {
      // Example: with groupId and rank set but no userId, the total is b_2.b(1, groupId) +
      // b_2.c(3, rank).
      int size = 0;
      if(this.hasGroupId())
      {
         size = b_2.b(1, this.getGroupId()) + 0;
      }

      if(this.hasUserId())
      {
         size += b_2.b(2, this.getUserId());
      }

      if(this.hasRank())
      {
         size += b_2.c(3, this.getRank());
      }

      this.cachedSize = size;
      return size;
   }

   public final String getUserId()
   {
      return this.userId_;
   }

   public final boolean hasGroupId()
   {
      return this.hasGroupId;
   }

   public final boolean hasRank()
   {
      return this.hasRank;
   }

   public final boolean hasUserId()
   {
      return this.hasUserId;
   }

   public final boolean isInitialized()
   {
      // Rank is required alongside both ids, so a message missing any one of the three fails.
      return this.hasGroupId && this.hasUserId && this.hasRank;
   }

   @Override
   public final RzCommsAPI$PromoteMember mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         case 0:
            break label36;
         case 10:
            this.setGroupId(input.d());
            break;
         case 18:
            this.setUserId(input.d());
            break;
         // 24 is (3 << 3) | 0, the protocol buffer tag for field 3 as a varint. The rank is
         // therefore read with input.e() rather than the string reader used for tags 10 and 18.
         case 24:
            this.setRank(input.e());
            break;
         default:
            // Unknown tags go to parseUnknownField; a false result ends parsing with the fields
            // gathered so far.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$PromoteMember setGroupId(String groupId)
   {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   /**
    * Accepts any int, including 0 and negatives, and marks rank as present.
    */
   public final RzCommsAPI$PromoteMember setRank(int rank)
   {
      this.hasRank = true;
      this.rank_ = rank;
      return this;
   }

   public final RzCommsAPI$PromoteMember setUserId(String userId)
   {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      if(this.hasGroupId())
      {
         output.a(1, this.getGroupId());
      }

      if(this.hasUserId())
      {
         output.a(2, this.getUserId());
      }

      if(this.hasRank())
      {
         // Uses the int overload of output.a, the counterpart of b_2.c in getSerializedSize.
         output.a(3, this.getRank());
      }

   }
}
