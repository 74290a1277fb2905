package com.tallavik.authenticator;

import android.text.TextUtils;
import android.util.Log;

import com.tallavik.net.HttpUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * A COP request of the authenticator: the XML body is posted to apiUrl plus the endpoint of the
 * subclass. The AccountAuthenticator sets apiUrl to baseUrl.
 */
public abstract class CopRequest {
	public static String baseUrl = "https://cop.example";
	public static String apiUrl = baseUrl;
	protected String requestBody;

	protected abstract String getEndpoint();

	/**
	 * Returns the reply's XML; a failed request gives an error reply of its own (3801, or 4444
	 * for an empty reply).
	 */
	public final String execute() {
		String responseBody;
		try {
			String endpoint = getEndpoint();
			Log.i("CopRequest", "COP Request: ".concat(endpoint));
			HttpPost post = new HttpPost(endpoint);
			post.setEntity(new StringEntity(requestBody, "UTF-8"));
			HttpClient client = HttpUtils.createHttpClient();
			try {
				HttpResponse response = client.execute(post);
				responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
			} finally {
				client.getConnectionManager().shutdown();
			}
			if (TextUtils.isEmpty(responseBody)) {
				responseBody = HttpUtils.buildErrorXml(4444, "No response from COP server");
			}
		} catch (Exception e) {
			Log.e("CopRequest", "Execute failed", e);
			responseBody = HttpUtils.buildErrorXml(3801, e.toString());
		}
		return responseBody;
	}

	protected static String escapeXml(String value) {
		value = value.replace("&", "&amp;");
		value = value.replace("<", "&lt;");
		value = value.replace(">", "&gt;");
		return value;
	}
}
