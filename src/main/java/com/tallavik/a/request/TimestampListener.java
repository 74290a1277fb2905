package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class TimestampListener implements EndTextElementListener {

    final CopResponseData target;

    TimestampListener(CopResponseData where) {
        target = where;
    }

    public final void end(String value) {
        try {
            target.timestamp = Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
