/*
 * Reports lifecycle callbacks for activities that pass a filter to an ActivityEventTracker. Each
 * reporting callback first builds an event name with unscramble or transformString. reportActivity
 * or reportWithBundle then wraps the activity, plus the bundle where one is given, into a list and
 * passes it to dispatch. dispatch delivers the event at once through sendEvent with the flag true.
 * It then posts a LifecycleEventTask whose run calls sendDeferred, which delivers the same name
 * and list again with the flag false. The static counters lifecycleCounter and lifecycleIndex are
 * shared by all instances, and the mod-128 updates keep them in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityCallbacks {
    /**
     * Checked through ActivityEventTracker.matchesFilter before most callbacks report;
     * onActivityPreCreated and onActivityPreDestroyed do not consult it.
     */
    private final List filter;
    private final ActivityEventTracker tracker;
    /**
     * Shared with lifecycleIndex across every instance; each update takes the other counter plus a
     * constant, mod 128, and its parity picks between branches.
     */
    static int lifecycleCounter;
    static int lifecycleIndex = 1;
    /**
     * Side length of the square grid unscramble works on: with 6, a character code c sits at row c
     * / 6 and column c % 6, so 13 is row 2, column 1.
     */
    private static char scrambleKeyChar = 6;
    /**
     * The grid for unscramble, read row by row; an entry is found at row * size + column.
     */
    private static char[] decodeTable = {};
    /**
     * Source characters from which transformString copies the slice it decodes.
     */
    private static char[] encodeTable = {};

    ActivityLifecycleTracker(ActivityEventTracker activityTracker, List activityFilter) {
        this.tracker = activityTracker;
        this.filter = activityFilter;
    }

    /**
     * Sends a two-element parameter list, activity first and bundle second, for the callbacks that
     * carry a Bundle.
     */
    private void reportWithBundle(String eventName, Activity activity, Bundle bundle) {
        List eventParams;
        int i = lifecycleIndex + 15;
        lifecycleCounter = i % 128;
        // Both branches build the same list; the parity test only updates the shared counter.
        if (i % 2 == 0) {
            eventParams = Arrays.asList(new Object[]{activity, bundle});
        } else {
            Object[] objArr = new Object[2];
            objArr[0] = activity;
            objArr[1] = bundle;
            eventParams = Arrays.asList(objArr);
        }
        dispatch(eventName, eventParams);
    }

    // Decodes character pairs by looking them up in a square substitution table.
    private static String unscramble(int length, byte key, String original) {
        // Precondition: original must hold at least length characters, since input is indexed up
        // to length - 1.
        char[] input = original != null ? original.toCharArray() : null;
        String result;
        // The PairCipherState scratch fields are static, so the lock keeps concurrent calls from
        // overwriting each other's index and row/column values.
        synchronized (PairCipherState.lock) {
            char[] table = decodeTable;
            char size = scrambleKeyChar;
            char[] output = new char[length];
            // For an odd length the last character is only shifted down by key, and the pair loop
            // then covers the even prefix. For example, length 5 decodes index 4 here and pairs
            // (0,1) and (2,3) below.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - key);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = input[PairCipherState.index];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    // Two equal characters skip the grid and are each shifted down by key, the
                    // same as the odd tail.
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - key);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        // Same column: each row moves up one, wrapping. With size 6, codes 7 and
                        // 13 are rows 1 and 2 in column 1, so they become rows 0 and 1 and read
                        // table[1] and table[7].
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int index = PairCipherState.index;
                            output[index] = table[firstPos];
                            output[index + 1] = table[secondPos];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int index = PairCipherState.index;
                            output[index] = table[firstPos];
                            output[index + 1] = table[secondPos];
                        } else {
                            // Different row and column: each character keeps its row and takes the
                            // other's column. With size 6, codes 8 (row 1, col 2) and 15 (row 2,
                            // col 3) read table[9] and table[14].
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            int index = PairCipherState.index;
                            output[index] = table[firstPos];
                            output[index + 1] = table[secondPos];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes a slice of the encoded table using the bit pattern, rotation, reversal and offset parameters.
    private static String transformString(String original, boolean reverseOrder, int[] modeParams) {
        // Any exception, checked ones included, is passed out unchanged through rethrow.
        try {
            byte[] data = original != null ? original.getBytes("") : null;
            char[] output;
            synchronized (BitCipherState.lock) {
                // modeParams holds, in order, the offset into encodeTable, the output length, the
                // shiftLeft amount and the shiftRight amount; it needs at least four entries.
                int offset = modeParams[0];
                int length = modeParams[1];
                int shiftLeft = modeParams[2];
                int shiftRight = modeParams[3];
                char[] table = encodeTable;
                output = new char[length];
                // Precondition: offset + length must not exceed encodeTable.length, or arraycopy
                // throws.
                System.arraycopy(table, offset, output, 0, length);
                if (data != null) {
                    char[] processedOutput = new char[length];
                    char lastValue = 0;
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        // Each output char is twice the table char, plus the bit from data, minus
                        // the previous output char. Table chars 5 then 10 with bits 1 then 0 give
                        // 11, then 20 - 11 = 9.
                        if (data[BitCipherState.index] == 1) {
                            processedOutput[BitCipherState.index] = (char) ((output[BitCipherState.index] << 1) + 1 - lastValue);
                        } else {
                            processedOutput[BitCipherState.index] = (char) ((output[BitCipherState.index] << 1) - lastValue);
                        }

                        lastValue = processedOutput[BitCipherState.index];
                        ++BitCipherState.index;
                    }

                    output = processedOutput;
                }

                // Moves the first shiftRight chars to the end: with length 4 and shiftRight 1,
                // [a,b,c,d] becomes [b,c,d,a]. The temporary copy keeps the arraycopy calls from
                // reading slots already overwritten.
                if (shiftRight > 0) {
                    char[] tempOutput = new char[length];
                    System.arraycopy(output, 0, tempOutput, 0, length);
                    System.arraycopy(tempOutput, 0, output, length - shiftRight, shiftRight);
                    System.arraycopy(tempOutput, shiftRight, output, 0, length - shiftRight);
                }

                // Reversal runs after the rotation, so the order of these steps changes the
                // result.
                if (reverseOrder) {
                    char[] processedOutput = new char[length];
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        processedOutput[BitCipherState.index] = output[length - BitCipherState.index - 1];
                        ++BitCipherState.index;
                    }

                    output = processedOutput;
                }

                // Last step: every char is lowered by shiftLeft.
                if (shiftLeft > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        output[BitCipherState.index] = (char) (output[BitCipherState.index] - shiftLeft);
                        ++BitCipherState.index;
                    }
                }
            }

            return new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports events whose only parameter is the activity, through the same dispatch path as
     * reportWithBundle.
     */
    private void reportActivity(String eventName, Activity activity) {
        int i = lifecycleCounter + 75;
        lifecycleIndex = i % 128;
        boolean isEven = i % 2 == 0;
        dispatch(eventName, Collections.singletonList(activity));
        if (isEven) {
            throw null;
        }
        int i2 = lifecycleIndex + 55;
        lifecycleCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static entry point used by LifecycleEventTask so the posted task can reach sendEvent; it is
     * the deferred half of dispatch and passes false as the flag.
     */
    static void sendDeferred(ActivityLifecycleTracker owner, String eventName, List params) {
        int i = lifecycleIndex + 13;
        lifecycleCounter = i % 128;
        owner.sendEvent(eventName, false, params);
        int i2 = lifecycleCounter + 27;
        lifecycleIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Delivers the event twice: once now with the flag true, and once later from the TaskRunner
     * through LifecycleEventTask and sendDeferred with false.
     */
    private void dispatch(String eventName, List<Object> params) {
        sendEvent(eventName, true, params);
        TaskRunner.post(new LifecycleEventTask(this, eventName, params));
        int i = lifecycleCounter + 45;
        lifecycleIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    final void sendEvent(String eventName, boolean async, List<Object> params) {
        // The final name is a decoded prefix followed by eventName. The fourth argument to deliver
        // is always false on this path.
        ActivityEventTracker.deliver(this.tracker, unscramble(KeyEvent.keyCodeFromString("") + 18, (byte) (91 - TextUtils.getOffsetAfter("", 0)), "").intern() + eventName, async, false, params);
        int i = lifecycleIndex + 115;
        lifecycleCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle extras) {
        int i = lifecycleCounter + 11;
        lifecycleIndex = i % 128;
        // The saved-state Bundle goes into the parameters through reportWithBundle, next to the
        // activity.
        if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            reportWithBundle(unscramble(17 + View.MeasureSpec.getSize(0), (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 73), "").intern(), activity, extras);
            int i2 = lifecycleCounter + 25;
            lifecycleIndex = i2 % 128;
        }
        int i4 = lifecycleIndex + 47;
        lifecycleCounter = i4 % 128;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String scrambledString;
        // Activities that fail the filter send nothing; only the counter update below runs for
        // them.
        if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            int i2 = lifecycleIndex + 69;
            lifecycleCounter = i2 % 128;
            if (i2 % 2 != 0) {
                scrambledString = transformString("", false, new int[]{});
            } else {
                scrambledString = transformString("", false, new int[]{});
            }
            String intern = scrambledString.intern();
            reportActivity(intern, activity);
            int i3 = lifecycleCounter + 67;
            lifecycleIndex = i3 % 128;
        }
        int i4 = lifecycleIndex + 21;
        lifecycleCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int length;
        int key;
        if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            int i2 = lifecycleCounter + 41;
            lifecycleIndex = i2 % 128;
            if (i2 % 2 == 0) {
                length = 17 % TextUtils.indexOf("", "", 0);
                key = View.getDefaultSize(1, 0);
            } else {
                length = 19 - TextUtils.indexOf("", "", 0);
                key = View.getDefaultSize(0, 0);
            }
            String intern = unscramble(length, (byte) key, "").intern();
            reportActivity(intern, activity);
            int i3 = lifecycleCounter + 71;
            lifecycleIndex = i3 % 128;
        }
        int i4 = lifecycleIndex + 33;
        lifecycleCounter = i4 % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = lifecycleCounter + 5;
        lifecycleIndex = i % 128;
        if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            int i2 = lifecycleIndex + 11;
            lifecycleCounter = i2 % 128;
            String eventName = transformString("", true, new int[]{}).intern();
            reportActivity(eventName, activity);
            int i4 = lifecycleCounter + 89;
            lifecycleIndex = i4 % 128;
        }
        int i5 = lifecycleCounter + 63;
        lifecycleIndex = i5 % 128;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = lifecycleIndex + 77;
        lifecycleCounter = i % 128;
        if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            int i2 = lifecycleIndex + 33;
            lifecycleCounter = i2 % 128;
            this.reportWithBundle(transformString("", true, new int[]{}).intern(), activity, bundle);
            int i4 = lifecycleCounter + 97;
            lifecycleIndex = i4 % 128;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The decoded name is interned before reporting, as in the other callbacks.
        if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            int i = lifecycleIndex + 25;
            lifecycleCounter = i % 128;
            String unscramble = unscramble(17 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) (36 + (ViewConfiguration.getWindowTouchSlop() >> 8)), "");
            reportActivity(unscramble.intern(), activity);
        }
        int i3 = lifecycleCounter + 107;
        lifecycleIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int i4 = 8 / 0;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String scrambledString;
        int i = lifecycleIndex + 69;
        lifecycleCounter = i % 128;
        if (i % 2 != 0) {
            ActivityEventTracker.matchesFilter(activity, this.filter);
            throw null;
        } else if (ActivityEventTracker.matchesFilter(activity, this.filter)) {
            int i2 = lifecycleCounter + 21;
            lifecycleIndex = i2 % 128;
            if (i2 % 2 == 0) {
                scrambledString = transformString("", true, new int[]{});
            } else {
                scrambledString = transformString("", false, new int[]{});
            }
            String intern = scrambledString.intern();
            reportActivity(intern, activity);
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        String intern;
        // Unlike most callbacks, this one reports every activity without checking the filter.
        int i2 = lifecycleCounter + 59;
        lifecycleIndex = i2 % 128;
        if (i2 % 2 != 0) {
            intern = unscramble((KeyEvent.getMaxKeyCode() >> 16) + 21, (byte) (121 - TextUtils.getOffsetBefore("", 0)), "").intern();
        } else {
            intern = unscramble(15 - (KeyEvent.getMaxKeyCode() + 36), (byte) (TextUtils.getOffsetBefore("", 1) * 56), "").intern();
        }
        reportActivity(intern, activity);
        int i4 = lifecycleCounter + 105;
        lifecycleIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        int i5 = 85 / 0;
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        String scrambledString;
        int i = lifecycleIndex + 95;
        lifecycleCounter = i % 128;
        if (i % 2 == 0) {
            scrambledString = transformString("", true, new int[]{});
        } else {
            scrambledString = transformString("", false, new int[]{});
        }
        String intern = scrambledString.intern();
        reportActivity(intern, activity);
    }

    /**
     * The unchecked cast to a generic Throwable lets a checked exception be thrown without a
     * throws clause. Returning RuntimeException lets callers write throw rethrow(t) so the
     * compiler treats the branch as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
