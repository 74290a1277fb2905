package com.tallavik.a.request;

import android.net.Uri;
import android.util.Log;

import com.tallavik.net.HttpUtils;
import com.tallavik.net.Logger;
import com.tallavik.net.StringUtils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class TokenInfoRequest {
	private final static String TAG = TokenInfoRequest.class.getSimpleName();
	
	HttpClient client = null;
	HttpGet request = null;
	String accessToken = "";
	private final static String TOKENINFO_URL = "https://auth.example" + "/tokeninfo";
	TokenResult result = new TokenResult();
	
	public TokenInfoRequest(String access_Token, String token, Header[] headers) {
		accessToken = access_Token;
		
		String tokenInfoQuery = TOKENINFO_URL + "?access_token=";
		request = new HttpGet(tokenInfoQuery.concat(Uri.encode(token)));
		request.setHeaders(headers);
		
		
        try {
			client = HttpUtils.createHttpClient();
		} catch (Exception e) {
			Log.e(TAG, "ExecuteRequest failed", e);
		}
	}
	
	public final boolean execute(){
		try {
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			Logger.log(TAG, StringUtils.concat("Post = ", request.toString()));
            Logger.log(TAG, StringUtils.concat("Http Status = ", status));

			if (status == 200) {
				String responseBody = EntityUtils.toString(response.getEntity());
				result.parseToken(responseBody);	
				if (result.getToken() != null)
					result.getToken().refreshToken = accessToken;
			}
			else if(status==400){
				result.setError(HttpUtils.buildErrorXml(0, "Authentication Failed"));
			}
			else if (status==401) {
				result.setError(HttpUtils.buildErrorXml(0, "Authentication Failed"));
			}
			
		} catch (Exception e) {
			Log.e("RegisterRequest", "Execute failed", e);
		}
		return result.isSuccess();
	}
	
	public final TokenResult getResult() { return result;}
}
