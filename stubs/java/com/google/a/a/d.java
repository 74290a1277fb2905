/*
 * Stand-in: the protobuf runtime's parse error under the app's name com.google.a.a.d, thrown by
 * mergeFrom(byte[]) of the e and a.a.MessageMicro messages, whose parseFrom declares no throws.
 */
package com.google.a.a;

public class d extends RuntimeException
{
  public d(String message)
  {
    super(message);
  }
}
