/* Stand-in: the protobuf micro runtime under the app's name com.google.a.a.CodedInputByteBufferNano (see com.google.protobuf.micro.CodedInputStreamMicro). */
package com.google.a.a;

public class CodedInputByteBufferNano extends com.google.protobuf.nano.CodedInputByteBufferNano
{
  protected CodedInputByteBufferNano(com.google.protobuf.CodedInputStream stream)
  {
    super(stream);
  }
}
