package com.ironsource.adqualitysdk.sdk.events;

/**
 * Static shared state: a lock object and an index counter.
 */
final class BitCipherState {
    static final Object lock = new Object();
    static int index;
}
