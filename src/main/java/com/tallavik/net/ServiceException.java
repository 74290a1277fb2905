package com.tallavik.net;

import com.tallavik.a.request.CopResponseParser;

import java.util.List;

/**
 * Thrown when the COP server refuses a request for a reason other than the token: the reply's
 * RequestStatus holds the error codes and message.
 */
public final class ServiceException extends Exception {
    private final List errorCodes;
    private final String description;

    ServiceException(CopResponseParser response) {
        super("COP error " + response.response.errorCodes + ": " + response.response.message);
        this.errorCodes = response.response.errorCodes;
        this.description = response.response.message;
    }

    /**
     * The Integer codes of the reply's ErrorList, in reply order.
     */
    public final List getErrorCodes() {
        return this.errorCodes;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The first error code of the reply, UNKNOWN_ERROR when there is none or it is not listed.
     */
    public final ErrorCode getError() {
        return errorCodes.isEmpty() ? ErrorCode.UNKNOWN_ERROR : ErrorCode.fromCode(((Integer) errorCodes.get(0)).intValue());
    }
}
