/*
 * Pairs an integer with a text value as a two-field MessageNano message. Presence flags raised by
 * the setters decide which fields getSerializedSize counts and writeTo emits, and mergeFrom routes
 * parsed values through those setters.
 */
package com.tallavik.comms.proto;

import com.google.a.a.CodedInputByteBufferNano;
import com.google.a.a.CodedOutputByteBufferNano;
import com.google.a.a.MessageNano;
import java.io.IOException;

public final class CacheKeyValue extends MessageNano
{
   private int number = 0;
   /**
    * Assigning this public field directly does not set hasText, so such a value is left out of
    * both the size and the output.
    */
   public String text = "";
   private int cachedSize = -1;

   public final CacheKeyValue setNumber(int value)
   {
      this.hasNumber = true;
      this.number = value;

      return this;
   }

   public final CacheKeyValue setText(String value)
   {
      this.hasText = true;
      this.text = value;

      return this;
   }

   public final int getCachedSize()
   {
      if (this.cachedSize < 0)
      {
         getSerializedSize();
      }

      return this.cachedSize;
   }

   public final int getSerializedSize()
   {
      int size = 0;

      if (this.hasNumber)
      {
         size += CodedOutputByteBufferNano.c(1, this.number);
      }

      if (this.hasText)
      {
         size += CodedOutputByteBufferNano.b(2, this.text);
      }

      this.cachedSize = size;
      return size;
   }

   public final MessageNano mergeFrom(CodedInputByteBufferNano cis)
   {
      while (true)
      {
         // Tag 8 is field 1 with wire type 0 (1 × 8), and 18 is field 2 with wire type 2 (2 × 8 +
         // 2); a 0 tag, never a valid field, ends parsing.
         int tag = cis.a();
         switch (tag)
         {
         case 0:
            return this;
         case 8:
            setNumber(cis.e());
            break;
         case 18:
            setText(cis.d());
            break;
         default:
            if (parseUnknownField(cis, tag))
               break;
            return this;
         }
      }
   }

   public final void writeTo(CodedOutputByteBufferNano out)
      throws IOException
   {
      if (this.hasNumber)
      {
         out.a(1, this.number);
      }
      if (this.hasText)
         out.a(2, this.text);
   }

   private boolean hasText;
   private boolean hasNumber;
}
