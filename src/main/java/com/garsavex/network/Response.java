package com.garsavex.network;

import org.apache.http.HttpResponse;

/**
 * What came back for a request: the server's answer, or the exception the call failed with.
 */
public class Response {

    private final Request<?> mRequest;

    private final HttpResponse mHttpResponse;

    private final Exception mThrownException;

    public Response(final Request<?> request, final HttpResponse httpResponse, final Exception thrownException) {
        mRequest = request;
        mHttpResponse = httpResponse;
        mThrownException = thrownException;
    }

    public Request<?> getRequest() {
        return mRequest;
    }

    /**
     * @return the status and body of the answer, or null when the call failed.
     */
    public HttpResponse getHttpResponse() {
        return mHttpResponse;
    }

    /**
     * @return the exception the call failed with, or null.
     */
    public Exception getThrownException() {
        return mThrownException;
    }

}
