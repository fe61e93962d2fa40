package com.garsavex.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Identifies this device and this install of the app to the API.
 */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private static final String INSTALL_ID = "install_id";

    private Context mContext;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * @param context
     *            The application context, which keeps the install id.
     */
    public void init(final Context context) {
        mContext = context;
    }

    /**
     * @return the hex SHA-1 digest of the device's user agent.
     */
    public String getUaHash() {
        final String userAgent = "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL
                + " Build/" + Build.ID;
        try {
            final StringBuilder hash = new StringBuilder();
            for (final byte b : MessageDigest.getInstance("SHA-1").digest(userAgent.getBytes(StandardCharsets.UTF_8))) {
                hash.append(String.format("%02x", b));
            }
            return hash.toString();
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the id made at the first call for this install and kept from then on.
     */
    public synchronized UUID getInstallId() {
        final SharedPreferences preferences = mContext.getSharedPreferences("device", Context.MODE_PRIVATE);
        String installId = preferences.getString(INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.edit().putString(INSTALL_ID, installId).apply();
        }
        return UUID.fromString(installId);
    }

}
