package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class ServerListener implements EndTextElementListener {

    final CopResponseData target;

    ServerListener(CopResponseData where) {
        target = where;
    }

    public final void end(String value) {
        target.server = value;
    }
}
