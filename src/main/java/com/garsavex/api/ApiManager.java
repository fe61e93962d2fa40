/*
 * One shared instance holds the API settings as plain fields with unchecked setters. The tests set
 * the server URL, debug switch and partner id here before creating requests, and those values then
 * show up in the URLs the requests build.
 */
package com.garsavex.api;

/**
 * The settings of the API calls, which the app can change at run time.
 */
public class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    /**
     * Default server. The tests replace it with a loopback or localhost address.
     */
    private String mApiRequestServerUrl = "https://api.garsavex.com";

    private boolean mApiNetworkDebuggingEnabled;

    private int mApiPartnerId;

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public String getApiRequestServerUrl() {
        return mApiRequestServerUrl;
    }

    public void setApiRequestServerUrl(final String apiRequestServerUrl) {
        mApiRequestServerUrl = apiRequestServerUrl;
    }

    public boolean isApiNetworkDebuggingEnabled() {
        return mApiNetworkDebuggingEnabled;
    }

    public void setApiNetworkDebuggingEnabled(final boolean apiNetworkDebuggingEnabled) {
        mApiNetworkDebuggingEnabled = apiNetworkDebuggingEnabled;
    }

    public int getApiPartnerId() {
        return mApiPartnerId;
    }

    public void setApiPartnerId(final int apiPartnerId) {
        mApiPartnerId = apiPartnerId;
    }

}
