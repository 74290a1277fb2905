package com.tallavik.net;

import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;

import com.tallavik.a.request.CopRequest;
import com.tallavik.a.request.CopResponseParser;

/**
 * One feedback report, posted to the COP server's /1/feedback/post with the signed-in user's ID
 * when there is one.
 */
public final class FeedbackReport {
    public FeedbackType type;
    public String subject;
    public String description;
    public boolean sendLogs;

    /**
     * Blocks. Returns the server's ID of the report, 0 when it was not accepted.
     */
    public final Long submit() {
        final long[] id = new long[1];
        CopResponseParser response = new CopResponseParser() {
            @Override
            protected void configureElements(RootElement root) {
                root.getChild("Feedback").getChild("ID").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(String body) {
                        id[0] = Long.parseLong(body.trim());
                    }
                });
            }
        };
        final UserCredentials session = AuthManager2.session;
        CopRequest request = new CopRequest() {
            {
                requestBody = StringUtils.concat("<COP>\n",
                        session != null ? StringUtils.concat("  <User><ID>", session.razerId, "</ID></User>\n") : "",
                        "  <Feedback>\n",
                        "    <Type>", type, "</Type>\n",
                        "    <Subject>", escapeXml(subject != null ? subject : ""), "</Subject>\n",
                        "    <Description>", escapeXml(description != null ? description : ""), "</Description>\n",
                        "    <SendLogs>", sendLogs, "</SendLogs>\n",
                        "  </Feedback>\n",
                        "  <ServiceCode>", String.format(java.util.Locale.US, "%04d", AuthManager.getInstance().getServiceCode()), "</ServiceCode>\n",
                        "</COP>\n");
            }

            @Override
            protected String getEndpoint() {
                return BASE_URL + "/1/feedback/post";
            }
        };
        try {
            response.parse(request.send());
        } catch (Exception e) {
            Log.e("Feedback", "Submit failed", e);
        }
        return Long.valueOf(response.hasNoErrors() ? id[0] : 0L);
    }
}
