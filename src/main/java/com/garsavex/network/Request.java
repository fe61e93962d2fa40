package com.garsavex.network;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * An HTTP GET call with its headers and query parameters, which execute sends and turns into a
 * typed response.
 */
public abstract class Request<T extends Response> implements Serializable {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -3411268093652238745L;

    private final String mServerUrl;

    private final LinkedHashMap<String, String> mHeaders = new LinkedHashMap<>();

    /**
     * One value per name: a name added again replaces the earlier value.
     */
    private final LinkedHashMap<String, String> mQueryParams = new LinkedHashMap<>();

    public Request(final String serverUrl) {
        mServerUrl = serverUrl;
    }

    public void addHeader(final String name, final String value) {
        mHeaders.put(name, value);
    }

    protected void addQueryParams(final String name, final String value) {
        mQueryParams.put(name, value);
    }

    protected void addQueryParams(final String name, final int value) {
        addQueryParams(name, String.valueOf(value));
    }

    protected void addQueryParams(final String name, final long value) {
        addQueryParams(name, String.valueOf(value));
    }

    protected void addQueryParams(final String name, final double value) {
        addQueryParams(name, String.valueOf(value));
    }

    /**
     * @return the URL of this request.
     */
    public abstract String build() throws MalformedURLException;

    /**
     * @param httpResponse
     *            The server's answer, null when the call failed.
     * @param thrownException
     *            The exception the call failed with, or null.
     * @return the typed response of this request.
     */
    public abstract T buildResponse(HttpResponse httpResponse, Exception thrownException);

    /**
     * Joins the path to the server URL with one "/" and appends the URL-encoded query parameters.
     * 
     * @param path
     *            The path below the server URL.
     * @return the URL of this request.
     */
    protected String build(final String path) throws MalformedURLException {
        final StringBuilder url = new StringBuilder(mServerUrl.replaceAll("/+$", ""));
        url.append('/').append(path.replaceAll("^/+", ""));
        char separator = '?';
        try {
            for (final Map.Entry<String, String> param : mQueryParams.entrySet()) {
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                separator = '&';
            }
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new URL(url.toString()).toString();
    }

    /**
     * Sends this request as a GET call.
     * 
     * @return the response holding the server's answer, or the exception when the call failed.
     */
    public T execute() {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(build()).openConnection();
            try {
                for (final Map.Entry<String, String> header : mHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                final int status = connection.getResponseCode();
                InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                final BasicHttpResponse httpResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, status,
                        connection.getResponseMessage());
                if (body != null) {
                    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                        body = new GZIPInputStream(body);
                    }
                    try (InputStream in = body) {
                        httpResponse.setEntity(new ByteArrayEntity(in.readAllBytes()));
                    }
                }
                return buildResponse(httpResponse, null);
            } finally {
                connection.disconnect();
            }
        } catch (final IOException e) {
            return buildResponse(null, e);
        }
    }

}
