/* Stand-in: the protobuf micro runtime under the app's name com.google.protobuf.nano.CodedOutputByteBufferNano (see com.google.protobuf.micro.CodedOutputStreamMicro). */
package com.google.protobuf.nano;

public class CodedOutputByteBufferNano extends com.google.a.a.CodedOutputStreamMicro
{
  protected CodedOutputByteBufferNano(com.google.protobuf.CodedOutputStream stream)
  {
    super(stream);
  }
}
