/* Stand-in: the protobuf micro runtime under the app's name com.google.a.a.CodedOutputStreamMicro (see com.google.protobuf.micro.CodedOutputStreamMicro). */
package com.google.a.a;

public class CodedOutputStreamMicro extends com.google.protobuf.micro.CodedOutputStreamMicro
{
  protected CodedOutputStreamMicro(com.google.protobuf.CodedOutputStream stream)
  {
    super(stream);
  }
}
