/* Stand-in for the protobuf "micro" runtime's parse error (see CodedInputStreamMicro). */
package com.google.protobuf.micro;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException
{
  public InvalidProtocolBufferMicroException(String message)
  {
    super(message);
  }
}
