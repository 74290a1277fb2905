package com.tallavik.net;

public final class StringUtils {

    public static String concat(Object... values) {
        StringBuilder buffer = new StringBuilder();

        if (values != null) {
            for (Object value : values) {
                buffer.append(value);
            }
        }

        return buffer.toString();
    }
}
