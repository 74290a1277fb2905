package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class ErrnoListener implements EndTextElementListener {

    final CopResponseData target;

    ErrnoListener(CopResponseData where) {
        target = where;
    }

    public final void end(String value) {
        target.errno = value;
    }
}
