package com.tallavik.a.request;

import android.sax.EndTextElementListener;
import android.util.Log;

final class ErrorCodeListener implements EndTextElementListener {

    final CopResponseData target;

    ErrorCodeListener(CopResponseData problems) {
        target = problems;
    }

    public final void end(String body) {
        try {
            Integer errorCode = Integer.valueOf(Integer.parseInt(body));
            target.errorCodes.add(errorCode);

        } catch (Exception e) {
            Log.e("CopRequestStatus", "Failed to convert " + body + " to an Integer.", e);
        }
    }
}
