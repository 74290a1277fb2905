package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;

public final class TokenRequest extends CopRequest {

    private LoginResponse parser;
    private String path;
    
    public TokenRequest(String id, String extAccessToken) {
        super();

        StringBuilder buffer = new StringBuilder();
        buffer.append("<COP>\n");
        buffer.append("  <User>\n");
        buffer.append("    <ID>").append(escapeXml(id)).append("</ID>\n");
        buffer.append("    <access-token>").append(escapeXml(extAccessToken)).append("</access-token>\n");
        buffer.append("  </User>\n");
        buffer.append("  <ServiceCode>").append(String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode())).append("</ServiceCode>\n");
        buffer.append("</COP>\n");

        requestBody = buffer.toString();
        parser = new LoginResponse();

        path = "/5/token/get";
    }

    public final boolean requestToken() {
        boolean retValue = false;

        try {
            // Execute request
            String rawResponse = send();

            // Parse response
            parser.parse(rawResponse);

            // Handle response
            retValue = parser.hasNoErrors();

        } catch (Exception e) {
            Log.e("TokenRequest", "Execute failed", e);
        }

        return retValue;
    }

    public final LoginResponse getParser() {
        return parser;
    }

    @Override
    protected final String getEndpoint() {
        return BASE_URL.concat(path);
    }
}
