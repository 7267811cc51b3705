// Stand-in for the attribution service: it keeps what it is given and contacts nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {

    public static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public long minTimeBetweenSessions = -1;
    public String devKey;
    public AppsFlyerConversionListener listener;
    public Context startedWith;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setMinTimeBetweenSessions(int seconds) {
        minTimeBetweenSessions = seconds;
    }

    public void init(String key, AppsFlyerConversionListener conversionListener, Context context) {
        devKey = key;
        listener = conversionListener;
    }

    /**
     * Only records the context; the real library starts tracking and reports the launch.
     */
    public void start(Context context) {
        startedWith = context;
    }
}
