package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks either on the main thread's queue or on one shared background thread.
 */
final class TaskRunner {
    /**
     * A single thread for the whole process, so background tasks run one at a time in submission
     * order.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    static void post(SafeTask task) {
        // Tasks run in posting order when the main queue is processed.
        new Handler(Looper.getMainLooper()).post(task);
    }

    static void execute(DeferredTask task) {
        background.execute(task);
    }
}
