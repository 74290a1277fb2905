package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class StatusErrnoListener implements EndTextElementListener {

    final StatusData target;

    StatusErrnoListener(StatusData where) {
        target = where;
    }

    public final void end(String value) {
        target.errno = value;
    }
}
