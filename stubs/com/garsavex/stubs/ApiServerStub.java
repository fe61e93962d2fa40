/*
 * Stand-in for the app's API server, which is not rebuilt here: a loopback HTTP server that records
 * each call's path, parameters and headers and answers 200 with a body echoing them, gzipped when
 * the call accepts gzip.
 */
package com.garsavex.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

public final class ApiServerStub implements AutoCloseable {

    /** One call as the server received it. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params;
        public final Headers headers;

        Call(final String path, final Map<String, String> params, final Headers headers) {
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return "GET " + path + " " + params + " Accept-Encoding=" + headers.getFirst("Accept-Encoding");
        }
    }

    private final HttpServer mServer;

    private final List<Call> mCalls = new CopyOnWriteArrayList<>();

    public ApiServerStub() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
    }

    /** @return the URL to point ApiManager at. */
    public String getUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + mServer.getAddress().getPort();
    }

    public List<Call> getCalls() {
        return mCalls;
    }

    /** @return the decoded parameters of a query string such as "a=1&b=x%2Fy". */
    public static Map<String, String> parseQuery(final String query) {
        final Map<String, String> params = new TreeMap<>();
        if (query != null && !query.isEmpty()) {
            for (final String pair : query.split("&")) {
                final int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void answer(final HttpExchange exchange) throws IOException {
        final Call call = new Call(exchange.getRequestURI().getPath(),
                parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders());
        mCalls.add(call);
        byte[] body = call.toString().getBytes(StandardCharsets.UTF_8);
        final String acceptEncoding = call.headers.getFirst("Accept-Encoding");
        if (acceptEncoding != null && acceptEncoding.contains("gzip")) {
            final ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
            try (OutputStream out = new GZIPOutputStream(gzipped)) {
                out.write(body);
            }
            body = gzipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

}
