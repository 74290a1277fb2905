/* Stand-in: the protobuf micro runtime under the app's name com.google.protobuf.nano.CodedInputByteBufferNano (see com.google.protobuf.micro.CodedInputStreamMicro). */
package com.google.protobuf.nano;

public class CodedInputByteBufferNano extends com.google.a.a.CodedInputStreamMicro
{
  protected CodedInputByteBufferNano(com.google.protobuf.CodedInputStream stream)
  {
    super(stream);
  }
}
