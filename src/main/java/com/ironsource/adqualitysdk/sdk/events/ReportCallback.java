/*
 * Forwards reported events to an ActivityEventTracker in three deliveries: one now with the flag
 * true, then two scheduled SendEventTasks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class ReportCallback implements EventCallback {
    final ActivityEventTracker tracker;

    ReportCallback(ActivityEventTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public final void onEvent(String eventName, List<Object> eventParams) {
        ActivityEventTracker.deliver(this.tracker, eventName, true, false, eventParams);
        // The two tasks differ only in the persistent value and in the last schedule argument,
        // false for the first and true for the second.
        ActivityEventTracker.schedule(this.tracker, new SendEventTask(this, eventName, false, eventParams), false);
        ActivityEventTracker.schedule(this.tracker, new SendEventTask(this, eventName, true, eventParams), true);
    }
}
