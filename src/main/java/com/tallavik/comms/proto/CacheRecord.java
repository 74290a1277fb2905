/*
 * Carries a record of twenty-two optional fields as a MessageNano message: strings, ints, two
 * longs and one nested CounterRecord. Every setter stores its value and raises a presence flag.
 * getSerializedSize adds up, and writeTo emits, only the flagged fields, in ascending field-number
 * order from 1 to 22. mergeFrom decodes each known tag and hands the value to the matching setter,
 * so parsed fields are flagged and will be written again. Public fields assigned directly skip the
 * flag and are therefore not serialized, and the computed size is kept in cachedSize for
 * getCachedSize.
 */
package com.tallavik.comms.proto;

import com.google.a.a.CodedInputByteBufferNano;
import com.google.a.a.CodedOutputByteBufferNano;
import com.google.a.a.MessageNano;
import java.io.IOException;

public final class CacheRecord extends MessageNano
{
   /**
    * Public, like groupId, code, path, errorCode, payload and avatar; writing any of these
    * directly bypasses its has flag, so the new value is not sized or written unless the setter is
    * used.
    */
   public String name = "";
   private int type = 0;
   public String groupId = "";
   public String code = "";
   private String hash = "";
   private int count = 0;
   private int offset = 0;
   private int limit = 0;
   public String path = "";
   private String host = "";
   private String token = "";
   public int errorCode = 0;
   /**
    * getSerializedSize and writeTo read it only when hasPayload is set, and setPayload refuses
    * null, so a record built through the setters never serializes a null payload.
    */
   public com.tallavik.comms.proto.CounterRecord payload = null;
   private String signature = "";
   private long timestamp = 0L;
   private int retryCount = 0;
   private int flags = 0;
   private int mode = 0;
   private long duration = 0L;
   public String avatar = "";
   private String deviceId = "";
   private String locale = "";
   /**
    * -1 means no size has been computed yet; only getSerializedSize updates it, so a value read
    * through getCachedSize after a later setter call can predate that change.
    */
   private int cachedSize = -1;

   public final CacheRecord setType(int value)
   {
      this.hasType = true;
      this.type = value;

      return this;
   }

   public final CacheRecord setTimestamp(long value)
   {
      this.hasTimestamp = true;
      this.timestamp = value;

      return this;
   }

   public final CacheRecord setPayload(com.tallavik.comms.proto.CounterRecord value)
   {
      // Null is rejected before the flag is raised, so a failed call leaves both hasPayload and
      // payload as they were.
      if (value == null)
         throw new NullPointerException();
      this.hasPayload = true;
      this.payload = value;

      return this;
   }

   public final CacheRecord setName(String value)
   {
      this.hasName = true;
      this.name = value;

      return this;
   }

   public final CacheRecord setCount(int value)
   {
      this.hasCount = true;
      this.count = value;

      return this;
   }

   public final CacheRecord setDuration(long value)
   {
      this.hasDuration = true;
      this.duration = value;

      return this;
   }

   public final CacheRecord setGroupId(String value)
   {
      this.hasGroupId = true;
      this.groupId = value;

      return this;
   }

   public final CacheRecord setOffset(int value)
   {
      this.hasOffset = true;
      this.offset = value;

      return this;
   }

   public final CacheRecord setCode(String value)
   {
      this.hasCode = true;
      this.code = value;

      return this;
   }

   public final CacheRecord setLimit(int value)
   {
      this.hasLimit = true;
      this.limit = value;

      return this;
   }

   public final CacheRecord setHash(String value)
   {
      this.hasHash = true;
      this.hash = value;

      return this;
   }

   public final CacheRecord setErrorCode(int value)
   {
      this.hasErrorCode = true;
      this.errorCode = value;

      return this;
   }

   public final CacheRecord setPath(String value)
   {
      this.hasPath = true;
      this.path = value;

      return this;
   }

   public final CacheRecord setRetryCount(int value)
   {
      this.hasRetryCount = true;
      this.retryCount = value;

      return this;
   }

   public final CacheRecord setHost(String value)
   {
      this.hasHost = true;
      this.host = value;

      return this;
   }

   public final CacheRecord setFlags(int value)
   {
      this.hasFlags = true;
      this.flags = value;

      return this;
   }

