/*
 * Builds and caches a single Retrofit instance for cloud calls. It converts JSON with a lenient
 * Gson and adapts calls to RxJava2 types, over an OkHttp client that logs full bodies. The
 * cloudClient getter creates the instance on first read from a freshly built okHttpClient, stores
 * it in retrofit and returns the stored one afterwards. MyManager is an X509TrustManager that
 * hands client and server certificate checks to the platform's default trust manager.
 */
package com.jalrotor.timebudget3.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder

object ApiClient {

        /**
         * Public and mutable, so setting it back to null makes the next cloudClient read build a
         * new instance.
         */
        var retrofit: Retrofit? = null
        val CLOUD_URL = ""

        /**
         * A new OkHttpClient is built on every read; cloudClient reads it only while retrofit is
         * still null.
         */
        private val okHttpClient: OkHttpClient
            get() {
                val interceptor = HttpLoggingInterceptor()
                val okhttp = OkHttpClient.Builder()
                // BODY level logs headers and bodies of every request and response that passes
                // through this client.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                okhttp.addInterceptor(interceptor)
                return okhttp.build()
            }

        val cloudClient: Retrofit
            get() {
                // Lenient mode lets Gson accept loosely formed JSON instead of failing on it; this
                // Gson is built on every read, even when the cached instance is returned.
                val gson = GsonBuilder().setLenient().create()
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(CLOUD_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(okHttpClient)
                        .build()
                }
                return retrofit!!
            }

        /**
         * Each certificate check is forwarded to the default X509TrustManager taken from a
         * TrustManagerFactory initialised with a null KeyStore, which loads the platform's default
         * trust store.
         */
        class MyManager : X509TrustManager {
            // Certificate checks are handed to the platform's default trust store
            private val defaultManager: X509TrustManager = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()

            override fun checkClientTrusted(
                chain: Array<java.security.cert.X509Certificate?>?,
                authType: String?
            ) {
                defaultManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(
                chain: Array<java.security.cert.X509Certificate?>?,
                authType: String?
            ) {
                // Throws CertificateException when the default manager rejects the chain, which
                // stops the connection that asked for the check.
                defaultManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        }
    }
