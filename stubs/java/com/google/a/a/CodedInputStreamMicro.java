/* Stand-in: the protobuf micro runtime under the app's name com.google.a.a.CodedInputStreamMicro (see com.google.protobuf.micro.CodedInputStreamMicro). */
package com.google.a.a;

public class CodedInputStreamMicro extends com.google.protobuf.micro.CodedInputStreamMicro
{
  protected CodedInputStreamMicro(com.google.protobuf.CodedInputStream stream)
  {
    super(stream);
  }
}
