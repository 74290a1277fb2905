package com.tallavik.a.request;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Log;

import com.tallavik.comms.archive.SaxXml;
import com.tallavik.net.ErrorCode;

import java.io.ByteArrayInputStream;

public class CopResponseParser {

    private StatusData status;
    public CopResponseData response;
    private boolean parseFailed;

    public CopResponseParser() {
        status = new StatusData();
        response = new CopResponseData();
    }

    protected void configureElements(RootElement root) {
    }

    public final void parse(String rawXml) {
        RootElement root = new RootElement("COP");
        configureElements(root);

        Element statusGroup = root.getChild("Status");
        StatusData statusData = status;
        statusGroup.getChild("Errno").setEndTextElementListener(new StatusErrnoListener(statusData));
        statusGroup.getChild("Message").setEndTextElementListener(new StatusMessageListener(statusData));

        Element requestStatusGroup = root.getChild("RequestStatus");
        CopResponseData responseData = response;
        requestStatusGroup.getChild("Errno").setEndTextElementListener(new ErrnoListener(responseData));
        requestStatusGroup.getChild("Message").setEndTextElementListener(new MessageListener(responseData));
        requestStatusGroup.getChild("Timestamp").setEndTextElementListener(new TimestampListener(responseData));
        requestStatusGroup.getChild("Server").setEndTextElementListener(new ServerListener(responseData));

        Element errorListGroup = requestStatusGroup.getChild("ErrorList");
        Element errorGroup = errorListGroup.getChild("Error");
        Element errorCodeGroup = errorGroup.getChild("ErrorCode");
        errorCodeGroup.setEndTextElementListener(new ErrorCodeListener(responseData));

        try {
            SaxXml.parse(new ByteArrayInputStream(rawXml.getBytes("UTF-8")), root.getContentHandler());
        } catch (Exception e) {
            Log.e("CopResponse", "Failed to parse response", e);
            parseFailed = true;
        }

        onParsed(rawXml);
    }

    public final boolean hasNoErrors() {
        return !parseFailed && response.errorCodes.isEmpty();
    }

    protected void onParsed(String rawXml) {
    }

    public final boolean isSuccess() {
        return !response.errorCodes.contains(ErrorCode.AUTHENTICATION_FAILED.getCode());
    }
}
