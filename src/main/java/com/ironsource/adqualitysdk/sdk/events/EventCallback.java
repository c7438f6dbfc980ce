package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Receives a named event with its parameters; the tracker's report callback implements it.
 */
public interface EventCallback {
    void onEvent(String eventName, List<Object> eventParams);
}
