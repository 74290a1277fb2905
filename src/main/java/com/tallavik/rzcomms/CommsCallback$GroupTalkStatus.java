/*
 * Groups talk statuses under one group and channel: a groupId and a channelId, each with a
 * has-flag, plus a repeated field 3 of CommsCallback$TalkStatus messages. mergeFrom reads each
 * tag-26 entry into a fresh TalkStatus and appends it through addStatus. getSerializedSize and
 * writeTo emit the two strings and then every list entry in order, and getSerializedSize caches
 * the total for getCachedSize. isInitialized also asks each nested status whether it is
 * initialized.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommsCallback$GroupTalkStatus extends MessageMicro
{
   public static final int GROUPID_FIELD_NUMBER = 1;
   public static final int CHANNELID_FIELD_NUMBER = 2;
   public static final int STATUS_FIELD_NUMBER = 3;
   private boolean hasGroupId;
   private String groupId = "";
   private boolean hasChannelId;
   private String channelId = "";
   /**
    * Starts as the immutable empty list. addStatus swaps in an ArrayList when the list is empty,
    * and clearStatus swaps the empty list back, so the field is never null.
    */
   private List<CommsCallback$TalkStatus> statuses = Collections.emptyList();
   private int cachedSize = -1;

   public static CommsCallback$GroupTalkStatus parseFrom(CodedInputStreamMicro input)
     throws IOException
   {
     return new CommsCallback$GroupTalkStatus().mergeFrom(input);
   }

   public static CommsCallback$GroupTalkStatus parseFrom(byte[] data)
     throws IOException
   {
     return (CommsCallback$GroupTalkStatus)new CommsCallback$GroupTalkStatus().mergeFrom(data);
   }

   public final CommsCallback$GroupTalkStatus addStatus(CommsCallback$TalkStatus status)
   {
     // Rejects null up front, so the list never holds a null entry.
     if (status == null)
       throw new NullPointerException();
     // Collections.emptyList() throws UnsupportedOperationException on add, so an empty list,
     // including an emptied ArrayList, is replaced by a new mutable ArrayList before adding.
     if (this.statuses.isEmpty())
       this.statuses = new ArrayList<CommsCallback$TalkStatus>();
     this.statuses.add(status);
     return this;
   }

   public final CommsCallback$GroupTalkStatus clear()
   {
     clearGroupId();
     clearChannelId();
     clearStatus();
     this.cachedSize = -1;
     return this;
   }

   public final CommsCallback$GroupTalkStatus clearChannelId()
   {
     this.hasChannelId = false;
     this.channelId = "";
     return this;
   }

   public final CommsCallback$GroupTalkStatus clearGroupId()
   {
     this.hasGroupId = false;
     this.groupId = "";
     return this;
   }

   public final CommsCallback$GroupTalkStatus clearStatus()
   {
     // Replaces the list instead of clearing it in place, so a list obtained earlier from
     // getStatusList keeps its entries.
     this.statuses = Collections.emptyList();
     return this;
   }

   @Override
   public final int getCachedSize()
   {
     if (this.cachedSize < 0)
       getSerializedSize();
     return this.cachedSize;
   }

   public final String getChannelId()
   {
     return this.channelId;
   }

   public final String getGroupId()
   {
     return this.groupId;
   }

   @Override
   public final int getSerializedSize()
   {
     int size = 0;
     if (hasGroupId())
       size = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
     if (hasChannelId())
       size += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
     // Each status adds its own field-3 term; for example, two statuses add two terms. The loop
     // exits by caching the total.
     Iterator<CommsCallback$TalkStatus> iterator = getStatusList().iterator();
     while (true)
     {
       if (!iterator.hasNext())
       {
         this.cachedSize = size;
         return size;
       }
       size += CodedOutputStreamMicro.b(3, iterator.next());
     }
   }

   public final CommsCallback$TalkStatus getStatus(int index)
   {
     // Follows List.get: an index outside 0 to getStatusCount()-1 throws
     // IndexOutOfBoundsException.
     return this.statuses.get(index);
   }

   public final int getStatusCount()
   {
     return this.statuses.size();
   }

   public final List<CommsCallback$TalkStatus> getStatusList()
   {
     // Returns the internal list itself, not a copy; until a status is added it is the immutable
     // empty list.
     return this.statuses;
   }

   public final boolean hasChannelId()
   {
     return this.hasChannelId;
   }

   public final boolean hasGroupId()
   {
     return this.hasGroupId;
   }

   public final boolean isInitialized()
   {
     // Both strings must be set and every nested status must be initialized; an empty status list
     // passes.
     if (!this.hasGroupId)
       return false;
     if (!this.hasChannelId)
       return false;
     Iterator<CommsCallback$TalkStatus> iterator = getStatusList().iterator();
     // Returns false at the first nested status that is not initialized, and true once the
     // iterator is exhausted.
     do
     {
       if (!iterator.hasNext())
         return true;
     }
     while (iterator.next().isInitialized());
     return false;
   }

   @Override
   public final CommsCallback$GroupTalkStatus mergeFrom(CodedInputStreamMicro input)
     throws IOException
   {
     while (true)
     {
       int tag = input.a();
       switch (tag)
       {
       default:
         if (!parseUnknownField(input, tag))
           return this;
         break;
       case 0:
         return this;
       case 10:
         setGroupId(input.d());
         break;
       case 18:
         setChannelId(input.d());
         break;
       // 26 = 3<<3|2. Each occurrence is one nested TalkStatus, read into a new instance and
       // appended, so repeated tags build up in arrival order instead of overwriting.
       case 26:
         CommsCallback$TalkStatus status = new CommsCallback$TalkStatus();
         input.readMessage(status);
         addStatus(status);
       }
     }
   }

   public final CommsCallback$GroupTalkStatus setChannelId(String channelId)
   {
     this.hasChannelId = true;
     this.channelId = channelId;
     return this;
   }

   public final CommsCallback$GroupTalkStatus setGroupId(String groupId)
   {
     this.hasGroupId = true;
     this.groupId = groupId;
     return this;
   }

   /**
    * Replaces an entry that addStatus already added, and never grows the list; the index must be
    * below getStatusCount().
    */
   public final CommsCallback$GroupTalkStatus setStatus(int index, CommsCallback$TalkStatus status)
   {
     if (status == null)
       throw new NullPointerException();
     this.statuses.set(index, status);
     return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output)
     throws IOException
   {
     if (hasGroupId())
       output.writeString(1, getGroupId());
     if (hasChannelId())
       output.writeString(2, getChannelId());
     // Statuses are written after both strings, in list order, matching the sizing loop.
     Iterator<CommsCallback$TalkStatus> iterator = getStatusList().iterator();
     while (true)
     {
       if (!iterator.hasNext())
         return;
       output.a(3, iterator.next());
     }
   }
}
