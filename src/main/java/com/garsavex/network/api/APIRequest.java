package com.garsavex.network.api;

import android.content.Context;

import com.garsavex.R;
import com.garsavex.api.ApiManager;
import com.garsavex.helpers.Platform;
import com.garsavex.models.DeviceInfo;
import com.garsavex.models.Language;
import com.garsavex.network.Request;
import com.garsavex.network.Response;

import java.net.MalformedURLException;

/**
 * Base for API calls. Every subclass gets the shared header and query parameters from init, and
 * build composes the path from an optional language prefix, the method name and an optional object
 * ID.
 */
public abstract class APIRequest<T extends Response> extends Request<T> {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 7161104806084833011L;

    private Language mLanguage;

    private String mObjectId;

    /**
     * Transient, so this is null after deserialization until setContext is called again.
     */
    private transient Context mContext;

    private String mMethodName;

    /**
     * Creates a request without language or object ID in the URL.
     * 
     * @param context
     *            The application context.
     */
    public APIRequest(final Context context) {
        // The cast picks the String overload; a bare null would be ambiguous between the Language
        // and String constructors.
        this(context, (String) null);
    }

    public APIRequest(final Context context, final Language language) {
        this(context, language, null);
    }

    /**
     * Creates a request with an object ID appended to the URL.
     * 
     * @param context
     *            The application context.
     * @param objectId
     *            The object ID appended to the request URL.
     */
    public APIRequest(final Context context, final String objectId) {
        this(context, null, objectId);
    }

    /**
     * Creates a request with a language prefix and an object ID appended to the URL.
     * 
     * @param context
     *            The application context.
     * @param language
     *            The language prefixed to the request URL.
     * @param objectId
     *            The object ID appended to the request URL.
     */
    public APIRequest(final Context context, final Language language, final String objectId) {
        super(ApiManager.getInstance().getApiRequestServerUrl());

        // init runs inside the constructor, so overrides of supportCompression,
        // shouldAddPartnerId, getMethodNameResourceId and doInit run before any subclass field is
        // assigned or any subclass constructor body executes.
        init(context);
        mLanguage = language;
        mObjectId = objectId;

    }

    /**
     * Initializes the request by adding the common query parameters.
     * 
     * @param context
     *            The application context.
     */
    private void init(final Context context) {
        // Only the application context is kept, so the request never holds on to the caller's
        // context.
        mContext = context.getApplicationContext();
        if (supportCompression()) {
            addHeader("Accept-Encoding", "gzip");
        }

        // For debugging only.
        if (ApiManager.getInstance().isApiNetworkDebuggingEnabled()) {
            addQueryParams("debug", 1);
        }

        if (shouldAddPartnerId()) {
            addQueryParams("partner_id", ApiManager.getInstance().getApiPartnerId());
        }

        // Add app-identifier.
        final DeviceInfo deviceInfo = DeviceInfo.getInstance();

        addQueryParams("app_identifier", "com.garsavex.miniapp_133490_free");
        addQueryParams("market_id", context.getResources().getInteger(R.integer.market_id));
        addQueryParams("ua_hash", deviceInfo.getUaHash());
        addQueryParams("install_id", deviceInfo.getInstallId().toString());
        addQueryParams("platform_id", Platform.ANDROID.getId());

        // Resolved once at construction; later changes to the request do not alter the method name
        // used by build.
        mMethodName = context.getString(getMethodNameResourceId());
        doInit();
    }

    /**
     * Whether to request server side compression.
     * 
     * @return true to send an "Accept-Encoding: gzip" header.
     */
    public boolean supportCompression() {
        return true;
    }

    /**
     * Optional initialization hook for subclasses, called at the end of the common initialization.
     */
    protected void doInit() {

    }

    /**
     * Returns the string resource holding the API method name of this request.
     * 
     * @return the string resource id of the API method name.
     */
    protected abstract int getMethodNameResourceId();

    /**
     * Override this method to control whether the partner_id will be added as a parameter or not.
     * 
     * @return true to add the partner_id parameter.
     */
    protected boolean shouldAddPartnerId() {
        return true;
    }

    @Override
    public String build() throws MalformedURLException {
        // Create the actual URL.
        final StringBuilder urlBuilder = new StringBuilder(mMethodName);
        if (mLanguage != null) {
            // Example: a language whose toString is "de" with method name "guides" gives
            // "/de/guides" so far.
            urlBuilder.insert(0, "/" + mLanguage.toString() + "/");
        }
        if (mObjectId != null) {
            // An ID that already starts with "/" is appended as is, so "123" and "/123" both yield
            // "guides/123".
            if (!mObjectId.startsWith("/")) {
                // Separate the object ID from the method name.
                urlBuilder.append('/');
            }
            urlBuilder.append(mObjectId);
        }
        return super.build(urlBuilder.toString());
    }

    /**
     * @return the objectId
     */
    public String getObjectId() {
        return mObjectId;
    }

    /**
     * @param objectId
     *            the objectId to set
     */
    public void setObjectId(final String objectId) {
        mObjectId = objectId;
    }

    /**
     * @return the language
     */
    public Language getLanguage() {
        return mLanguage;
    }

    /**
     * @param language
     *            the language to set
     */
    protected void setLanguage(final Language language) {
        mLanguage = language;
    }

    /**
     * Updates the {@link Context} object with the application context of the given one.
     * 
     * @param context
     *            The context.
     */
    public void setContext(final Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * @return the context
     */
    public Context getContext() {
        return mContext;
    }

}
