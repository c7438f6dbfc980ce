package com.ironsource.adqualitysdk.sdk.events;

/**
 * Base for Runnables that TaskRunner.post queues on the main looper.
 */
abstract class SafeTask implements Runnable {
}
