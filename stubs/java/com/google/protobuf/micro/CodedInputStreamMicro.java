/*
 * Stand-in for the protobuf "micro" runtime's reader, which no registry serves. The app calls one
 * runtime under three names (com.google.protobuf.micro, com.google.protobuf.nano, com.google.a.a):
 * every reader name is one class of the chain CodedInputStreamMicro <- a.a.CodedInputStreamMicro
 * <- nano.CodedInputByteBufferNano <- a.a.CodedInputByteBufferNano <- a.a.a_2, and every factory
 * makes an a_2, so one stream fits each declared type. The wire work is protobuf-java's
 * CodedInputStream. The one-letter names are the app's shortened names of the same readers.
 *
 * The app's message classes declare no throws on mergeFrom, while their callers catch
 * IOException: a malformed payload is thrown on as the IOException InvalidProtocolBufferMicroException
 * without being declared, as the original runtime threw it.
 */
package com.google.protobuf.micro;

import com.google.a.a.a_2;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public class CodedInputStreamMicro
{
  private final CodedInputStream in;

  protected CodedInputStreamMicro(CodedInputStream in)
  {
    this.in = in;
  }

  public static a_2 newInstance(byte[] buf)
  {
    return newInstance(buf, 0, buf.length);
  }

  public static a_2 newInstance(byte[] buf, int off, int len)
  {
    return new a_2(CodedInputStream.newInstance(buf, off, len));
  }

  public static a_2 newInstance(InputStream input)
  {
    return new a_2(CodedInputStream.newInstance(input));
  }

  public static a_2 a(byte[] buf, int off, int len)
  {
    return newInstance(buf, off, len);
  }

  public static a_2 a(InputStream input)
  {
    return newInstance(input);
  }

  /** Returns 0 at the end of the input (or of the current message). */
  public final int readTag()
  {
    try {
      return in.readTag();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final String readString()
  {
    try {
      return in.readString();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final int readInt32()
  {
    try {
      return in.readInt32();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final int readUInt32()
  {
    try {
      return in.readUInt32();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final long readInt64()
  {
    try {
      return in.readInt64();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final long readUInt64()
  {
    try {
      return in.readUInt64();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final boolean readBool()
  {
    try {
      return in.readBool();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final int readRawVarint32()
  {
    try {
      return in.readRawVarint32();
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  /** Reads a length-delimited nested message into msg. */
  public final void readMessage(MessageMicro msg)
  {
    try {
      int oldLimit = in.pushLimit(in.readRawVarint32());
      msg.mergeFrom(this);
      in.checkLastTagWas(0);
      in.popLimit(oldLimit);
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  /** Skips the field whose tag was just read; false for an end-group tag. */
  public final boolean skipField(int tag)
  {
    try {
      return in.skipField(tag);
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  final void checkLastTagWas(int tag)
  {
    try {
      in.checkLastTagWas(tag);
    } catch (IOException ex) {
      throw rethrow(ex);
    }
  }

  public final int a()
  {
    return readTag();
  }

  public final int b()
  {
    return readUInt32();
  }

  public final boolean c()
  {
    return readBool();
  }

  public final String d()
  {
    return readString();
  }

  public final int e()
  {
    return readInt32();
  }

  public final long f()
  {
    return readInt64();
  }

  public final void a(MessageMicro msg)
  {
    readMessage(msg);
  }

  static RuntimeException rethrow(IOException ex)
  {
    if (ex instanceof InvalidProtocolBufferException) {
      InvalidProtocolBufferMicroException micro = new InvalidProtocolBufferMicroException(ex.getMessage());
      micro.initCause(ex);
      ex = micro;
    }
    throw CodedInputStreamMicro.<RuntimeException>undeclared(ex);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T undeclared(Throwable t) throws T
  {
    throw (T) t;
  }
}
