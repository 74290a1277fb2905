/*
 * Carries a category string and an int numResult as a two-field protobuf-micro message, each field
 * guarded by a has-flag that its setter raises and its clear method drops. mergeFrom fills the
 * fields from tags 10 and 16. getSerializedSize and writeTo include only flagged fields, and
 * getSerializedSize caches its total for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$GroupSummarySearch extends MessageMicro
{
   public static final int CATEGORY_FIELD_NUMBER = 1;
   public static final int NUMRESULT_FIELD_NUMBER = 2;
   private boolean hasCategory;
   private String category = "";
   private boolean hasNumResult;
   private int numResult = 0;
   /**
    * -1 means not computed yet; clear restores it.
    */
   private int cachedSize = -1;

   public static CommsCallback$GroupSummarySearch parseFrom(CodedInputStreamMicro input)
     throws IOException
   {
     return new CommsCallback$GroupSummarySearch().mergeFrom(input);
   }

   public static CommsCallback$GroupSummarySearch parseFrom(byte[] data)
     throws IOException
   {
     return (CommsCallback$GroupSummarySearch)new CommsCallback$GroupSummarySearch().mergeFrom(data);
   }

   public final CommsCallback$GroupSummarySearch clear()
   {
     clearCategory();
     clearNumResult();
     this.cachedSize = -1;
     return this;
   }

   public final CommsCallback$GroupSummarySearch clearCategory()
   {
     this.hasCategory = false;
     this.category = "";
     return this;
   }

   public final CommsCallback$GroupSummarySearch clearNumResult()
   {
     this.hasNumResult = false;
     this.numResult = 0;
     return this;
   }

   @Override
   public final int getCachedSize()
   {
     if (this.cachedSize < 0)
       getSerializedSize();
     return this.cachedSize;
   }

   public final String getCategory()
   {
     return this.category;
   }

   public final int getNumResult()
   {
     return this.numResult;
   }

   @Override
   public final int getSerializedSize()
   {
     int size = 0;
     // Only flagged fields count, so with neither set the size is 0 and writeTo writes nothing.
     if (hasCategory())
       size = 0 + CodedOutputStreamMicro.computeStringSize(1, getCategory());
     if (hasNumResult())
       size += CodedOutputStreamMicro.d(2, getNumResult());
     this.cachedSize = size;
     return size;
   }

   public final boolean hasCategory()
   {
     return this.hasCategory;
   }

   public final boolean hasNumResult()
   {
     return this.hasNumResult;
   }

   public final boolean isInitialized()
   {
     // Both fields must have been set; mergeFrom never checks this.
     return (this.hasCategory) && (this.hasNumResult);
   }

   @Override
   public final CommsCallback$GroupSummarySearch mergeFrom(CodedInputStreamMicro input)
     throws IOException
   {
     while (true)
     {
       int tag = input.a();
       switch (tag)
       {
       default:
         // When parseUnknownField returns false, parsing stops and the fields read so far are
         // kept.
         if (!parseUnknownField(input, tag))
           return this;
         break;
       case 0:
         return this;
       // 10 = 1<<3|2 is category, a length-delimited string.
       case 10:
         setCategory(input.d());
         break;
       // 16 = 2<<3|0 is numResult as a varint; a repeated tag overwrites the earlier value.
       case 16:
         setNumResult(input.e());
       }
     }
   }

   public final CommsCallback$GroupSummarySearch setCategory(String category)
   {
     this.hasCategory = true;
     this.category = category;
     return this;
   }

   public final CommsCallback$GroupSummarySearch setNumResult(int numResult)
   {
     this.hasNumResult = true;
     this.numResult = numResult;
     return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output)
     throws IOException
   {
     if (hasCategory())
       output.writeString(1, getCategory());
     if (hasNumResult())
       output.b(2, getNumResult());
   }
}
