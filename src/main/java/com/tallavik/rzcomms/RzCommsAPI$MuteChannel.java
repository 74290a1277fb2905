/*
 * Carries a group id and a channel id, each with its own has-flag, and converts them to and from
 * the tagged binary form handled by base class e. mergeFrom decodes tags 10 and 18 into setGroupId
 * and setChannelId. writeTo emits only the set fields in field-number order. getSerializedSize
 * sums those same set fields and stores the total in cachedSize, which getCachedSize reuses while
 * it is not negative.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsAPI$MuteChannel extends e
{
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int CHANNELID_FIELD_NUMBER = 2;
   /**
    * The has-flags decide whether a field is encoded, so a field set to "" still goes out while a
    * cleared one does not.
    */
   private boolean hasGroupId;
   private String groupId_ = "";
   private boolean hasChannelId;
   private String channelId_ = "";
   /**
    * -1 marks the size as not yet computed; clear returns it to -1.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$MuteChannel parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$MuteChannel()).mergeFrom(input);
   }

   public static RzCommsAPI$MuteChannel parseFrom(byte[] data)
   {
      return (RzCommsAPI$MuteChannel)(new RzCommsAPI$MuteChannel()).mergeFrom(data);
   }

   public final RzCommsAPI$MuteChannel clear()
   {
      this.clearGroupId();
      this.clearChannelId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$MuteChannel clearChannelId()
   {
      this.hasChannelId = false;
      this.channelId_ = "";
      return this;
   }

   public final RzCommsAPI$MuteChannel clearGroupId()
   {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      // Setters do not reset cachedSize, so after changing a field the previous total stays until
      // getSerializedSize or clear is called.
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
      // Example: with neither id set the size is 0; with only channelId set it is b_2.b(2,
      // channelId).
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
      // Both ids must be present; either one missing makes the message incomplete.
      return this.hasGroupId && this.hasChannelId;
   }

   @Override
   public final RzCommsAPI$MuteChannel mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         case 0:
            break label36;
         // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2, the protocol buffer tags for fields 1 and 2
         // carried as length-delimited data.
         case 10:
            this.setGroupId(input.d());
            break;
         case 18:
            this.setChannelId(input.d());
            break;
         default:
            // An unrecognised tag is handed to parseUnknownField, and a false result ends parsing
            // early.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$MuteChannel setChannelId(String channelId)
   {
      // A later tag 18 in the same input overwrites an earlier one, so the last channel id wins.
      this.hasChannelId = true;
      this.channelId_ = channelId;
      return this;
   }

   public final RzCommsAPI$MuteChannel setGroupId(String groupId)
   {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      // Must stay in step with getSerializedSize: same fields, same has-flag checks.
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
