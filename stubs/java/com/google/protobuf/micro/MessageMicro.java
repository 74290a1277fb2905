/*
 * Stand-in for the protobuf "micro" runtime's message base, the one root of every message
 * flavour the app uses (see CodedInputStreamMicro): the other bases (nano.MessageNano, a.a.e,
 * a.a.MessageMicro, a.a.MessageNano) extend it and hand its stream methods on to their own.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public abstract class MessageMicro
{
  public abstract int getCachedSize();

  public abstract int getSerializedSize();

  public abstract MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException;

  public abstract void writeTo(CodedOutputStreamMicro output) throws IOException;

  /** A malformed payload throws InvalidProtocolBufferMicroException, undeclared as by the readers. */
  public MessageMicro mergeFrom(byte[] data)
  {
    CodedInputStreamMicro input = CodedInputStreamMicro.newInstance(data);
    try {
      mergeFrom(input);
    } catch (IOException ex) {
      throw CodedInputStreamMicro.rethrow(ex);
    }
    input.checkLastTagWas(0);
    return this;
  }

  public final byte[] toByteArray()
  {
    byte[] data = new byte[getSerializedSize()];
    try {
      CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(data);
      writeTo(output);
      output.checkNoSpaceLeft();
    } catch (IOException ex) {
      throw new IllegalStateException("writing to a byte array threw an IOException", ex);
    }
    return data;
  }

  /** Skips a field the message does not know; false ends the message (an end-group tag). */
  protected boolean parseUnknownField(CodedInputStreamMicro input, int tag)
  {
    return input.skipField(tag);
  }
}
