/*
 * Stand-in: the protobuf micro runtime's message base under the app's name com.google.protobuf.nano.MessageNano. It reads and
 * writes with the CodedInputByteBufferNano / CodedOutputByteBufferNano names; the root's stream methods (com.google.protobuf.micro.MessageMicro)
 * are handed on to them, so messages and streams of every flavour mix.
 */
package com.google.protobuf.nano;

import java.io.IOException;

public abstract class MessageNano extends com.google.protobuf.micro.MessageMicro
{
  public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

  public abstract void writeTo(CodedOutputByteBufferNano output) throws IOException;

  @Override
  public final com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
    throws IOException
  {
    return mergeFrom((CodedInputByteBufferNano) input);
  }

  @Override
  public final void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException
  {
    writeTo((CodedOutputByteBufferNano) output);
  }
}
