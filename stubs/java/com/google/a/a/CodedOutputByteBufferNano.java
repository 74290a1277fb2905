/* Stand-in: the protobuf micro runtime under the app's name com.google.a.a.CodedOutputByteBufferNano (see com.google.protobuf.micro.CodedOutputStreamMicro). */
package com.google.a.a;

public class CodedOutputByteBufferNano extends com.google.protobuf.nano.CodedOutputByteBufferNano
{
  protected CodedOutputByteBufferNano(com.google.protobuf.CodedOutputStream stream)
  {
    super(stream);
  }
}
