package com.ironsource.adqualitysdk.sdk.events;

/**
 * Static shared state: a lock, an index, two values, and a row and column for each.
 */
final class PairCipherState {
    static final Object lock = new Object();
    static int index;
    static int first;
    static int second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
