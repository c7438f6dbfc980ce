/*
 * Handler given the context, the tracker and arguments. Its result hands back a boolean, such as a
 * long click's answer.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

import java.util.List;

public interface ClickHandler {
    HandlerResult handle(Context context, ActivityEventTracker tracker, List<Object> args);

    interface HandlerResult {
        boolean asBoolean();
    }
}
