/*
 * Holds one user id and a list of message ids, and moves them between object form and the tagged
 * binary form handled by the base class e. Decoding runs through mergeFrom, which sends tag 10 to
 * setUserId and each tag 18 to addMsgId. Encoding runs through writeTo. getSerializedSize sums the
 * same fields and keeps the total in cachedSize, which getCachedSize reuses. userId is encoded
 * only when its has-flag is set, while every list entry is encoded under field 2.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RzCommsAPI$MarkMessageAsRead extends e
{
   public static final int USERID_FIELD_NUMBER = 1;
   public static final int MSGID_FIELD_NUMBER = 2;
   /**
    * Tracks presence apart from the value, so an explicitly set empty string is still written and
    * still satisfies isInitialized.
    */
   private boolean hasUserId;
   private String userId_ = "";
   /**
    * Starts as the shared immutable empty list. addMsgId swaps in an ArrayList on the first add,
    * and clearMsgId swaps the empty list back in.
    */
   private List msgId_ = Collections.emptyList();
   /**
    * -1 means no size has been computed yet; clear resets it to that state.
    */
   private int cachedSize = -1;

   public static RzCommsAPI$MarkMessageAsRead parseFrom(a_2 input) throws IOException
   {
      return (new RzCommsAPI$MarkMessageAsRead()).mergeFrom(input);
   }

   public static RzCommsAPI$MarkMessageAsRead parseFrom(byte[] data)
   {
      return (RzCommsAPI$MarkMessageAsRead)(new RzCommsAPI$MarkMessageAsRead()).mergeFrom(data);
   }

   public final RzCommsAPI$MarkMessageAsRead addMsgId(String msgId)
   {
      if(msgId == null)
      {
         throw new NullPointerException();
      }
      else
      {
         // Collections.emptyList() rejects add with UnsupportedOperationException, so the first
         // add on a new or cleared message creates a real list and later adds append to it.
         if(this.msgId_.isEmpty())
         {
            this.msgId_ = new ArrayList();
         }

         this.msgId_.add(msgId);
         return this;
      }
   }

   public final RzCommsAPI$MarkMessageAsRead clear()
   {
      this.clearUserId();
      this.clearMsgId();
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsAPI$MarkMessageAsRead clearMsgId()
   {
      this.msgId_ = Collections.emptyList();
      return this;
   }

   public final RzCommsAPI$MarkMessageAsRead clearUserId()
   {
      this.hasUserId = false;
      this.userId_ = "";
      return this;
   }

   @Override
   public final int getCachedSize()
   {
      // Only a negative value forces a recount. Setters leave cachedSize alone, so after a change
      // the old figure is returned until getSerializedSize or clear runs.
      if(this.cachedSize < 0)
      {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getMsgId(int index)
   {
      return (String)this.msgId_.get(index);
   }

   public final int getMsgIdCount()
   {
      return this.msgId_.size();
   }

   public final List getMsgIdList()
   {
      // Returns the internal list itself, so changes made through it alter the message; when no id
      // has been added it is the immutable empty list.
      return this.msgId_;
   }

   @Override
   public final int getSerializedSize()
   {
      int userIdSize = 0;
      if(this.hasUserId())
      {
         userIdSize = b_2.b(1, this.getUserId()) + 0;
      }

      // Example: with no userId and two ids, the result is b_2.a(first) + b_2.a(second) + 2.
      int msgIdDataSize = 0;
      for(String msgId : (List<String>)this.getMsgIdList())
      {
         msgIdDataSize += b_2.a(msgId);
      }

      // each msgId entry also carries a one-byte tag
      this.cachedSize = userIdSize + msgIdDataSize + this.getMsgIdList().size() * 1;
      return this.cachedSize;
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
      // Only userId is required; a message with zero msgIds still passes.
      return this.hasUserId;
   }

   @Override
   public final RzCommsAPI$MarkMessageAsRead mergeFrom(a_2 input)
   {
      label36:
      while(true)
      {
         int tag = input.a();
         switch(tag)
         {
         // A tag of 0 ends the loop and returns what was read so far.
         case 0:
            break label36;
         // 10 is (1 << 3) | 2 and 18 is (2 << 3) | 2, which is the protocol buffer tag for fields
         // 1 and 2 as length-delimited values.
         case 10:
            this.setUserId(input.d());
            break;
         case 18:
            // Each tag 18 appends, so merging into a message that already holds ids adds to them.
            // A repeated tag 10 keeps only the last value.
            this.addMsgId(input.d());
            break;
         default:
            // Unlisted tags go to parseUnknownField; a false return stops the loop and returns the
            // partly filled message.
            if(!this.parseUnknownField(input, tag))
            {
               break label36;
            }
         }
      }

      return this;
   }

   public final RzCommsAPI$MarkMessageAsRead setMsgId(int index, String msgId)
   {
      if(msgId == null)
      {
         throw new NullPointerException();
      }
      else
      {
         // The index must be below getMsgIdCount(). This replaces an entry but never grows the
         // list, and with no ids the list is the immutable empty one, so set throws.
         this.msgId_.set(index, msgId);
         return this;
      }
   }

   public final RzCommsAPI$MarkMessageAsRead setUserId(String userId)
   {
      this.hasUserId = true;
      this.userId_ = userId;
      return this;
   }

   @Override
   public final void writeTo(b_2 output) throws IOException
   {
      // Writes in field-number order, matching exactly what getSerializedSize counted.
      if(this.hasUserId())
      {
         output.a(1, this.getUserId());
      }

      for(String msgId : (List<String>)this.getMsgIdList())
      {
         output.a(2, msgId);
      }

   }
}
