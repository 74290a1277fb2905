/*
 * A message with five optional fields: registration id, app version, expiration time, registered
 * flag and result. Each has a has flag that decides whether the field is sized and written, and
 * that records whether it was read. getSerializedSize sums the encoded sizes of the present fields
 * and stores the total in cachedSize, which getCachedSize reuses. writeTo emits the present fields
 * in field-number order from 1 to 5. mergeFrom reads tags until tag 0 or an unhandled field,
 * setting values through the setters.
 */
package com.tallavik.comms.proto;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class PageInfo extends e
{
  /**
   * Each setter also sets its has flag, so the field is written even when it equals the default,
   * such as an app version of 0.
   */
  public final PageInfo setRegistrationId(String registrationId)
  {
    this.hasRegistrationId = true;
    this.registrationId = registrationId;
    return this;
  }
  
  public final PageInfo setAppVersion(int appVersion)
  {
    this.hasAppVersion = true;
    this.appVersion = appVersion;
    return this;
  }
  
  public final PageInfo setExpirationTime(long expirationTime)
  {
    this.hasExpirationTime = true;
    this.expirationTime = expirationTime;
    return this;
  }
  
  public final PageInfo setRegisteredWithComms(boolean registeredWithComms)
  {
    this.hasRegisteredWithComms = true;
    this.registeredWithComms = registeredWithComms;
    return this;
  }
  
  public final PageInfo setResult(int result)
  {
    this.hasResult = true;
    this.result = result;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // cachedSize stays -1 until getSerializedSize has run; the setters do not change it.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    if (this.hasRegistrationId) {
      // Field numbers 1 to 5 here match those used in writeTo and the tags handled in mergeFrom.
      i = b_2.b(1, this.registrationId) + 0;
    }
    if (this.hasAppVersion) {
      i += b_2.c(2, this.appVersion);
    }
    if (this.hasExpirationTime) {
      i += b_2.d(3, this.expirationTime);
    }
    if (this.hasRegisteredWithComms) {
      // a bool field takes its tag plus one byte
      i += b_2.b(4) + 1;
    }
    if (this.hasResult) {
      i += b_2.c(5, this.result);
    }
    this.cachedSize = i;
    return i;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (this.hasRegistrationId) {
      output.a(1, this.registrationId);
    }
    if (this.hasAppVersion) {
      output.a(2, this.appVersion);
    }
    if (this.hasExpirationTime) {
      output.b(3, this.expirationTime);
    }
    if (this.hasRegisteredWithComms) {
      output.a(4, this.registeredWithComms);
    }
    if (this.hasResult) {
      output.a(5, this.result);
    }
  }
  
  @Override
  public final e mergeFrom(a_2 input)
  {
    while (true)
    {
      int i = input.a();
      // Each case is the field number times 8 plus the wire type: 10 is field 1 with type 2
      // (length-delimited string), and 16 to 40 are fields 2 to 5 with type 0 (varint).
      switch (i)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      case 10: 
        setRegistrationId(input.d());
        break;
      case 16: 
        setAppVersion(input.e());
        break;
      case 24: 
        setExpirationTime(input.f());
        break;
      case 32: 
        setRegisteredWithComms(input.c());
        break;
      case 40: 
        setResult(input.e());
        break;
      default: 
        // Unrecognised tags go to parseUnknownField; when it returns false, reading stops and the
        // fields read so far are kept.
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      }
    }
  }
  
  /**
   * All has flags start false, so a new message sizes to 0 and writes nothing.
   */
  public boolean hasRegistrationId = false;
  public String registrationId = "";
  public boolean hasAppVersion = false;
  public int appVersion = 0;
  public boolean hasExpirationTime = false;
  public long expirationTime = 0L;
  public boolean hasRegisteredWithComms = false;
  public boolean registeredWithComms = false;
  public boolean hasResult = false;
  public int result = 0;
  public int cachedSize = -1;
}
