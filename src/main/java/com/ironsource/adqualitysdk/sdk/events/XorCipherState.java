package com.ironsource.adqualitysdk.sdk.events;

// State of the screen tracker's string decoder. The decoder's data is not in this source, so
// prepare() hands the input back as it is and decodes nothing.
final class XorCipherState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    /**
     * timestamp and seed are ignored. The caller gets back the very same array, so later writes to
     * either are seen through both.
     */
    static char[] prepare(long timestamp, char[] input, int seed) {
        return input;
    }
}
