/*
 * Carries an audio status update: a group id and channel id with has-flags, plus two repeated
 * lists of user ids and integer talk states, read from and written to a tagged binary stream.
 * Every list entry travels as its own tagged element, so mergeFrom appends one item per tag 26 or
 * 32 and writeTo emits one tag per item. Both lists start as the shared immutable
 * Collections.emptyList(), become ArrayLists on the first add, and get the empty list back from
 * their clear methods. Nothing ties the number of user ids to the number of talk states.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RzCommsCallback$OnAudioStatus
  extends e
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int TALKSTATE_FIELD_NUMBER = 4;
  public static final int USERID_FIELD_NUMBER = 3;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private String groupId_ = "";
  private String channelId_ = "";
  /**
   * Raw List holding Strings; the casts in getUserId, getSerializedSize and writeTo depend on only
   * Strings being added.
   */
  private List userId_ = Collections.emptyList();
  private List talkState_ = Collections.emptyList();
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnAudioStatus parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnAudioStatus().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnAudioStatus parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnAudioStatus)new RzCommsCallback$OnAudioStatus().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnAudioStatus addTalkState(int talkState)
  {
    // Collections.emptyList() rejects add, so the first element swaps in a mutable ArrayList; an
    // ArrayList that has become empty is also replaced, which loses nothing.
    if (talkState_.isEmpty()) {
      talkState_ = new ArrayList();
    }
    talkState_.add(Integer.valueOf(talkState));
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus addUserId(String userId)
  {
    // Null is refused here and in setUserId, so neither path puts a null into the list.
    if (userId == null) {
      throw new NullPointerException();
    }
    if (userId_.isEmpty()) {
      userId_ = new ArrayList();
    }
    userId_.add(userId);
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus clear()
  {
    clearGroupId();
    clearChannelId();
    clearUserId();
    clearTalkState();
    cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus clearChannelId()
  {
    hasChannelId = false;
    channelId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus clearGroupId()
  {
    hasGroupId = false;
    groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus clearTalkState()
  {
    // Restoring the shared empty list, rather than clearing in place, detaches any list previously
    // handed out by getTalkStateList.
    talkState_ = Collections.emptyList();
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus clearUserId()
  {
    userId_ = Collections.emptyList();
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final String getChannelId()
  {
    return channelId_;
  }
  
  public final String getGroupId()
  {
    return groupId_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    if (hasGroupId()) {
      i = 0 + b_2.b(1, getGroupId());
    }
    if (hasChannelId()) {
      i += b_2.b(2, getChannelId());
    }
    // With two user ids and one talk state, the element tags add 2 + 1 = 3 to the summed
    // per-element sizes.
    int userIdSize = 0;
    for (Object userId : getUserIdList()) {
      userIdSize += b_2.a((String)userId);
    }
    // one tag byte per repeated element
    int size = userIdSize + (i + getUserIdList().size() * 1);
    int talkStateSize = 0;
    for (Object talkState : getTalkStateList()) {
      talkStateSize += b_2.a(((Integer)talkState).intValue());
    }
    int total = size + talkStateSize + getTalkStateList().size() * 1;
    cachedSize = total;
    return total;
  }
  
  public final int getTalkState(int index)
  {
    return ((Integer)talkState_.get(index)).intValue();
  }
  
  public final int getTalkStateCount()
  {
    return talkState_.size();
  }
  
  public final List getTalkStateList()
  {
    // Returns the live list, not a copy; while it is still the empty placeholder, adding through
    // this reference throws.
    return talkState_;
  }
  
  public final String getUserId(int index)
  {
    return (String)userId_.get(index);
  }
  
  public final int getUserIdCount()
  {
    return userId_.size();
  }
  
  public final List getUserIdList()
  {
    return userId_;
  }
  
  public final boolean hasChannelId()
  {
    return hasChannelId;
  }
  
  public final boolean hasGroupId()
  {
    return hasGroupId;
  }
  
  public final boolean isInitialized()
  {
    // Only the two single fields are checked; a status with no users or talk states still passes.
    return (hasGroupId) && (hasChannelId);
  }
  
  @Override
  public final RzCommsCallback$OnAudioStatus mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      case 10: 
        setGroupId(input.d());
        break;
      case 18: 
        setChannelId(input.d());
        break;
      case 26: 
        addUserId(input.d());
        break;
      // 32 = 4 * 8 + 0, unlike the +2 string tags, and each occurrence appends one talk state read
      // with input.e().
      case 32: 
        addTalkState(input.e());
        break;
      default: 
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public final RzCommsCallback$OnAudioStatus setChannelId(String channelId)
  {
    hasChannelId = true;
    channelId_ = channelId;
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus setGroupId(String groupId)
  {
    hasGroupId = true;
    groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus setTalkState(int index, int talkState)
  {
    // Only replaces an existing entry: index must be below getTalkStateCount(), and on the initial
    // empty list no index is valid.
    talkState_.set(index, Integer.valueOf(talkState));
    return this;
  }
  
  public final RzCommsCallback$OnAudioStatus setUserId(int index, String userId)
  {
    if (userId == null) {
      throw new NullPointerException();
    }
    userId_.set(index, userId);
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output) throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    // One field-3 entry per user id in list order, the same order in which mergeFrom appends them.
    for (Object userId : getUserIdList()) {
      output.a(3, (String)userId);
    }
    for (Object talkState : getTalkStateList()) {
      output.a(4, ((Integer)talkState).intValue());
    }
  }
}
