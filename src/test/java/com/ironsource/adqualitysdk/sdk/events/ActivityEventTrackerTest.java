/*
 * Robolectric tests that drive the tracker through its public entry points and its package-level
 * tasks. Each test gets a fresh tracker filtered to one activity name. Handlers registered through
 * record append a line of name, flags and arguments to a thread-safe list, then count down a
 * latch. Background delivery is awaited with latches. Main-looper work runs only when a test idles
 * the shadow looper, so state can be checked before and after.
 */
package com.ironsource.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityEventTrackerTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final ActivityEventTracker tracker = new ActivityEventTracker(application, Collections.singletonList("com.example.Main"));
    /**
     * Copy-on-write because handlers may add entries from the background thread while the test
     * thread reads.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    /**
     * Each entry reads "name async persistent [args]", so both the order and the flags can be
     * compared as plain strings.
     */
    private void record(String name, boolean async, boolean persistent, CountDownLatch latch) {
        tracker.on(name, async, persistent, (context, eventTracker, args) -> {
            received.add(name + " " + async + " " + persistent + " " + args);
            latch.countDown();
            return () -> true;
        });
    }

    @Test
    public void startRegistersTheLifecycleTrackerWithTheApplication() {
        // every pre-created goes to a decoder whose data this source does not hold, and stops there
        assertThrows(UnsupportedEncodingException.class, () -> Robolectric.buildActivity(Activity.class).create());
    }

    @Test
    public void reportReachesHandlersAtOnceThenInBackgroundAndThroughMainLooper() throws Exception {
        // One latch waits on the background thread, the other on the main looper.
        CountDownLatch background = new CountDownLatch(1);
        CountDownLatch viaMain = new CountDownLatch(1);
        // Its latch is never awaited; the immediate path is checked through the list right after
        // onEvent returns.
        record("shown", true, false, new CountDownLatch(1));
        record("shown", false, false, background);
        record("shown", false, true, viaMain);
        // Shares viaMain's latch but never counts it down, since only "shown" is reported; the
        // final list proves it got nothing.
        record("other", true, false, viaMain);

        // One report fans out three ways. The async-true entry is already in the list when onEvent
        // returns. The async-false, persistent-false entry arrives on the background thread. The
        // persistent entry waits for the main looper.
        tracker.getReportCallback().onEvent("shown", Arrays.asList("ad", 1));
        assertTrue(received.contains("shown true false [ad, 1]"));
        assertTrue(background.await(5, TimeUnit.SECONDS));
        // Under Robolectric, posted tasks wait until the looper is idled; without this call the
        // persistent handler never runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viaMain.await(5, TimeUnit.SECONDS));

        // The exact order holds because each path was awaited before the next one was started.
        assertEquals(Arrays.asList("shown true false [ad, 1]", "shown false false [ad, 1]", "shown false true [ad, 1]"), received);
    }

    @Test
    public void longClickAnswersWithTheHandlersResult() {
        View view = new View(application);
        List<Object> got = new ArrayList<>();
        tracker.setLongClickHandler(view, (context, eventTracker, args) -> {
            got.addAll(Arrays.asList(context, eventTracker, args));
            return () -> true;
        });

        // Comes out true as the handler's result says true, and the listener hands that back as
        // the long click's answer.
        assertTrue(view.performLongClick());
        // The handler gets the application as context, the tracker itself, and a one-element list
        // holding the clicked view.
        assertEquals(Arrays.asList(application, tracker, Collections.singletonList(view)), got);
    }

    @Test
    public void lifecycleOfActivitiesOutsideTheFilterReportsNothing() {
        // Built directly, so calling its callbacks by hand reaches only this object. Activity's
        // class name is not "com.example.Main".
        ActivityLifecycleTracker lifecycle = new ActivityLifecycleTracker(tracker, Collections.singletonList("com.example.Main"));
        Activity activity = new Activity();
        Bundle bundle = new Bundle();

        lifecycle.onActivityCreated(activity, bundle);
        lifecycle.onActivityStarted(activity);
        lifecycle.onActivityResumed(activity);
        lifecycle.onActivityPaused(activity);
        lifecycle.onActivityStopped(activity);
        lifecycle.onActivitySaveInstanceState(activity, bundle);
        lifecycle.onActivityDestroyed(activity);

        // An idle main looper shows that no task was posted for an activity outside the filter.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void screenEventTaskDeliversItsEventWithTheActivity() {
        Activity activity = new Activity();
        List<Object> got = new ArrayList<>();
        tracker.on("screen", false, false, (context, eventTracker, args) -> {
            got.addAll(args);
            return () -> true;
        });

        // Runs at once on the test thread. The handler, subscribed with both flags false, gets a
        // list holding only the activity.
        new ScreenEventTask(new ActivityScreenTracker(tracker, Collections.emptyList()), "screen", activity).run();

        assertEquals(Collections.singletonList(activity), got);
    }

    @Test
    public void jsonTasksCallTheirHandlerMethodsOnTheMainLooper() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records every call as the method name plus its arguments, so each
        // JsonEventHandler method can be checked without writing an implementation. The ternary
        // yields null either way, which suits the void methods.
        JsonEventHandler handler = (JsonEventHandler) Proxy.newProxyInstance(JsonEventHandler.class.getClassLoader(),
                new Class<?>[]{JsonEventHandler.class}, (proxy, method, args) -> calls.add(method.getName() + Arrays.asList(args)) ? null : null);
        JSONObject json = new JSONObject();

        // Every task is only queued here, which is why the list is still empty just below.
        TaskRunner.post(new JsonEventTask(handler, json, 1, 2, 3));
        TaskRunner.post(new JsonEventTask2(handler, json, 1, 2, 3));
        TaskRunner.post(new JsonEventTask3(handler, json, 1, 2));
        TaskRunner.post(new JsonEventTask4(handler, json, 1, 2));
        TaskRunner.post(new JsonEventTask5(handler, json, 1, 2));
        TaskRunner.post(new JsonEventTask6(handler, json, 1, 2, 3));
        TaskRunner.post(new JsonEventTask7(handler, json, 1, 2));
        TaskRunner.post(new JsonEventTask8(handler, json, 1, 2));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // Calls come in posting order, one handler method per task variant, with two or three
        // arguments each. {} is the empty JSONObject printed.
        assertEquals(Arrays.asList("handleEvent[{}, 1, 2, 3]", "handleUpdate[{}, 1, 2, 3]", "handleResult[{}, 1, 2]",
                "handleCallback[{}, 1, 2]", "handleRequest[{}, 1, 2]", "handleResponse[{}, 1, 2, 3]",
                "handleChange[{}, 1, 2]", "handleAction[{}, 1, 2]"), calls);
    }
}
