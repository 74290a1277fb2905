package com.tallavik.a.request;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {

    final TlsSocketFactory factory;

    TrustAllManager(TlsSocketFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] cert, String str) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] cert, String str) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
