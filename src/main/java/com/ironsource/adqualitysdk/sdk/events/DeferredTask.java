package com.ironsource.adqualitysdk.sdk.events;

/**
 * Base for Runnables that TaskRunner.execute runs on its single background thread.
 */
abstract class DeferredTask implements Runnable {
}
