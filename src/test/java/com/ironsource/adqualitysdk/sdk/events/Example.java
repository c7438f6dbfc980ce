/*
 * A runnable walk-through of how an app uses the tracker. It subscribes one printing handler under
 * two flag combinations and reports two events. It then drains the main looper and waits briefly
 * for the background thread, and finally wires up a long click.
 */
package com.ironsource.adqualitysdk.sdk.events;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What an app does: run with mvn -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        ActivityEventTracker tracker = new ActivityEventTracker(RuntimeEnvironment.getApplication(),
                Collections.singletonList("com.example.MainActivity"));
        // Printing the thread name shows which path each delivery took.
        ClickHandler printer = (context, eventTracker, args) -> {
            System.out.println("handler got " + args + " on " + Thread.currentThread().getName());
            return () -> true;
        };
        // ad_shown is subscribed twice with different async flags, so one report prints twice:
        // once right away and once from the background thread. ad_clicked prints once.
        tracker.on("ad_shown", true, false, printer);
        tracker.on("ad_shown", false, false, printer);
        tracker.on("ad_clicked", true, false, printer);

        tracker.getReportCallback().onEvent("ad_shown", Arrays.asList("banner", 320));
        tracker.getReportCallback().onEvent("ad_clicked", Collections.singletonList("banner"));
        // Drains the main-looper posts. The sleep gives the single background thread time to print
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);

        View view = new View(RuntimeEnvironment.getApplication());
        tracker.setLongClickHandler(view, printer);
        // Prints true, the printer's result handed back as the long-click answer.
        System.out.println("long click answered " + view.performLongClick());
    }
}
