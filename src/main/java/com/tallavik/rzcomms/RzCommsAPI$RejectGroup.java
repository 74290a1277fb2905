/*
 * Holds a group id and a sender id, each with a has-flag, and converts them to and from the tagged
 * binary form handled by base class e. mergeFrom sends tag 10 to setGroupId and tag 18 to
 * setSenderId. writeTo emits whichever fields are flagged, in field order. getSerializedSize
 * counts the same fields and stores the total in cachedSize, which getCachedSize hands back while
 * it is not negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$RejectGroup extends e
{
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int SENDERID_FIELD_NUMBER = 2;
   private boolean hasGroupId;
   private String groupId_ = "";
   /**
    * The has-flags, not empty strings, mark presence, so a sender set to "" is still encoded and
    * satisfies isInitialized.
    */
   private boolean hasSenderId;
   private String senderId_ = "";
   /**
    * -1 means the size is not computed yet; clear restores -1.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$RejectGroup parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$RejectGroup()).mergeFrom(input);
   }

   public static RzCommsAPI$RejectGroup parseFrom(byte[] data)
   {
      return (RzCommsAPI$RejectGroup)(new RzCommsAPI$RejectGroup()).mergeFrom(data);
   }

   public final RzCommsAPI$RejectGroup clear()
   {
      this.clearGroupId();
      this.clearSenderId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$RejectGroup clearGroupId()
   {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsAPI$RejectGroup clearSenderId()
   {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      // The cache is not reset by setters, so a total computed before a change is returned until
      // getSerializedSize or clear runs.
      if(this.cachedSize < 0)
      {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getGroupId()
   {
      return this.groupId_;
   }

   public final String getSenderId()
   {
      return this.senderId_;
   }

   @Override
   public final int getSerializedSize()
   {
      // Example: with only senderId set the total is b_2.b(2, senderId), because field 1
      // contributes nothing.
      int size = 0;
      if(this.hasGroupId())
      {
         size = b_2.b(1, this.getGroupId()) + 0;
      }

      if(this.hasSenderId())
      {
         size += b_2.b(2, this.getSenderId());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasGroupId()
   {
      return this.hasGroupId;
   }

   public final boolean hasSenderId()
   {
      return this.hasSenderId;
   }

   public final boolean isInitialized()
   {
      // Both ids are required.
      return this.hasGroupId && this.hasSenderId;
   }

   @Override
   public final RzCommsAPI$RejectGroup mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         case 0:
            break label36;
         // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2; a repeated tag overwrites the earlier value.
         case 10:
            this.setGroupId(input.d());
            break;
         case 18:
            this.setSenderId(input.d());
            break;
         default:
            // Unknown tags are passed to parseUnknownField, and a false return ends the loop.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$RejectGroup setGroupId(String groupId)
   {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsAPI$RejectGroup setSenderId(String senderId)
   {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      // Writes the same fields, in the same order, that getSerializedSize counted.
      if(this.hasGroupId())
      {
         output.a(1, this.getGroupId());
      }

      if(this.hasSenderId())
      {
         output.a(2, this.getSenderId());
      }

   }
}
