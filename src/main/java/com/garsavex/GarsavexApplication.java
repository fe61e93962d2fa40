package com.garsavex;

import android.app.Application;

import com.garsavex.models.DeviceInfo;

/**
 * The app's entry point: hands the application context to the parts that need one.
 */
public class GarsavexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DataController.getInstance().init(this);
        DeviceInfo.getInstance().init(this);
    }

}
