/*
 * Receives AppsFlyer attribution and conversion callbacks and ignores them: all four overrides
 * have empty bodies, so both results and failures are dropped.
 */
package com.jalrovo.shwru;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public final class AppsFlyerListener implements AppsFlyerConversionListener {

    @Override
    public final void onAttributionFailure(String str) {
    }

    @Override
    public final void onConversionDataFail(String str) {
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> map) {
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> map) {
    }

}
