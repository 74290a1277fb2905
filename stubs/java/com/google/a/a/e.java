/*
 * Stand-in: the protobuf micro runtime's message base under the app's name com.google.a.a.e. It reads and
 * writes with the a_2 / b_2 names; the root's stream methods (com.google.protobuf.micro.MessageMicro)
 * are handed on to them, so messages and streams of every flavour mix.
 */
package com.google.a.a;

import java.io.IOException;

public abstract class e extends com.google.protobuf.micro.MessageMicro
{
  public abstract e mergeFrom(a_2 input) throws IOException;

  public abstract void writeTo(b_2 output) throws IOException;

  @Override
  public final com.google.protobuf.micro.MessageMicro mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
    throws IOException
  {
    return mergeFrom((a_2) input);
  }

  @Override
  public final void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws IOException
  {
    writeTo((b_2) output);
  }

  /** As the base's, but a malformed payload is thrown as the unchecked d. */
  @Override
  public e mergeFrom(byte[] data)
  {
    try {
      return (e) super.mergeFrom(data);
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new d(ex.getMessage());
    }
  }
}
