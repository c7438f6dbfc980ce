package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Gives empty defaults for the created, paused, stopped, save-state and destroyed callbacks.
 * Implementers therefore write only started and resumed, which stay abstract, plus any pre-created
 * hooks they need.
 */
interface ScreenCallbacks extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
