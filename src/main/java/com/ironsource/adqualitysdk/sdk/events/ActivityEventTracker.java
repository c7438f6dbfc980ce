/*
 * Keeps subscriptions, each keyed by an event name plus an async and a persistent flag, and calls
 * every matching handler with the application as its context. Building a tracker registers two
 * lifecycle callback objects on the application at once, and both share the same activity-name
 * filter. Work is handed to TaskRunner, either onto the main looper or onto its single background
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityEventTracker {
    private final Application application;
    /**
     * Copy-on-write, so deliver iterates over a snapshot while other threads may still subscribe.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ReportCallback reportCallback = new ReportCallback(this);

    public ActivityEventTracker(Application application, List<String> activityFilter) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this, activityFilter));
        application.registerActivityLifecycleCallbacks(new ActivityScreenTracker(this, activityFilter));
    }

    /**
     * Duplicates are not rejected: subscribing the same name and flags twice makes deliver call
     * both handlers.
     */
    public final void on(String eventName, boolean async, boolean persistent, ClickHandler handler) {
        this.subscriptions.add(new Subscription(eventName, async, persistent, handler));
    }

    public final void setLongClickHandler(View view, ClickHandler handler) {
        view.setOnLongClickListener(new ViewClickFilter(this, handler));
    }

    public final EventCallback getReportCallback() {
        return this.reportCallback;
    }

    static void deliver(ActivityEventTracker tracker, String eventName, boolean async, boolean persistent, List<Object> params) {
        for (Subscription subscription : tracker.subscriptions) {
            // Name and both flags must match exactly. In the test, one "shown" report reaches each
            // of three subscriptions that differ only in their flags, and "other" gets nothing.
            if (subscription.eventName.equals(eventName) && subscription.async == async && subscription.persistent == persistent) {
                subscription.handler.handle(tracker.application, tracker, params);
            }
        }
    }

    /**
     * Compares the fully qualified runtime class name. A subclass of a listed activity does not
     * match unless its own name is listed.
     */
    static boolean matchesFilter(Activity activity, List filter) {
        return filter.contains(activity.getClass().getName());
    }

    /**
     * viaMain true wraps the task and queues it on the main looper. False runs it on the shared
     * background thread.
     */
    static void schedule(ActivityEventTracker tracker, DeferredTask task, boolean viaMain) {
        if (viaMain) {
            TaskRunner.post(new PostTask(task));
        } else {
            TaskRunner.execute(task);
        }
    }

    static Context getContext(ActivityEventTracker tracker) {
        return tracker.application;
    }

    private static final class Subscription {
        final String eventName;
        final boolean async;
        final boolean persistent;
        final ClickHandler handler;

        Subscription(String eventName, boolean async, boolean persistent, ClickHandler handler) {
            this.eventName = eventName;
            this.async = async;
            this.persistent = persistent;
            this.handler = handler;
        }
    }
}
