/*
 * Holds the outcome of a token call: the Token read from a JSON body, a success flag, and an error
 * text that request classes set on failure statuses. Callers run Parse on a 200 body and then read
 * IsSucces; GetToken stays null until a parse succeeds.
 */
package com.tallavik.synapsesdk.cop;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tallavik.synapsesdk.Logger;

public class TokenResponse {
    private static final String TAG = TokenResponse.class.getSimpleName();

    private boolean isSuccess;
    private String m_Error;
    private Token m_token;
    
    public Token GetToken() {
        return m_token;
    }
    
    public String GetError() {
    	return m_Error;
    }
    
    public void SetError(String error) {
    	m_Error = error;
    }
    
    protected void Parse(String _data) {
    	// A null or empty body is only logged; the success flag keeps its previous value, false on
    	// a new instance.
    	if (!TextUtils.isEmpty(_data)) {
	    	ObjectMapper mapper = new ObjectMapper();
	        // Extra JSON fields are ignored, so only malformed JSON or a type mismatch makes the
	        // parse fail.
	        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
	    	try {
	    		m_token = mapper.readValue(_data, Token.class);
	    		isSuccess = true;
	    	} catch (Exception e) {
	    		// On failure m_token keeps whatever it held before.
	    		isSuccess = false;
	    	}
    	}
    	else {
            Logger.e(TAG, "Token is null or empty");
        }
    }
    
    public boolean IsSucces()
    {
    	return isSuccess;
    }
    
}
