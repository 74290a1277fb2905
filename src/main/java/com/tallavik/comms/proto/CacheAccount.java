/*
 * Holds one account's identifier, access token, refresh token and expiry as a MessageNano protocol
 * buffer message that can be sized, written and read back. Each setter stores a value and raises a
 * matching presence flag. getSerializedSize and writeTo include a field only when its flag is set.
 * mergeFrom fills fields through the same setters, so anything parsed is also written again. The
 * byte count from getSerializedSize is kept in cachedSize and returned by getCachedSize.
 */
package com.tallavik.comms.proto;

import com.google.a.a.CodedInputByteBufferNano;
import com.google.a.a.CodedOutputByteBufferNano;
import com.google.a.a.MessageNano;
import java.io.IOException;

public final class CacheAccount extends MessageNano
{
   private String accountId = "";
   /**
    * Public, so it can be assigned directly, but a direct assignment leaves hasAccessToken false,
    * and the value is then neither sized nor written; the same holds for refreshToken.
    */
   public String accessToken = "";
   public String refreshToken = "";
   private long expiresAt = 0L;
   /**
    * -1 marks the size as not yet computed; it is refreshed only by getSerializedSize, and none of
    * the setters reset it.
    */
   private int cachedSize = -1;

   public final CacheAccount setExpiresAt(long value)
   {
      this.hasExpiresAt = true;
      this.expiresAt = value;

      return this;
   }

   public final CacheAccount setAccountId(String value)
   {
      this.hasAccountId = true;
      this.accountId = value;

      return this;
   }

   public final String getAccountId()
   {
      return this.accountId;
   }

   public final CacheAccount setAccessToken(String value)
   {
      this.hasAccessToken = true;
      this.accessToken = value;

      return this;
   }

   public final String getAccessToken()
   {
      return this.accessToken;
   }

   public final CacheAccount setRefreshToken(String value)
   {
      this.hasRefreshToken = true;
      this.refreshToken = value;

      return this;
   }

   public final String getRefreshToken()
   {
      return this.refreshToken;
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

      if (this.hasAccountId)
      {
         size += CodedOutputByteBufferNano.b(1, this.accountId);
      }
      if (this.hasAccessToken)
      {
         size += CodedOutputByteBufferNano.b(2, this.accessToken);
      }
      if (this.hasRefreshToken)
      {
         size += CodedOutputByteBufferNano.b(3, this.refreshToken);
      }
      if (this.hasExpiresAt)
      {
         size += CodedOutputByteBufferNano.d(4, this.expiresAt);
      }

      this.cachedSize = size;
      return size;
   }

   public final MessageNano mergeFrom(CodedInputByteBufferNano cis)
   {
      while (true)
      {
         // Each case value is a field number times eight plus a wire type: 10 is field 1 with type
         // 2, and 32 is field 4 with type 0. A tag of 0 is never a valid field, so it ends the
         // loop.
         int tag = cis.a();
         switch (tag)
         {
         case 0:
            return this;
         case 10:
            setAccountId(cis.d());
            break;
         case 18:
            setAccessToken(cis.d());
            break;
         case 26:
            setRefreshToken(cis.d());
            break;
         case 32:
            setExpiresAt(cis.f());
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
      if (this.hasAccountId)
      {
         out.a(1, this.accountId);
      }
      if (this.hasAccessToken)
      {
         out.a(2, this.accessToken);
      }
      if (this.hasRefreshToken)
      {
         out.a(3, this.refreshToken);
      }
      if (this.hasExpiresAt)
         out.b(4, this.expiresAt);
   }

   private boolean hasAccessToken;
   private boolean hasRefreshToken;
   private boolean hasExpiresAt;
   private boolean hasAccountId;
}
