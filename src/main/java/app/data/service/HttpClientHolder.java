/*
 * Holds one OkHttpClient, set once at construction, so every Retrofit built on it shares its
 * connection pool.
 */
package app.data.service;

import okhttp3.OkHttpClient;

/** The one OkHttpClient that every API's Retrofit is built on. */
public final class HttpClientHolder {
    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
