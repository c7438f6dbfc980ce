/*
 * Turns long clicks into a ClickHandler call that receives the tracker's context, the tracker and
 * a one-element list holding the view.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.Collections;

final class ViewClickFilter implements View.OnLongClickListener {
    private final ClickHandler clickHandler;
    private final ActivityEventTracker tracker;

    ViewClickFilter(ActivityEventTracker activityTracker, ClickHandler handler) {
        this.tracker = activityTracker;
        this.clickHandler = handler;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Android treats a true return as consuming the long click, so the handler's result
        // decides whether other handling of the click goes ahead.
        return this.clickHandler.handle(ActivityEventTracker.getContext(this.tracker), this.tracker, Collections.singletonList(view)).asBoolean();
    }
}
