package com.tallavik.net;

/**
 * The kind of a feedback report, sent as its Type.
 */
public enum FeedbackType {
    BUG_REPORT
}
