package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class MessageListener implements EndTextElementListener {

    final CopResponseData target;

    MessageListener(CopResponseData where) {
        target = where;
    }

    public final void end(String value) {
        target.message = value;
    }
}
