/* Stand-in: the protobuf micro runtime under the app's name com.google.a.a.b_2 (see com.google.protobuf.micro.CodedOutputStreamMicro). */
package com.google.a.a;

public final class b_2 extends CodedOutputByteBufferNano
{
  public b_2(com.google.protobuf.CodedOutputStream stream)
  {
    super(stream);
  }
}
