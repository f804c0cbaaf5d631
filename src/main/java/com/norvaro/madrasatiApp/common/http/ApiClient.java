/*
 * Builds and keeps the app's Retrofit clients. They all share one base URL and one OkHttp setup
 * from createHttpClient: 60-second timeouts, TLS that trusts only a certificate bundled as a raw
 * resource, the session-header interceptor and a logging interceptor. Only the client from
 * getPrimaryClient adds a 10 MB disk cache. Each client is built on its first call and then reused
 * from a static field. handleTokenExpiry is called by the interceptor on every reply.
 */
package com.norvaro.madrasatiApp.common.http;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static final String BASE_URL = "https://api-test.example/";
    private static Retrofit retrofitInstance;
    private static Retrofit retrofitInstanceAlt;
    private static Retrofit primaryClient;

    /**
     * The one base URL of ApiClient, RetrofitHelper and RetrofitHelperWithCache.
     */
    public static String getBaseUrl() {
        // The URL is read again on each call, but each Retrofit instance keeps the URL it was
        // built with, so setting madrasati.api after the first get does not change that instance.
        return ApiHost.apply(BASE_URL);
    }

    /**
     * Gson converter over the cached client: its replies (my info's roles and the like) are
     * read into inner classes, which only Gson builds.
     */
    public static Retrofit getPrimaryClient() {
        // Built on the first call only. createHttpClient(true) gives it the disk cache and the
        // CacheInterceptorAlt network interceptor, which the other clients lack.
        if (primaryClient == null) {
            primaryClient = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(createHttpClient(true))
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }

        return primaryClient;
    }

    /**
     * Jackson converter over the client without cache.
     */
    public static Retrofit getSecondaryClient() {
        return getRetrofit();
    }

    public static Retrofit getClient() {
        return getRetrofit();
    }

    public static Retrofit getInstance() {
        return getRetrofit();
    }

    public static Retrofit getRetrofit() {
        try {
            // The field is set only after build succeeds, so a failed build leaves it null and the
            // next call tries again.
            if (retrofitInstance == null) {
                retrofitInstance = new Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .client(createHttpClient(false))
                        .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create()).build();
            }

            return retrofitInstance;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Retrofit getRetrofitAlt() {
        try {

            // Kept apart from retrofitInstance: it uses the same uncached setup but Gson instead
            // of Jackson, and it has its own OkHttpClient because createHttpClient builds a new
            // one on every call.
            if (retrofitInstanceAlt == null) {
                retrofitInstanceAlt = new Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .client(createHttpClient(false))
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
            }

            return retrofitInstanceAlt;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void handleTokenExpiry(Response response, boolean primary) {
        try {
            // peekBody copies at most 1048576 bytes (1 MiB) without consuming the body, so the
            // caller can still read the reply. A marker past that limit is not seen.
            String text = response.peekBody(1048576L).string();
            // This is a plain text match, so spacing matters: "tokenStatus":410 triggers it,
            // "tokenStatus": 410 does not. If there is no current activity, or it is not a
            // BaseActivity, nothing is called.
            if (!text.isEmpty() && text.contains("\"tokenStatus\":410")
                    && App.getCurrentActivity() instanceof BaseActivity) {
                App.getCurrentActivity().onApiStatusCode(410);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static OkHttpClient createHttpClient(boolean primary){
        try {

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream inputStream = App.appContext.getResources().openRawResource(R.raw.t4edu_pro);
            Certificate ca;
            try {
                ca = cf.generateCertificate(inputStream);
            } finally {
                if (null != inputStream) {
                    inputStream.close();
                }
            }
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) creates an empty store; without it, setCertificateEntry throws. The
            // store then holds only the bundled certificate.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Only chains that lead to the bundled certificate pass; the device's system CAs are
            // not consulted.
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            builder.sslSocketFactory(sslContext.getSocketFactory(),
                    (X509TrustManager) tmf.getTrustManagers()[0]);

            CacheInterceptorAlt cacheInterceptor = null;
            if (primary) {
                // Cache for 10 MB.
                Cache cache = new Cache(App.appContext.getCacheDir(), 10 * 1024 * 1024);
                builder.cache(cache);
                cacheInterceptor = new CacheInterceptorAlt();
            }

            // It is added first among the application interceptors, so the session headers are
            // already on the request when the logging interceptor sees it.
            builder.interceptors().add(new TokenExpiryInterceptorAlt());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            OkHttpClient client;
            if (null != cacheInterceptor && primary) {
                builder.addInterceptor(loggingInterceptor);
                // As a network interceptor it runs only for replies fetched from the network and
                // rewrites their cache headers before the cache stores them. Replies served from
                // the cache skip it.
                builder.addNetworkInterceptor(cacheInterceptor);

                client = builder.build();
            } else {
                builder.addInterceptor(loggingInterceptor);
                client = builder.build();
            }

            return client;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
