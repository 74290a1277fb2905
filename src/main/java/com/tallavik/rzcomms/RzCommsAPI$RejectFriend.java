/*
 * Carries a single user id with a has-flag and converts it to and from the tagged binary form
 * handled by base class e. mergeFrom stores tag 10 through setUserId. writeTo emits it only when
 * the flag is set, and getSerializedSize counts it into cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$RejectFriend extends e
{
   public static final int USERID_FIELD_NUMBER = 1;
   private boolean hasUserId;
   private String userId_ = "";
   /**
    * -1 marks the size as not computed; clear resets it.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$RejectFriend parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$RejectFriend()).mergeFrom(input);
   }

   public static RzCommsAPI$RejectFriend parseFrom(byte[] data)
   {
      return (RzCommsAPI$RejectFriend)(new RzCommsAPI$RejectFriend()).mergeFrom(data);
   }

   public final RzCommsAPI$RejectFriend clear()
   {
      this.clearUserId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$RejectFriend clearUserId()
   {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      // setUserId does not reset the cache, so call getSerializedSize after changing the id.
      if(this.cachedSize < 0)
      {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   @Override
   public final int getSerializedSize()
   {
      // With no user id set the encoded size is 0.
      int size = 0;
      if(this.hasUserId())
      {
         size = b_2.b(1, this.getUserId()) + 0;
      }

      this.cachedSize = size;
      return size;
   }

   public final String getUserId()
   {
      return this.userId_;
   }

   public final boolean hasUserId()
   {
      return this.hasUserId;
   }

   public final boolean isInitialized()
   {
      // The user id is the only field and it is required.
      return this.hasUserId;
   }

   @Override
   public final RzCommsAPI$RejectFriend mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         case 0:
            break label36;
         // 10 is (1 << 3) | 2, field 1 as a length-delimited string; a repeated tag keeps the last
         // value.
         case 10:
            this.setUserId(input.d());
            break;
         default:
            // A false result from parseUnknownField stops parsing.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$RejectFriend setUserId(String userId)
   {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      if(this.hasUserId())
      {
         output.a(1, this.getUserId());
      }

   }
}
