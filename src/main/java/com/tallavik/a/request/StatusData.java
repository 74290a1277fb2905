package com.tallavik.a.request;

public final class StatusData {
    public String errno;
    public String message;
}
