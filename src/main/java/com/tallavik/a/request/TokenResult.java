package com.tallavik.a.request;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tallavik.net.Logger;

public class TokenResult {
	private final static String TAG = TokenResult.class.getSimpleName(); 
	
	private boolean success;
	private TokenResponse token;
	private String error;
	
	public final TokenResponse getToken() {return token;}
	
	public final boolean isSuccess() { return success; }
	
	public final void setError(String errorResponse) {
		this.error = errorResponse;
	}
	
	protected final void parseToken(String response) {
		if(!TextUtils.isEmpty(response)) {
            ObjectMapper mapper = new ObjectMapper();
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            Logger.log(TAG, response);

            try {
	            token = mapper.readValue(response, TokenResponse.class);
	            success = true;
            } catch (Exception e) {
            	success = false;
            }
        }
		else
            Logger.log(TAG, "Token is null or empty");
	}
	
}
