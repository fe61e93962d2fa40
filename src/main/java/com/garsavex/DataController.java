package com.garsavex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives access to the data stored for the app and its user.
 */
public class DataController {

    private static final DataController INSTANCE = new DataController();

    private UserSharedPreferences mUserSharedPreferences;

    public static DataController getInstance() {
        return INSTANCE;
    }

    /**
     * @param context
     *            The application context.
     */
    public void init(final Context context) {
        mUserSharedPreferences = new UserSharedPreferences(context.getSharedPreferences("user", Context.MODE_PRIVATE));
    }

    public UserSharedPreferences getUserSharedPreferences() {
        return mUserSharedPreferences;
    }

    /**
     * The settings the user made, kept in SharedPreferences.
     */
    public static class UserSharedPreferences {

        private final SharedPreferences mPreferences;

        UserSharedPreferences(final SharedPreferences preferences) {
            mPreferences = preferences;
        }

        /**
         * @return whether the user allows push notifications; on until the user turns them off.
         */
        public boolean areNotificationsEnabled() {
            return mPreferences.getBoolean("notifications_enabled", true);
        }

    }

}
