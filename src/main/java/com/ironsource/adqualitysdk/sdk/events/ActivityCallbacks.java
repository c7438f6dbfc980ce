/*
 * Turns the two-argument pre-created lifecycle callback into a one-argument abstract method, so
 * subclasses never see the saved-state Bundle.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

abstract class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public abstract void onActivityPreCreated(Activity activity);

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        onActivityPreCreated(activity);
    }
}
