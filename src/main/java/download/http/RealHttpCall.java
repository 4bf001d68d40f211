package download.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import p.a0;
import p.b0;
import p.e;
import p.g0;
import p.u;
import p.y;

import q.g_2;
import q.h;
import q.o_2;
import q.q_2;
import q.v;

import download.util.ResourceUtils;

/**
 * One request per instance: execute, then openStreams, then close. The response, source and sink
 * fields stay null until those steps set them.
 */
public class RealHttpCall implements HttpCall {
    public y client;
    public b0.a requestBuilder;
    public String url;
    public e call;
    public g0 response;

    public h source;
    public g_2 sink;

    public RealHttpCall(y client, String url) {
        this.client = client;
        requestBuilder = new b0.a();
        this.url = url;
    }

    /**
     * Only usable after execute has set response.
     */
    public String getHeader(String key) {
        return response.j.a(key);
    }

    public static class RealCallFactory implements CallFactory {
        public y client;
        public RealCallFactory(y client) {
            this.client = client;
        }
        public HttpCall newCall(String url) {
            return new RealHttpCall(client, url);
        }
    }

    /**
     * call is stored before its result is requested, so cancel() on another thread can reach it.
     */
    public void execute() throws IOException {
        requestBuilder.a("GET", null);
        String _url = url;
        if (_url == null)
            throw new NullPointerException("url == null");
        // WebSocket schemes are requested over plain HTTP(S)
        if (_url.regionMatches(true, 0, "ws:", 0, 3)) {
            _url = "http:" + _url.substring(3);
        } else if (_url.regionMatches(true, 0, "wss:", 0, 4)) {
            _url = "https:" + _url.substring(4);
        }
        requestBuilder.a(u.d(_url));
        b0 request = requestBuilder.a();
        call = client.a(request);
        response = ((a0) call).b();
    }

    /**
     * Requires execute to have set response first.
     */
    public void openStreams(File file) throws FileNotFoundException {
        source = response.k.d();
        v out = o_2.a(file);
        sink = new q_2(out);
    }

    /**
     * Called from each task's finally block, so it can run before openStreams has set sink and
     * source.
     */
    public void close() {
        ResourceUtils.closeQuietly(sink);
        ResourceUtils.closeQuietly(source);
        ResourceUtils.closeQuietly(response);
    }
}
