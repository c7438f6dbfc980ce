/*
 * Reports activity start and resume callbacks for activities that pass a filter. Each callback
 * decodes a screen name with decodeSegment and passes it to reportScreen. reportScreen adds a
 * decoded prefix and delivers the event at once with the flag true, then posts a ScreenEventTask
 * that delivers it again with false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class ActivityScreenTracker implements ScreenCallbacks {
    /**
     * Key for decodeSegment; its low 16 bits survive the char cast in the XOR step.
     */
    private static long lastTimestamp = -8954476981033421776L;
    private static int sessionIndex = 1;
    private static int sessionCounter;
    private List filter;
    final ActivityEventTracker tracker;

    ActivityScreenTracker(ActivityEventTracker activityTracker, List activityFilter) {
        this.tracker = activityTracker;
        this.filter = activityFilter;
    }

    // Decodes the characters after the 4-char header by XOR-ing them with the header and a position-derived key.
    private static String decodeSegment(String original, int seed) {
        // The static XorCipherState fields are scratch state, so all work runs under its lock.
        char[] input = original != null ? original.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            char[] decodedChars = XorCipherState.prepare(lastTimestamp, input, seed);
            XorCipherState.index = 4;
            while (XorCipherState.index < decodedChars.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                int pos = XorCipherState.index;
                // The first four chars act as a header: each later char is XORed with header[pos %
                // 4] and with offset * lastTimestamp. At index 5 the offset is 1 and the header
                // char is decodedChars[1]; only the part after the header is returned.
                decodedChars[pos] = (char) (decodedChars[pos] ^ decodedChars[pos % 4] ^ XorCipherState.offset * lastTimestamp);
                ++XorCipherState.index;
            }

            return new String(decodedChars, 4, decodedChars.length - 4);
        }
    }

    private void reportScreen(String fullName, Activity activity, List<String> filter) {
        int i = sessionCounter + 27;
        sessionIndex = i % 128;
        // Activities that fail the filter produce neither delivery.
        if (ActivityEventTracker.matchesFilter(activity, filter)) {
            String scrambledEventName = decodeSegment("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern() + fullName;
            ActivityEventTracker.deliver(tracker, scrambledEventName, true, false, Collections.singletonList(activity));
            TaskRunner.post(new ScreenEventTask(this, scrambledEventName, activity));
            int i2 = sessionIndex + 1;
            sessionCounter = i2 % 128;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = sessionIndex + 87;
        sessionCounter = i % 128;
        reportScreen(decodeSegment("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), activity, this.filter);
        int i2 = sessionCounter + 83;
        sessionIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = sessionIndex + 25;
        sessionCounter = i % 128;
        reportScreen(decodeSegment("", android.os.Process.myPid() >> 22).intern(), activity, this.filter);
        int i3 = sessionCounter + 101;
        sessionIndex = i3 % 128;
    }
}
