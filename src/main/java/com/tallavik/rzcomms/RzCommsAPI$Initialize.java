/*
 * Holds seven string settings as a protobuf-micro message with field numbers 1 to 7 (app path,
 * ops, version, log folder, language, email and OS version). Each field pairs a value with a
 * presence flag set by its setter and cleared by its clear method. Only set fields are counted by
 * getSerializedSize and written by writeTo, in field-number order. mergeFrom decodes a stream back
 * into these setters. isInitialized requires five of the seven fields, leaving email and OS
 * version optional.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RzCommsAPI$Initialize extends MessageMicro
{
  public static final int APPPATH_FIELD_NUMBER = 1;
  public static final int EMAIL_FIELD_NUMBER = 6;
  public static final int LANGUAGE_FIELD_NUMBER = 5;
  public static final int LOGFOLDER_FIELD_NUMBER = 4;
  public static final int OPS_FIELD_NUMBER = 2;
  public static final int OSVERSION_FIELD_NUMBER = 7;
  public static final int VERSION_FIELD_NUMBER = 3;
  private boolean hasAppPath;
  private boolean hasEmail;
  private boolean hasLanguage;
  private boolean hasLogFolder;
  private boolean hasOps;
  private boolean hasOsVersion;
  private boolean hasVersion;
  private String appPath_ = "";
  private String ops_ = "";
  private String version_ = "";
  private String logFolder_ = "";
  private String language_ = "";
  private String email_ = "";
  private String osVersion_ = "";
  /**
   * -1 until getSerializedSize runs; clear sets it back to -1 after resetting all seven fields.
   */
  private int cachedSize = -1;

  public static RzCommsAPI$Initialize parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RzCommsAPI$Initialize().mergeFrom(input);
  }

  public static RzCommsAPI$Initialize parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RzCommsAPI$Initialize)new RzCommsAPI$Initialize().mergeFrom(data);
  }

  /**
   * Resets every field to unset and empty, then drops the cached size so the next getCachedSize
   * call recomputes it.
   */
  public final RzCommsAPI$Initialize clear()
  {
    clearAppPath();
    clearOps();
    clearVersion();
    clearLogFolder();
    clearLanguage();
    clearEmail();
    clearOsVersion();
    this.cachedSize = -1;
    return this;
  }

  public final RzCommsAPI$Initialize clearAppPath()
  {
    this.hasAppPath = false;
    this.appPath_ = "";
    return this;
  }

  public final RzCommsAPI$Initialize clearEmail()
  {
    this.hasEmail = false;
    this.email_ = "";
    return this;
  }

  public final RzCommsAPI$Initialize clearLanguage()
  {
    this.hasLanguage = false;
    this.language_ = "";
    return this;
  }

  public final RzCommsAPI$Initialize clearLogFolder()
  {
    this.hasLogFolder = false;
    this.logFolder_ = "";
    return this;
  }

  public final RzCommsAPI$Initialize clearOps()
  {
    this.hasOps = false;
    this.ops_ = "";
    return this;
  }

  public final RzCommsAPI$Initialize clearOsVersion()
  {
    this.hasOsVersion = false;
    this.osVersion_ = "";
    return this;
  }

  public final RzCommsAPI$Initialize clearVersion()
  {
    this.hasVersion = false;
    this.version_ = "";
    return this;
  }

  public final String getAppPath()
  {
    return this.appPath_;
  }

  public final int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public final String getEmail()
  {
    return this.email_;
  }

  public final String getLanguage()
  {
    return this.language_;
  }

  public final String getLogFolder()
  {
    return this.logFolder_;
  }

  public final String getOps()
  {
    return this.ops_;
  }

  public final String getOsVersion()
  {
    return this.osVersion_;
  }

  public final int getSerializedSize()
  {
    int i = 0;
    // Each set field adds its tag byte, a length varint and its UTF-8 bytes. Example: only appPath
    // "/a" (1+1+2=4) and language "en" (1+1+2=4) set gives 8. Unset fields contribute 0, even
    // though their getters return "".
    if (hasAppPath())
      i = 0 + CodedOutputStreamMicro.computeStringSize(1, getAppPath());
    if (hasOps())
      i += CodedOutputStreamMicro.computeStringSize(2, getOps());
    if (hasVersion())
      i += CodedOutputStreamMicro.computeStringSize(3, getVersion());
    if (hasLogFolder())
      i += CodedOutputStreamMicro.computeStringSize(4, getLogFolder());
    if (hasLanguage())
      i += CodedOutputStreamMicro.computeStringSize(5, getLanguage());
    if (hasEmail())
      i += CodedOutputStreamMicro.computeStringSize(6, getEmail());
    if (hasOsVersion())
      i += CodedOutputStreamMicro.computeStringSize(7, getOsVersion());
    this.cachedSize = i;
    return i;
  }

  public final String getVersion()
  {
    return this.version_;
  }

  public final boolean hasAppPath()
  {
    return this.hasAppPath;
  }

  public final boolean hasEmail()
  {
    return this.hasEmail;
  }

  public final boolean hasLanguage()
  {
    return this.hasLanguage;
  }

  public final boolean hasLogFolder()
  {
    return this.hasLogFolder;
  }

  public final boolean hasOps()
  {
    return this.hasOps;
  }

  public final boolean hasOsVersion()
  {
    return this.hasOsVersion;
  }

  public final boolean hasVersion()
  {
    return this.hasVersion;
  }

  public final boolean isInitialized()
  {
    // Requires app path, ops, version, log folder and language. Email and OS version may be
    // missing. A message built with only the five required setters passes.
    return this.hasAppPath && this.hasOps && this.hasVersion && this.hasLogFolder && this.hasLanguage;
  }

  public final RzCommsAPI$Initialize mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      // Each case tag is field number × 8 + 2, the length-delimited wire type: 10, 18, 26, 34, 42,
      // 50 and 58 map to fields 1 to 7. The break in each case leaves the switch, and the while
      // loop then reads the next tag.
      switch (tag)
      {
      default:
        // If parseUnknownField cannot skip the tag, execution falls into case 0 and returns what
        // has been merged so far.
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      case 10:
        setAppPath(input.readString());
        break;
      case 18:
        setOps(input.readString());
        break;
      case 26:
        setVersion(input.readString());
        break;
      case 34:
        setLogFolder(input.readString());
        break;
      case 42:
        setLanguage(input.readString());
        break;
      case 50:
        setEmail(input.readString());
        break;
      case 58:
        // As the last case it needs no break and simply leaves the switch. A field seen twice
        // keeps its last value.
        setOsVersion(input.readString());
      }
    }
  }

  /**
   * Each setter marks its field present, even for an empty string, so that field is then encoded
   * and counted by isInitialized.
   */
  public final RzCommsAPI$Initialize setAppPath(String value)
  {
    this.hasAppPath = true;
    this.appPath_ = value;
    return this;
  }

  public final RzCommsAPI$Initialize setEmail(String value)
  {
    this.hasEmail = true;
    this.email_ = value;
    return this;
  }

  public final RzCommsAPI$Initialize setLanguage(String value)
  {
    this.hasLanguage = true;
    this.language_ = value;
    return this;
  }

  public final RzCommsAPI$Initialize setLogFolder(String value)
  {
    this.hasLogFolder = true;
    this.logFolder_ = value;
    return this;
  }

  public final RzCommsAPI$Initialize setOps(String value)
  {
    this.hasOps = true;
    this.ops_ = value;
    return this;
  }

  public final RzCommsAPI$Initialize setOsVersion(String value)
  {
    this.hasOsVersion = true;
    this.osVersion_ = value;
    return this;
  }

  public final RzCommsAPI$Initialize setVersion(String value)
  {
    this.hasVersion = true;
    this.version_ = value;
    return this;
  }

  public final void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Fields are written in ascending number order, one writeString per set field, so writeTo's
    // output length matches getSerializedSize.
    if (hasAppPath())
      output.writeString(1, getAppPath());
    if (hasOps())
      output.writeString(2, getOps());
    if (hasVersion())
      output.writeString(3, getVersion());
    if (hasLogFolder())
      output.writeString(4, getLogFolder());
    if (hasLanguage())
      output.writeString(5, getLanguage());
    if (hasEmail())
      output.writeString(6, getEmail());
    if (hasOsVersion())
      output.writeString(7, getOsVersion());
  }
}
