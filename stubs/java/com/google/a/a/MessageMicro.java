/*
 * Stand-in: the protobuf micro runtime's message base under the app's name com.google.a.a.MessageMicro. It reads and
 * writes with the CodedInputStreamMicro / CodedOutputStreamMicro names; the root's stream methods (com.google.protobuf.micro.MessageMicro)
 * are handed on to them, so messages and streams of every flavour mix.
 */
package com.google.a.a;

import java.io.IOException;

public abstract class MessageMicro extends com.google.protobuf.micro.MessageMicro
{
  public abstract MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException;

  public abstract void writeTo(CodedOutputStreamMicro output) throws IOException;

  @Override
  public final com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
    throws IOException
  {
    return mergeFrom((CodedInputStreamMicro) input);
  }

  @Override
  public final void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException
  {
    writeTo((CodedOutputStreamMicro) output);
  }

  /** As the base's, but a malformed payload is thrown as the unchecked d. */
  @Override
  public MessageMicro mergeFrom(byte[] data)
  {
    try {
      return (MessageMicro) super.mergeFrom(data);
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new d(ex.getMessage());
    }
  }
}
