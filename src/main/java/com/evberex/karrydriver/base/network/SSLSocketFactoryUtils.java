/*
 * Builds TLS pieces from the platform's defaults: a trust manager taken from the default trust
 * store, a socket factory that uses it, and a hostname verifier that defers to the platform's own
 * check.
 */
package com.evberex.karrydriver.base.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    /**
     * Returns a TLS socket factory that uses the trust manager from createDefaultTrustManager. It
     * returns null if setting up the context throws, so callers must handle null.
     */
    public static SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is presented; a fresh
            // SecureRandom is supplied for the context.
            sc.init(null, new TrustManager[]{createDefaultTrustManager()}, new SecureRandom());

            ssfFactory = sc.getSocketFactory();

        } catch (Exception e) {
        }
        return ssfFactory;
    }

    public static X509TrustManager createDefaultTrustManager() {

        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509 trust manager found is returned; if none exists or setup throws, the
            // method returns null.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return trustManager;
    }


    /**
     * Delegates to HttpsURLConnection's default verifier, so host name checks match the
     * platform's.
     */
    public static class DefaultHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
