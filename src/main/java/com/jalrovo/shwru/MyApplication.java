package com.jalrovo.shwru;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

public class MyApplication extends Application {

    public static MyApplication instance;
    public AppsFlyerListener conversionListener = new AppsFlyerListener();

    @Override
    public final void onCreate() {
        super.onCreate();

        // The static reference lets other code reach the Application object without a Context.
        instance = this;

        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // A zero gap makes every app start count as a new session.
        instance.setMinTimeBetweenSessions(0);
        instance.init("YOUR_APPSFLYER_DEV_KEY", this.conversionListener, this);
        instance.start(this);
    }
}
