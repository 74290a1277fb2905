/*
 * Stand-in for the protobuf "micro" runtime's writer (see CodedInputStreamMicro for the three
 * names). Every writer name is one class of the chain CodedOutputStreamMicro <-
 * a.a.CodedOutputStreamMicro <- nano.CodedOutputByteBufferNano <- a.a.CodedOutputByteBufferNano
 * <- a.a.b_2, and every factory makes a b_2. The wire work is protobuf-java's CodedOutputStream,
 * which writes straight into the given array. The one-letter names are the app's shortened names.
 */
package com.google.protobuf.micro;

import com.google.a.a.b_2;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public class CodedOutputStreamMicro
{
  private final CodedOutputStream out;

  protected CodedOutputStreamMicro(CodedOutputStream out)
  {
    this.out = out;
  }

  public static b_2 newInstance(byte[] buf)
  {
    return newInstance(buf, 0, buf.length);
  }

  public static b_2 newInstance(byte[] buf, int off, int len)
  {
    return new b_2(CodedOutputStream.newInstance(buf, off, len));
  }

  public static b_2 a(byte[] buf, int off, int len)
  {
    return newInstance(buf, off, len);
  }

  public final void writeString(int field, String value) throws IOException
  {
    out.writeString(field, value);
  }

  public final void writeInt32(int field, int value) throws IOException
  {
    out.writeInt32(field, value);
  }

  public final void writeUInt32(int field, int value) throws IOException
  {
    out.writeUInt32(field, value);
  }

  public final void writeInt64(int field, long value) throws IOException
  {
    out.writeInt64(field, value);
  }

  public final void writeUInt64(int field, long value) throws IOException
  {
    out.writeUInt64(field, value);
  }

  public final void writeBool(int field, boolean value) throws IOException
  {
    out.writeBool(field, value);
  }

  /** Writes msg length-delimited; its size must have been computed (getSerializedSize) before. */
  public final void writeMessage(int field, MessageMicro msg) throws IOException
  {
    out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    out.writeUInt32NoTag(msg.getCachedSize());
    msg.writeTo(this);
  }

  final void checkNoSpaceLeft()
  {
    out.checkNoSpaceLeft();
  }

  public final void a(int field, String value) throws IOException
  {
    writeString(field, value);
  }

  public final void a(int field, int value) throws IOException
  {
    writeInt32(field, value);
  }

  public final void b(int field, int value) throws IOException
  {
    writeUInt32(field, value);
  }

  public final void a(int field, long value) throws IOException
  {
    writeInt64(field, value);
  }

  public final void b(int field, long value) throws IOException
  {
    writeUInt64(field, value);
  }

  public final void a(int field, boolean value) throws IOException
  {
    writeBool(field, value);
  }

  public final void a(int field, MessageMicro msg) throws IOException
  {
    writeMessage(field, msg);
  }

  public static int computeStringSize(int field, String value)
  {
    return CodedOutputStream.computeStringSize(field, value);
  }

  public static int computeInt32Size(int field, int value)
  {
    return CodedOutputStream.computeInt32Size(field, value);
  }

  public static int computeUInt32Size(int field, int value)
  {
    return CodedOutputStream.computeUInt32Size(field, value);
  }

  public static int computeInt64Size(int field, long value)
  {
    return CodedOutputStream.computeInt64Size(field, value);
  }

  public static int computeUInt64Size(int field, long value)
  {
    return CodedOutputStream.computeUInt64Size(field, value);
  }

  public static int computeBoolSize(int field, boolean value)
  {
    return CodedOutputStream.computeBoolSize(field, value);
  }

  public static int computeMessageSize(int field, MessageMicro msg)
  {
    int size = msg.getSerializedSize();
    return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  public static int computeStringSizeNoTag(String value)
  {
    return CodedOutputStream.computeStringSizeNoTag(value);
  }

  public static int computeInt32SizeNoTag(int value)
  {
    return CodedOutputStream.computeInt32SizeNoTag(value);
  }

  public static int computeInt64SizeNoTag(long value)
  {
    return CodedOutputStream.computeInt64SizeNoTag(value);
  }

  public static int computeTagSize(int field)
  {
    return CodedOutputStream.computeTagSize(field);
  }

  public static int b(int field, String value)
  {
    return computeStringSize(field, value);
  }

  public static int c(int field, int value)
  {
    return computeInt32Size(field, value);
  }

  public static int d(int field, int value)
  {
    return computeUInt32Size(field, value);
  }

  public static int c(int field, long value)
  {
    return computeInt64Size(field, value);
  }

  public static int d(int field, long value)
  {
    return computeUInt64Size(field, value);
  }

  public static int b(int field, MessageMicro msg)
  {
    return computeMessageSize(field, msg);
  }

  public static int a(String value)
  {
    return computeStringSizeNoTag(value);
  }

  public static int a(int value)
  {
    return computeInt32SizeNoTag(value);
  }

  public static int b(int field)
  {
    return computeTagSize(field);
  }
}
