package com.tallavik.authenticator;

import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;

import com.tallavik.comms.archive.SaxXml;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A COP reply: the RequestStatus of every reply, plus what a subclass reads in configure. It
 * succeeds when it parses and its ErrorList holds no error code.
 */
public class CopResponse {
	final RequestStatus requestStatus = new RequestStatus();
	private boolean parseFailed;

	static final class RequestStatus {
		final List<Integer> errorCodes = new ArrayList<Integer>();
		String message;
	}

	protected void configure(RootElement root) {
	}

	public final void parse(String rawXml) {
		RootElement root = new RootElement("COP");
		configure(root);
		Element status = root.getChild("RequestStatus");
		status.getChild("Message").setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				requestStatus.message = body;
			}
		});
		status.getChild("ErrorList").getChild("Error").getChild("ErrorCode").setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				try {
					requestStatus.errorCodes.add(Integer.valueOf(body.trim()));
				} catch (NumberFormatException e) {
					Log.e("CopResponse", "Failed to convert " + body + " to an Integer.", e);
				}
			}
		});
		try {
			SaxXml.parse(new ByteArrayInputStream(rawXml.getBytes("UTF-8")), root.getContentHandler());
		} catch (Exception e) {
			parseFailed = true;
			Log.e("CopResponse", "Failed to parse response", e);
		}
	}

	public final boolean isSuccess() {
		return !parseFailed && requestStatus.errorCodes.isEmpty();
	}

	/** The first error code of the reply, 0 when there is none. */
	public final int getErrorCode() {
		return requestStatus.errorCodes.isEmpty() ? 0 : requestStatus.errorCodes.get(0);
	}
}
