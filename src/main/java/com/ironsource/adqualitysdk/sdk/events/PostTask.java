/*
 * Wraps a DeferredTask so it can be posted as a SafeTask; running it hands the task to
 * TaskRunner.execute.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class PostTask extends SafeTask {
    private DeferredTask task;

    PostTask(DeferredTask deferredTask) {
        this.task = deferredTask;
    }

    @Override
    public final void run() {
        TaskRunner.execute(this.task);
    }
}
