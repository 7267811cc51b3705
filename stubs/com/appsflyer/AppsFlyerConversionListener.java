// Stand-in for the attribution service's conversion listener.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAttributionFailure(String error);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onConversionDataSuccess(Map<String, Object> data);
}
