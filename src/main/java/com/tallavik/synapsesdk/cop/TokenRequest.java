/*
 * Exchanges a user id and an external login token for an OAuth token by POSTing a URL-encoded form
 * to the token endpoint. The constructor builds the whole request and obtains the HTTP client, so
 * Execute only sends it and must come after construction. The reply goes into a TokenResponse that
 * GetResponse exposes, and Execute returns that response's success flag after parsing.
 */
package com.tallavik.synapsesdk.cop;

import android.util.Log;

import com.tallavik.synapsesdk.Logger;
import com.tallavik.synapsesdk.SynapseSDK;
import com.tallavik.synapsesdk.Utilities;
import com.tallavik.synapsesdk.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class TokenRequest {
    private static final String TAG = TokenRequest.class.getSimpleName();
    /**
     * The endpoint is formed once, by joining the base host and the token path.
     */
    private final static String URL        = (String.format("%s%s", "https://oauth2.vendor.example", "/token"));;
    private static final String GRANT_TYPE = "grant_type";
    private static final String CLIENT_ID = "client_id";
    private static final String REFRESH_TOKEN = "refresh_token";

    /* Member */
    HttpClient client = null;
    HttpPost   request = null;

    /**
     * Created eagerly, so GetResponse never returns null, even if Execute was never called or
     * threw.
     */
    TokenResponse  m_response = new TokenResponse();

    /* Constructor */
    public TokenRequest(String uuid, String fb_token, Header[] headers) {
        request = new HttpPost(TokenRequest.URL);
        // The caller's headers replace any headers already on the post.
        request.setHeaders(headers);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
        // The grant type and refresh_token value are fixed literals; client id and scope come from
        // the SDK singleton at construction time.
        params.add(new BasicNameValuePair(GRANT_TYPE,"password"));
        params.add(new BasicNameValuePair(REFRESH_TOKEN, "1"));
        params.add(new BasicNameValuePair(CLIENT_ID, SynapseSDK.GetInstance().GetOAuthClientId()));
        params.add(new BasicNameValuePair("uuid", uuid));
        params.add(new BasicNameValuePair("token", fb_token));
        params.add(new BasicNameValuePair("scope", SynapseSDK.GetInstance().GetScope()));
		
		
        try {
            // If encoding fails, the post has no body but Execute still sends it.
            request.setEntity(new UrlEncodedFormEntity(params));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /* Initialize the HttpClient */
        try {
            // If this fails, client stays null; Execute then hits a NullPointerException inside
            // its try, logs it and returns false.
            client = Utilities.GetHttpClient();
        } catch (Exception e) {
            Log.e(TAG, "ExecuteRequest failed", e);
        }
    }


    /* Methods */
    public boolean Execute() {
        try {
            // Send the request
            HttpResponse response = this.client.execute(this.request);
            int postStatus = response.getStatusLine().getStatusCode();
            Logger.e(TAG, Utility.buildString("Post = ", request.toString()));
            Logger.e(TAG, Utility.buildString("Http Status = ", postStatus));

            // Only a 200 body is parsed; a 401 records an error text; any other status leaves the
            // response untouched, so Execute returns false with no error set.
            if (postStatus == HttpStatus.SC_OK) {
                /* Get the response entity */
                HttpEntity resEntity = response.getEntity();
                String jsonData = EntityUtils.toString(resEntity);
                m_response.Parse(jsonData);
            } else if (postStatus == HttpStatus.SC_UNAUTHORIZED) {
                // Setting the error does not change the success flag, which stays false on a fresh
                // response.
                m_response.SetError(Utilities.GetFailResponse(0, "Authentication Failed"));
            }
        } catch (Exception e) {
            Log.e("RegisterRequest", "Execute failed", e);
        }

        // return if request is succesfull
        return m_response.IsSucces();
    }

    public TokenResponse GetResponse() {
        return m_response;
    }

}
