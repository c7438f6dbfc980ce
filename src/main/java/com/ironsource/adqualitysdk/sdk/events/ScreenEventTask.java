/*
 * The posted half of ActivityScreenTracker.reportScreen: it delivers the stored name again, with
 * the activity as the only parameter and the flag false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;

final class ScreenEventTask extends SafeTask {
    private ActivityScreenTracker owner;
    private Activity activity;
    private String eventName;

    ScreenEventTask(ActivityScreenTracker activityScreenTracker, String str, Activity screenActivity) {
        this.owner = activityScreenTracker;
        this.eventName = str;
        this.activity = screenActivity;
    }

    @Override
    public final void run() {
        ActivityEventTracker tracker = this.owner.tracker;
        ActivityEventTracker.deliver(tracker, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
