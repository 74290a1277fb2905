/*
 * Holds a group id and a channel id with separate has-flags, and converts them to and from the
 * tagged binary form handled by base class e. Incoming bytes pass through mergeFrom, which maps
 * tag 10 to setGroupId and tag 18 to setChannelId. Outgoing bytes come from writeTo, which writes
 * only the fields whose flags are set. getSerializedSize totals those same fields into cachedSize
 * for later reuse by getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$MuteVoice extends e
{
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int CHANNELID_FIELD_NUMBER = 2;
   /**
    * Presence is kept apart from the value, so isInitialized and writeTo depend on these flags
    * rather than on whether the string is empty.
    */
   private boolean hasGroupId;
   private String groupId_ = "";
   private boolean hasChannelId;
   private String channelId_ = "";
   /**
    * Stays -1 until getSerializedSize runs and is set back to -1 by clear.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$MuteVoice parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$MuteVoice()).mergeFrom(input);
   }

   public static RzCommsAPI$MuteVoice parseFrom(byte[] data)
   {
      return (RzCommsAPI$MuteVoice)(new RzCommsAPI$MuteVoice()).mergeFrom(data);
   }

   public final RzCommsAPI$MuteVoice clear()
   {
      this.clearGroupId();
      this.clearChannelId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$MuteVoice clearChannelId()
   {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsAPI$MuteVoice clearGroupId()
   {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      // Recomputes only while the cache is negative; a set after the last computation is not
      // reflected until getSerializedSize or clear runs.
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

   @Override
   public final int getSerializedSize()
   {
      // Example: if only groupId is set the total is b_2.b(1, groupId); with both set, b_2.b(2,
      // channelId) is added to that.
      int size = 0;
      if(this.hasGroupId())
      {
         size = b_2.b(1, this.getGroupId()) + 0;
      }

      if(this.hasChannelId())
      {
         size += b_2.b(2, this.getChannelId());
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

   public final boolean isInitialized()
   {
      // Both fields are required.
      return this.hasGroupId && this.hasChannelId;
   }

   @Override
   public final RzCommsAPI$MuteVoice mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         case 0:
            break label36;
         // Tag 10 is (1 << 3) | 2 and tag 18 is (2 << 3) | 2; a repeated tag overwrites the
         // earlier value.
         case 10:
            this.setGroupId(input.d());
            break;
         case 18:
            this.setChannelId(input.d());
            break;
         default:
            // A false return from parseUnknownField stops the loop, leaving the fields read so far
            // in place.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$MuteVoice setChannelId(String channelId)
   {
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsAPI$MuteVoice setGroupId(String groupId)
   {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      // Writes group then channel, the same fields getSerializedSize counted.
      if(this.hasGroupId())
      {
         output.a(1, this.getGroupId());
      }

      if(this.hasChannelId())
      {
         output.a(2, this.getChannelId());
      }

   }
}
