package com.garsavex.helpers;

/**
 * The platforms the app runs on, as the API identifies them.
 */
public enum Platform {

    ANDROID(2);

    private final int mId;

    Platform(final int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

}
