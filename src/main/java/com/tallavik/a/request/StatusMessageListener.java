package com.tallavik.a.request;

import android.sax.EndTextElementListener;

final class StatusMessageListener implements EndTextElementListener {

    final StatusData target;

    StatusMessageListener(StatusData where) {
        target = where;
    }

    public final void end(String value) {
        target.message = value;
    }
}
