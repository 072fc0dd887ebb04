package com.obmebex.app.analytics;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.authentication.UserPrefs_;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it only logs the stored user id.
 */
public class AnalyticsHolder {

    public static void registerUser() {
        Log.i("AnalyticsHolder", "registerUser " + new UserPrefs_(ObmebexApplication_.getInstance()).userId().get());
    }
}
