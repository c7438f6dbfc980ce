/*
 * The posted half of ActivityLifecycleTracker.dispatch: when run, it delivers the stored event
 * name and parameters a second time through sendDeferred, which uses the flag false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LifecycleEventTask extends SafeTask {
    private ActivityLifecycleTracker owner;
    private String eventName;
    private List params;

    LifecycleEventTask(ActivityLifecycleTracker activityLifecycleTracker, String str, List list) {
        this.owner = activityLifecycleTracker;
        this.eventName = str;
        this.params = list;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.sendDeferred(this.owner, this.eventName, this.params);
    }
}
