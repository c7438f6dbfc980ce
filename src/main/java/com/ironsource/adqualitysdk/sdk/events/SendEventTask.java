/*
 * Scheduled by ReportCallback, this task delivers the stored event with the flag false and its own
 * persistent value as the fourth argument to deliver.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class SendEventTask extends DeferredTask {
    private ReportCallback owner;
    private String eventName;
    private boolean persistent;
    private List params;

    SendEventTask(ReportCallback reportCallback, String str, boolean z, List list) {
        this.owner = reportCallback;
        this.eventName = str;
        this.persistent = z;
        this.params = list;
    }

    @Override
    public final void run() {
        ActivityEventTracker tracker = this.owner.tracker;
        ActivityEventTracker.deliver(tracker, this.eventName, false, this.persistent, this.params);
    }
}
