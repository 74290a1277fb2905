/*
 * Logs each outgoing request and its response around the chain call, then returns the response
 * unchanged. The request is logged before chain.a(request) runs, so it still shows up if that call
 * throws IOException. In that case the exception propagates and no response lines are logged.
 */
package com.tallavik.authenticator.logging;

import com.a.a.Chain;
import com.a.a.Interceptor;
import com.a.a.Request;
import com.a.a.Response;
import com.tallavik.authenticator.DebugLog;

import java.io.IOException;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.a();

        long startNs = System.nanoTime();

        DebugLog.info("----------------------------", "----------------------------");
        DebugLog.info("OK_HTTP", "REQUEST");
        DebugLog.info("----------------------------", "----------------------------");

        DebugLog.info("OK_HTTP", String.format("Sending request %s%n%s", request.c(), request
                .d()));

        Response response = chain.a(request);

        long endNs = System.nanoTime();

        DebugLog.info("----------------------------", "----------------------------");
        DebugLog.info("OK_HTTP", "RESPONSE");
        DebugLog.info("----------------------------", "----------------------------");
        // Elapsed time is nanoseconds divided by 1e6 and printed to one decimal, so 2,345,678 ns
        // logs as 2.3ms.
        DebugLog.info("OK_HTTP", String.format("Received response for %s in %.1fms%n%s", response.a().a(), (endNs - startNs) / 1e6d, response.d()));

        return response;
    }
}
