/*
 * Checks an access token against the tokeninfo endpoint with a GET that carries the token in the
 * query string, and reuses TokenResponse to parse the returned token data. The refresh token given
 * to the constructor is not sent; it is stored and copied onto the parsed Token after a 200 reply,
 * so the result carries both. As with TokenRequest, the constructor prepares the request and
 * client, and Execute sends it and returns the success flag.
 */
package com.tallavik.synapsesdk.cop;

import android.util.Log;

import com.tallavik.synapsesdk.Logger;
import com.tallavik.synapsesdk.Utilities;
import com.tallavik.synapsesdk.Utility;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class TokenValidationRequest {
    private static final String TAG = TokenValidationRequest.class.getSimpleName();
    private final static String URL        = (String.format("%s%s", "https://oauth2.vendor.example", "/tokeninfo"));;

	HttpClient client = null;
    HttpGet   request = null;
	String refreshToken = "";
    TokenResponse  m_response = new TokenResponse();

    /* Constructor */
    public TokenValidationRequest(String refreshToken, String token, Header[] headers) {
    	// Kept so it can be attached to the parsed token
    	this.refreshToken = refreshToken;
    	// A null token makes concat throw a NullPointerException from the constructor.
    	String params = "?access_token=".concat(token);
        request = new HttpGet(TokenValidationRequest.URL+params);
        request.setHeaders(headers);

        /* Initialize the HttpClient */
        try {
            // A failure here leaves client null, so Execute later catches a NullPointerException
            // and returns false.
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
            
            // The query string carries the access token, so only the method and base URL are logged
            Logger.e(TAG, Utility.buildString("Post = ", request.getMethod() + " " + TokenValidationRequest.URL));
            Logger.e(TAG, Utility.buildString("Http Status = ", postStatus));
            
            if (postStatus == HttpStatus.SC_OK) {
                /* Get the response entity */
                HttpEntity resEntity = response.getEntity();
                String jsonData = EntityUtils.toString(resEntity);
               
                m_response.Parse(jsonData);
                
                // Parse can fail and leave no token, so the refresh token is attached only when
                // one was parsed.
                if (m_response.GetToken() != null) {
                	// Attach the refresh token to the parsed token
                	m_response.GetToken().refreshToken = refreshToken;
                }
                
            }
            else if (postStatus == HttpStatus.SC_BAD_REQUEST) {
            	m_response.SetError(Utilities.GetFailResponse(0, "Authentication Failed"));
            }
            else if (postStatus == HttpStatus.SC_UNAUTHORIZED) {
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
