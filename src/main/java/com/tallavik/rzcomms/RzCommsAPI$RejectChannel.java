/*
 * Holds three string ids for a group, a channel and a sender, each paired with a has-flag, and
 * converts them to and from the tagged binary form handled by base class e. mergeFrom dispatches
 * tags 10, 18 and 26 to the matching setters. writeTo emits the set fields in field-number order.
 * getSerializedSize adds the same fields into cachedSize, which getCachedSize returns while it is
 * not negative. isInitialized requires all three ids.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$RejectChannel extends e
{
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int SENDERID_FIELD_NUMBER = 3;
   /**
    * Each has-flag, not the string content, decides whether its field is encoded, so "" set
    * through a setter is still written.
    */
   private boolean hasGroupId;
   private String groupId_ = "";
   private boolean hasChannelId;
   private String channelId_ = "";
   private boolean hasSenderId;
   private String senderId_ = "";
   /**
    * -1 until getSerializedSize runs; clear sets it back to -1.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$RejectChannel parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$RejectChannel()).mergeFrom(input);
   }

   public static RzCommsAPI$RejectChannel parseFrom(byte[] data)
   {
      return (RzCommsAPI$RejectChannel)(new RzCommsAPI$RejectChannel()).mergeFrom(data);
   }

   public final RzCommsAPI$RejectChannel clear()
   {
      this.clearGroupId();
      this.clearChannelId();
      this.clearSenderId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$RejectChannel clearChannelId()
   {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsAPI$RejectChannel clearGroupId()
   {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsAPI$RejectChannel clearSenderId()
   {
      this.hasSenderId = false;
      this.senderId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      // Recounts only while negative, so a value changed by a setter after the last count is not
      // reflected until getSerializedSize or clear.
      if(this.cachedSize < 0)
      {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getChannelId()
   {
      return this.channelId_;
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
      // Example: with all three set the total is b_2.b(1, groupId) + b_2.b(2, channelId) +
      // b_2.b(3, senderId); with none set it is 0.
      int size = 0;
      if(this.hasGroupId())
      {
         size = b_2.b(1, this.getGroupId()) + 0;
      }

      if(this.hasChannelId())
      {
         size += b_2.b(2, this.getChannelId());
      }

      if(this.hasSenderId())
      {
         size += b_2.b(3, this.getSenderId());
      }

      this.cachedSize = size;
      return size;
   }

   public final boolean hasChannelId()
   {
      return this.hasChannelId;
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
      // Fails if any of the three ids was never set or was cleared.
      return this.hasGroupId && this.hasChannelId && this.hasSenderId;
   }

   @Override
   public final RzCommsAPI$RejectChannel mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         case 0:
            break label36;
         // Tags are (field << 3) | 2: field 1 gives 10, field 2 gives 18, field 3 gives 26, all
         // length-delimited strings read with input.d().
         case 10:
            this.setGroupId(input.d());
            break;
         case 18:
            this.setChannelId(input.d());
            break;
         case 26:
            this.setSenderId(input.d());
            break;
         default:
            // Any other tag goes to parseUnknownField, and a false result ends the loop early.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$RejectChannel setChannelId(String channelId)
   {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsAPI$RejectChannel setGroupId(String groupId)
   {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   /**
    * Overwrites any earlier sender, so when tag 26 repeats in the input the last one wins.
    */
   public final RzCommsAPI$RejectChannel setSenderId(String senderId)
   {
      this.hasSenderId = true;
      this.senderId_ = senderId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      // Order and has-flag checks must match getSerializedSize so the written length equals
      // cachedSize.
      if(this.hasGroupId())
      {
         output.a(1, this.getGroupId());
      }

      if(this.hasChannelId())
      {
         output.a(2, this.getChannelId());
      }

      if(this.hasSenderId())
      {
         output.a(3, this.getSenderId());
      }

   }
}
