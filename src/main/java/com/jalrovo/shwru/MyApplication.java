/*
 * Starts AppsFlyer once per process on application start and keeps a static reference to the
 * application object in instance.
 */
package com.jalrovo.shwru;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

public class MyApplication extends Application {

    public static MyApplication instance;
    public AppsFlyerListener conversionListener = new AppsFlyerListener();

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;

        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        // Settings are applied before init and start, so they are in place when the first session
        // begins.
        appsFlyer.setMinTimeBetweenSessions(0);
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", this.conversionListener, this);
        appsFlyer.start(this);
    }
}
