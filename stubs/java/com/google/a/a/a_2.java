/* Stand-in: the protobuf micro runtime under the app's name com.google.a.a.a_2 (see com.google.protobuf.micro.CodedInputStreamMicro). */
package com.google.a.a;

public final class a_2 extends CodedInputByteBufferNano
{
  public a_2(com.google.protobuf.CodedInputStream stream)
  {
    super(stream);
  }
}
