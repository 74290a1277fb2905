/*
 * Builds the headers for form-encoded HTTP requests, including a User-Agent assembled from app and
 * device details that SessionPrefs stored earlier.
 */
package com.tallavik.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public final class RequestHeaders {
    public static Header[] getHeaders() {
        List arrayList = new ArrayList();
        arrayList.add(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
        arrayList.add(new BasicHeader("User-Agent", buildUserAgent()));
        return (Header[]) arrayList.toArray(new Header[arrayList.size()]);
    }

    /**
     * Produces text such as "NabuUtility/2.1 (Linux; Android 10; MAKER M1 Build/45)", with the
     * manufacturer upper-cased. A missing entry other than the manufacturer appears as "null". Any
     * exception, such as a missing manufacturer or a null context, is caught and the text built so
     * far is returned, possibly empty.
     */
    private static String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        try {
            String utilityVersion = SessionPrefs.getPref("NABU_UTILITY_VERSION");
            String osVersion = SessionPrefs.getPref("OS_VERSION");
            String manufacturer = SessionPrefs.getPref("DEVICE_MANUFACTURER");
            String model = SessionPrefs.getPref("DEVICE_MODEL");
            String build = SessionPrefs.getPref("DEVICE_BUILD");
            sb.append(utilityVersion).append(" (Linux; Android ").append(osVersion).append("; ").append(manufacturer.toUpperCase(Locale.ENGLISH))
                    .append(" ").append(model).append(" Build/").append(build).append(")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
