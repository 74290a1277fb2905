package com.tallavik.a.request;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CopResponseData {
    public List errorCodes;
    public String errno;
    public String message;
    public long timestamp;
    public String server;

    CopResponseData() {
        errorCodes = new ArrayList();
        timestamp = (new Date()).getTime();
    }
}
