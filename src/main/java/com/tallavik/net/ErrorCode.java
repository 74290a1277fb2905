package com.tallavik.net;

/**
 * Error codes of the COP server's ErrorList that the client tells apart. The values are not
 * written in the code: AUTHENTICATION_FAILED is the "Invalid Authentication Token" code 4003 of the
 * older SDK, UNAUTHORIZED the login screen's password code 4401, ID_NOT_AVAILABLE the 4126 that the
 * profile screen shows as a taken ID; UNKNOWN_ERROR stands for any other code.
 */
public enum ErrorCode {
    UNKNOWN_ERROR(4000),
    AUTHENTICATION_FAILED(4003),
    UNAUTHORIZED(4401),
    ID_NOT_AVAILABLE(4126);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * The constant with this code, UNKNOWN_ERROR for a code not listed.
     */
    static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return UNKNOWN_ERROR;
    }
}
