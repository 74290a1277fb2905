/*
 * Builds a COP XML query for the status of an account-merge job, identified by jobID for the user
 * given by uuid and token, and sends it through CopRequest. The constructor fixes both the body
 * and the path; Execute parses the reply into an AccountMergeResponse and returns its success
 * flag, or false on exception.
 */
package com.tallavik.synapsesdk.cop;

import android.util.Log;

import com.tallavik.synapsesdk.SynapseSDK;

public class VerifyMergeRequest extends CopRequest
{
	private AccountMergeResponse   m_response;
	private String m_url;
	public VerifyMergeRequest(String uuid, String token, String jobID) {

		StringBuilder xml = new StringBuilder();
		xml.append("<COP>\n");

		xml.append("  <User>\n");
		// Each caller value goes through Sanitize before it is placed between the tags.
		xml.append("    <ID>").append(Sanitize(uuid)).append("</ID>\n");
		xml.append("    <Token>").append(Sanitize(token)).append("</Token>\n");
		xml.append("  </User>\n");
		
		xml.append("  <merge>\n");
		xml.append("  <account>\n");
		xml.append("    <job-id>").append(Sanitize(jobID)).append("</job-id>\n");
		xml.append("  </account>\n");
		xml.append("  </merge>\n");

		// Padded as elsewhere: 7 becomes "0007".
		xml.append("  <ServiceCode>")
		.append(String.format("%04d", SynapseSDK.GetInstance().GetServiceCode()))
		.append("</ServiceCode>\n");


		xml.append("</COP>\n");

		m_request  = xml.toString();
		m_response = new AccountMergeResponse();
		// Only the path is stored; GetUrl joins it to the inherited base URL.
		m_url = "/5/accountmerge/get";
	}



	public boolean Execute() {
		boolean ret = false;
		try {
			String response = this.ExecuteRequest();
			m_response.Parse(response);
			ret = m_response.IsSucces();
		} catch (Exception e) {
			Log.e("TokenRequest", "Execute failed", e);
		}
		return ret;
	}

	public AccountMergeResponse GetResponse()
	{
		return m_response;
	}

	@Override
	protected String GetUrl() {
		return URL.concat(m_url);
	}
}