   public final CacheRecord setToken(String value)
   {
      this.hasToken = true;
      this.token = value;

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

   /**
    * Sums a contribution for every flagged field, in the same field order writeTo uses. The flags
    * alone decide inclusion, so a field set through its setter to 0 or an empty string is still
    * counted. The total is stored in cachedSize before it is returned.
    */
   public final int getSerializedSize()
   {
      int size = 0;

      if (this.hasName)
      {
         size += CodedOutputByteBufferNano.b(1, this.name);
      }
      if (this.hasType)
      {
         size += CodedOutputByteBufferNano.c(2, this.type);
      }
      if (this.hasGroupId)
      {
         size += CodedOutputByteBufferNano.b(3, this.groupId);
      }
      if (this.hasCode)
      {
         size += CodedOutputByteBufferNano.b(4, this.code);
      }
      if (this.hasHash)
      {
         size += CodedOutputByteBufferNano.b(5, this.hash);
      }
      if (this.hasCount)
      {
         size += CodedOutputByteBufferNano.d(6, this.count);
      }
      if (this.hasOffset)
      {
         size += CodedOutputByteBufferNano.d(7, this.offset);
      }
      if (this.hasLimit)
      {
         size += CodedOutputByteBufferNano.d(8, this.limit);
      }
      if (this.hasPath)
      {
         size += CodedOutputByteBufferNano.b(9, this.path);
      }
      if (this.hasHost)
      {
         size += CodedOutputByteBufferNano.b(10, this.host);
      }
      if (this.hasToken)
      {
         size += CodedOutputByteBufferNano.b(11, this.token);
      }
      if (this.hasErrorCode)
      {
         size += CodedOutputByteBufferNano.d(12, this.errorCode);
      }
      if (this.hasPayload)
      {
         size += CodedOutputByteBufferNano.b(13, this.payload);
      }
      if (this.hasSignature)
      {
         size += CodedOutputByteBufferNano.b(14, this.signature);
      }
      if (this.hasTimestamp)
      {
         size += CodedOutputByteBufferNano.c(15, this.timestamp);
      }
      if (this.hasRetryCount)
      {
         size += CodedOutputByteBufferNano.d(16, this.retryCount);
      }
      if (this.hasFlags)
      {
         size += CodedOutputByteBufferNano.d(17, this.flags);
      }
      if (this.hasMode)
      {
         size += CodedOutputByteBufferNano.d(18, this.mode);
      }
      if (this.hasDuration)
      {
         size += CodedOutputByteBufferNano.c(19, this.duration);
      }
      if (this.hasAvatar)
      {
         size += CodedOutputByteBufferNano.b(20, this.avatar);
      }
      if (this.hasDeviceId)
      {
         size += CodedOutputByteBufferNano.b(21, this.deviceId);
      }
      if (this.hasLocale)
      {
         size += CodedOutputByteBufferNano.b(22, this.locale);
      }

      this.cachedSize = size;
      return size;
   }

   public final CacheRecord setMode(int value)
   {
      this.hasMode = true;
      this.mode = value;

      return this;
   }

   public final CacheRecord setSignature(String value)
   {
      this.hasSignature = true;
      this.signature = value;

      return this;
   }

   public final CacheRecord setAvatar(String value)
   {
      this.hasAvatar = true;
      this.avatar = value;

      return this;
   }

   public final CacheRecord setDeviceId(String value)
   {
      this.hasDeviceId = true;
      this.deviceId = value;

      return this;
   }

   public final CacheRecord setLocale(String value)
   {
      this.hasLocale = true;
      this.locale = value;

      return this;
   }

   public final MessageNano mergeFrom(CodedInputByteBufferNano cis)
   {
      while (true)
      {
         // Case values follow the protobuf tag layout of field number times eight plus wire type:
         // 10 is field 1 as wire type 2, 16 is field 2 as wire type 0, and 106 is field 13 (13 × 8
         // + 2), which carries the nested payload.
         int tag = cis.a();
         switch (tag)
         {
         case 0:
            return this;
         case 10:
            setName(cis.d());
            break;
         case 16:
            setType(cis.e());
            break;
         case 26:
            setGroupId(cis.d());
            break;
         case 34:
            setCode(cis.d());
            break;
         case 42:
            setHash(cis.d());
            break;
         case 48:
            setCount(cis.e());
            break;
         case 56:
            setOffset(cis.e());
            break;
         case 64:
            setLimit(cis.e());
            break;
         case 74:
            setPath(cis.d());
            break;
         case 82:
            setHost(cis.d());
            break;
         case 90:
            setToken(cis.d());
            break;
         case 96:
            setErrorCode(cis.e());
            break;
         case 106:
            // A fresh CounterRecord is filled from the input and then set, so a repeated field 13
            // replaces the earlier payload instead of merging into it.
            CounterRecord value = new CounterRecord();
            cis.a(value);
            setPayload(value);
            break;
         case 114:
            setSignature(cis.d());
            break;
         case 120:
            // Fields 15 and 19 are read with cis.f() into the two long fields, while the other
            // numeric fields use cis.e() into ints.
            setTimestamp(cis.f());
            break;
         // From field 16 upward the tag reaches 128 (16 × 8 + 0), which takes two bytes in the
         // protobuf varint encoding, while the switch still compares the full tag value.
         case 128:
            setRetryCount(cis.e());
            break;
         case 136:
            setFlags(cis.e());
            break;
         case 144:
            setMode(cis.e());
            break;
         case 152:
            setDuration(cis.f());
            break;
         case 162:
            setAvatar(cis.d());
            break;
         case 170:
            setDeviceId(cis.d());
            break;
         case 178:
            setLocale(cis.d());
            break;
         // An unrecognised tag goes to parseUnknownField; when it returns false, parsing stops and
         // the record keeps whatever fields were read so far.
         default:
            if (parseUnknownField(cis, tag))
               break;
            return this;
         }
      }
   }

   /**
    * Emits each flagged field in ascending field number, the same set and order that
    * getSerializedSize counts, so the two stay consistent only while no setter runs between them.
    */
   public final void writeTo(CodedOutputByteBufferNano out)
      throws IOException
   {
      if (this.hasName)
      {
         out.a(1, this.name);
      }
      if (this.hasType)
      {
         out.a(2, this.type);
      }
      if (this.hasGroupId)
      {
         out.a(3, this.groupId);
      }
      if (this.hasCode)
      {
         out.a(4, this.code);
      }
      if (this.hasHash)
      {
         out.a(5, this.hash);
      }
      if (this.hasCount)
      {
         out.b(6, this.count);
      }
      if (this.hasOffset)
      {
         out.b(7, this.offset);
      }
      if (this.hasLimit)
      {
         out.b(8, this.limit);
      }
      if (this.hasPath)
      {
         out.a(9, this.path);
      }
      if (this.hasHost)
      {
         out.a(10, this.host);
      }
      if (this.hasToken)
      {
         out.a(11, this.token);
      }
      if (this.hasErrorCode)
      {
         out.b(12, this.errorCode);
      }
      if (this.hasPayload)
      {
         out.a(13, this.payload);
      }
      if (this.hasSignature)
      {
         out.a(14, this.signature);
      }
      if (this.hasTimestamp)
      {
         out.a(15, this.timestamp);
      }
      if (this.hasRetryCount)
      {
         out.b(16, this.retryCount);
      }
      if (this.hasFlags)
      {
         out.b(17, this.flags);
      }
      if (this.hasMode)
      {
         out.b(18, this.mode);
      }
      if (this.hasDuration)
      {
         out.a(19, this.duration);
      }
      if (this.hasAvatar)
      {
         out.a(20, this.avatar);
      }
      if (this.hasDeviceId)
      {
         out.a(21, this.deviceId);
      }
      if (this.hasLocale)
         out.a(22, this.locale);
   }

   /**
    * Presence flags, one per field; each is raised only by its setter, whether called directly or
    * from mergeFrom, and nothing in this class clears one, so once set a field stays in the
    * output.
    */
   private boolean hasPayload;
   private boolean hasSignature;
   private boolean hasTimestamp;
   private boolean hasRetryCount;
   private boolean hasFlags;
   private boolean hasMode;
   private boolean hasDuration;
   private boolean hasAvatar;
   private boolean hasDeviceId;
   private boolean hasLocale;
   private boolean hasName;
   private boolean hasType;
   private boolean hasGroupId;
   private boolean hasCode;
   private boolean hasHash;
   private boolean hasCount;
   private boolean hasOffset;
   private boolean hasLimit;
   private boolean hasPath;
   private boolean hasHost;
   private boolean hasToken;
   private boolean hasErrorCode;
}
