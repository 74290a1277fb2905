package com.tallavik.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tallavik.a.request.TlsSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class HttpUtils {
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpClient client = null;

        try {
            HttpGet request = new HttpGet(url);
            client = createHttpClient();
            HttpResponse response = client.execute(request);

            BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(response.getEntity());
            InputStream is = bufferedEntity.getContent();
            bitmap = BitmapFactory.decodeStream(is);
            
        } catch (Exception e) {
            Log.e("Utilities", "HttpGetBitmap failed", e);
            bitmap = null;
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }

        return bitmap;
    }

    public static byte[] downloadBytes(String url) {
        byte[] bytes = null;
        HttpClient client = null;

        try {
            HttpGet request = new HttpGet(url);
            client = createHttpClient();
            HttpResponse response = client.execute(request);

            HttpEntity bufferedEntity = response.getEntity();
            bytes = EntityUtils.toByteArray(bufferedEntity);
            
        } catch (Exception e) {
            Log.e("Utilities", "HttpGetBytes failed", e);
            bytes = null;
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }

        return bytes;
    }    

    public static String buildErrorXml(int errorCode, String message) {
        StringBuilder buffer = new StringBuilder();

        buffer.append("<COP>\n");
        buffer.append("  <Status>\n");
        buffer.append("    <Errno>-1</Errno>\n");
        buffer.append("    <Message>").append(escapeXml(message)).append("</Message>\n");
        buffer.append("  </Status>\n");
        buffer.append("  <RequestStatus>\n");
        buffer.append("    <Errno>-1</Errno>\n");
        buffer.append("    <Message>").append(escapeXml(message)).append("</Message>\n");
        buffer.append("    <ErrorList>\n");
        buffer.append("      <Error>\n");
        buffer.append("        <ErrorCode>").append(errorCode).append("</ErrorCode>\n");
        buffer.append("      </Error>\n");
        buffer.append("    </ErrorList>\n");
        buffer.append("    <Timestamp>").append(System.currentTimeMillis()).append("</Timestamp>\n");
        buffer.append("    <Server>203.0.113.111</Server>\n");
        buffer.append("  </RequestStatus>\n");
        buffer.append("</COP>\n");

        return buffer.toString();
    }

    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public static HttpClient createHttpClient()
            throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, CertificateException {

        HttpParams params = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(params, 5000); // 5 seconds to connect
        HttpConnectionParams.setSoTimeout(params, 30000); // 30 second socket timeout

        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        keystore.load(null, null);
        SSLSocketFactory sf = new TlsSocketFactory(keystore);

        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", sf, 443));

        ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

        return new DefaultHttpClient(ccm, params);
    }
}
