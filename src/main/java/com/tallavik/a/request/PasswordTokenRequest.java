package com.tallavik.a.request;

import android.util.Log;

import com.tallavik.net.AuthManager;
import com.tallavik.net.HttpUtils;
import com.tallavik.net.Logger;
import com.tallavik.net.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class PasswordTokenRequest {
	private final static String TAG = PasswordTokenRequest.class.getSimpleName();
	
	HttpClient client = null;
	HttpPost post = null;
	private final static String TOKEN_URL = "https://auth.example" + "/token";
	TokenResult result = new TokenResult();
	
	public PasswordTokenRequest(String uuid, String password, Header[] headers) {
		post = new HttpPost(TOKEN_URL);
		post.setHeaders(headers);
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
		nameValuePairs.add(new BasicNameValuePair("grant_type", "password"));
		nameValuePairs.add(new BasicNameValuePair("refresh_token", "1"));
		nameValuePairs.add(new BasicNameValuePair("client_id", AuthManager.getInstance().getClientId()));
		nameValuePairs.add(new BasicNameValuePair("uuid", uuid));
		nameValuePairs.add(new BasicNameValuePair("token", password));
		nameValuePairs.add(new BasicNameValuePair("scope", AuthManager.getInstance().getScope()));
		
		try {
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
        try {
			client = HttpUtils.createHttpClient();
		} catch (Exception e) {
			Log.e(TAG, "ExecuteRequest failed", e);
		}
	}
	
	public final boolean execute(){
		try {
			HttpResponse response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			Logger.log(TAG, StringUtils.concat("Post = ", post.toString()));
            Logger.log(TAG, StringUtils.concat("Http Status = ", status));

			if (status == 200) {
				String responseBody = EntityUtils.toString(response.getEntity());
				result.parseToken(responseBody);	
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
