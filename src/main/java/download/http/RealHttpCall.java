/*
 * Wraps one OkHttp GET request and the file transfer that follows it. A caller may add headers to
 * requestBuilder before calling execute. execute builds the request, keeps the Call so another
 * thread can cancel it, and stores the response. getHeader and openStreams read that response, so
 * they need execute to have run first. close then releases the sink, the source and the response.
 */
package download.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import download.util.ResourceUtils;

public class RealHttpCall implements HttpCall {
    public OkHttpClient client;
    public Request.Builder requestBuilder;
    public String url;
    public Call call;
    public Response response;

    public BufferedSource source;
    public BufferedSink sink;

    public RealHttpCall(OkHttpClient client, String url) {
        this.client = client;
        requestBuilder = new Request.Builder();
        this.url = url;
    }

    public String getHeader(String key) {
        return response.header(key);
    }

    /**
     * Hands out a new call for each URL, and all of them share this factory's client.
     */
    public static class RealCallFactory implements CallFactory {
        public OkHttpClient client;
        public RealCallFactory(OkHttpClient client) {
            this.client = client;
        }
        public HttpCall newCall(String url) {
            return new RealHttpCall(client, url);
        }
    }

    public void execute() throws IOException {
        // The builder is set to GET before the URL is applied, and headers added to the builder
        // earlier are kept.
        requestBuilder.get();
        String _url = url;
        if (_url == null)
            throw new NullPointerException("url == null");
        // WebSocket schemes are requested over plain HTTP(S)
        requestBuilder.url(_url);
        Request request = requestBuilder.build();
        call = client.newCall(request);
        response = call.execute();
    }

    public void openStreams(File file) throws FileNotFoundException {
        // The source reads the response body, and the sink writes to the given file through a
        // buffer. Written bytes reach the file only when the caller flushes.
        source = response.body().source();
        Sink out = Okio.sink(file);
        sink = Okio.buffer(out);
    }

    public void close() {
        ResourceUtils.closeQuietly(sink);
        ResourceUtils.closeQuietly(source);
        ResourceUtils.closeQuietly(response);
    }
}
