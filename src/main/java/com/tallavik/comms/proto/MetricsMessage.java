/*
 * Holds a protobuf-nano message with four optional strings as fields 1 to 4 and seven optional
 * ints as fields 5 to 11, each tracked by a has-flag. A setter exists for every field and raises
 * its flag. mergeFrom reaches each field through those setters. getSerializedSize sums a term for
 * each flagged field and caches the total for getCachedSize. writeTo writes the same flagged
 * fields in field order. fourthText and the counts from peakCount on are private, so they can only
 * be set, not read, from outside.
 */
package com.tallavik.comms.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class MetricsMessage extends MessageNano {
    /**
     * An empty string is written only after setFirstText or parsing marks it present.
     */
    public String firstText = "";
    public String secondText = "";
    public String thirdText = "";
    /**
     * Private, with setFourthText and tag 34 as its only writers.
     */
    private String fourthText = "";
    /**
     * A count of 0 set through its setter is sized and written. An unset count of 0 is not.
     */
    public int startCount = 0;
    public int endCount = 0;
    /**
     * peakCount through totalCount are private and are set only by their setters or by mergeFrom.
     */
    private int peakCount = 0;
    private int minCount = 0;
    private int maxCount = 0;
    private int averageCount = 0;
    private int totalCount = 0;
    private boolean hasFirstText;
    private boolean hasSecondText;
    private boolean hasThirdText;
    private boolean hasFourthText;
    private boolean hasStartCount;
    private boolean hasEndCount;
    private boolean hasPeakCount;
    private boolean hasMinCount;
    private boolean hasMaxCount;
    private boolean hasAverageCount;
    private boolean hasTotalCount;
    /**
     * -1 until getSerializedSize stores a value. The setters leave it untouched.
     */
    private int memoizedSize = -1;

    public final MetricsMessage setStartCount(int value) {
        this.hasStartCount = true;
        this.startCount = value;
        return this;
    }

    public final MetricsMessage setFirstText(String value) {
        this.hasFirstText = true;
        this.firstText = value;
        return this;
    }

    public final MetricsMessage setEndCount(int value) {
        this.hasEndCount = true;
        this.endCount = value;
        return this;
    }

    public final MetricsMessage setSecondText(String value) {
        this.hasSecondText = true;
        this.secondText = value;
        return this;
    }

    public final MetricsMessage setPeakCount(int value) {
        this.hasPeakCount = true;
        this.peakCount = value;
        return this;
    }

    public final MetricsMessage setThirdText(String value) {
        this.hasThirdText = true;
        this.thirdText = value;
        return this;
    }

    public final MetricsMessage setMinCount(int value) {
        this.hasMinCount = true;
        this.minCount = value;
        return this;
    }

    public final MetricsMessage setFourthText(String value) {
        this.hasFourthText = true;
        this.fourthText = value;
        return this;
    }

    public final MetricsMessage setMaxCount(int value) {
        this.hasMaxCount = true;
        this.maxCount = value;
        return this;
    }

    public final MetricsMessage setAverageCount(int value) {
        this.hasAverageCount = true;
        this.averageCount = value;
        return this;
    }

    public final MetricsMessage setTotalCount(int value) {
        this.hasTotalCount = true;
        this.totalCount = value;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public final int getSerializedSize() {
        // The sum starts from field 1 when firstText is present, and 0 otherwise.
        int i = this.hasFirstText ? CodedOutputByteBufferNano.b(1, this.firstText) : 0;
        if (this.hasSecondText) {
            i = (CodedOutputByteBufferNano.b(2, this.secondText)) + i;
        }
        if (this.hasThirdText) {
            i = (CodedOutputByteBufferNano.b(3, this.thirdText)) + i;
        }
        if (this.hasFourthText) {
            i = (CodedOutputByteBufferNano.b(4, this.fourthText)) + i;
        }
        if (this.hasStartCount) {
            // Counts 5 to 11 are each added only when flagged, so a message with only startCount
            // set sizes as that single term.
            i = (CodedOutputByteBufferNano.d(5, this.startCount)) + i;
        }
        if (this.hasEndCount) {
            i = (CodedOutputByteBufferNano.d(6, this.endCount)) + i;
        }
        if (this.hasPeakCount) {
            i = (CodedOutputByteBufferNano.d(7, this.peakCount)) + i;
        }
        if (this.hasMinCount) {
            i = (CodedOutputByteBufferNano.d(8, this.minCount)) + i;
        }
        if (this.hasMaxCount) {
            i = (CodedOutputByteBufferNano.d(9, this.maxCount)) + i;
        }
        if (this.hasAverageCount) {
            i = (CodedOutputByteBufferNano.d(10, this.averageCount)) + i;
        }
        if (this.hasTotalCount) {
            i = (CodedOutputByteBufferNano.d(11, this.totalCount)) + i;
        }
        // The stored total is what getCachedSize returns until the next call here.
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) {
        while (true) {
            // Tags 10, 18, 26 and 34 are string fields 1 to 4. Tags 40 to 88, in steps of 8, are
            // varint fields 5 to 11. For example, 88 = 11 * 8 + 0.
            int tag = codedInputStream.a();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                setFirstText(codedInputStream.d());
            } else if (tag == 18) {
                setSecondText(codedInputStream.d());
            } else if (tag == 26) {
                setThirdText(codedInputStream.d());
            } else if (tag == 34) {
                setFourthText(codedInputStream.d());
            } else if (tag == 40) {
                setStartCount(codedInputStream.e());
            } else if (tag == 48) {
                setEndCount(codedInputStream.e());
            } else if (tag == 56) {
                setPeakCount(codedInputStream.e());
            } else if (tag == 64) {
                setMinCount(codedInputStream.e());
            } else if (tag == 72) {
                setMaxCount(codedInputStream.e());
            } else if (tag == 80) {
                setAverageCount(codedInputStream.e());
            } else if (tag == 88) {
                setTotalCount(codedInputStream.e());
            } else if (!parseUnknownField(codedInputStream, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // Output order is fields 1 to 11, with each write guarded by the flag used when sizing.
        if (this.hasFirstText) {
            codedOutputStream.a(1, this.firstText);
        }
        if (this.hasSecondText) {
            codedOutputStream.a(2, this.secondText);
        }
        if (this.hasThirdText) {
            codedOutputStream.a(3, this.thirdText);
        }
        if (this.hasFourthText) {
            codedOutputStream.a(4, this.fourthText);
        }
        // Every count field uses the same writer, b.
        if (this.hasStartCount) {
            codedOutputStream.b(5, this.startCount);
        }
        if (this.hasEndCount) {
            codedOutputStream.b(6, this.endCount);
        }
        if (this.hasPeakCount) {
            codedOutputStream.b(7, this.peakCount);
        }
        if (this.hasMinCount) {
            codedOutputStream.b(8, this.minCount);
        }
        if (this.hasMaxCount) {
            codedOutputStream.b(9, this.maxCount);
        }
        if (this.hasAverageCount) {
            codedOutputStream.b(10, this.averageCount);
        }
        if (this.hasTotalCount) {
            codedOutputStream.b(11, this.totalCount);
        }
    }
}
