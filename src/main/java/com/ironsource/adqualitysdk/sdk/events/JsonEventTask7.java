/*
 * Runnable task that holds a handler, a JSONObject and two values, and passes them to the
 * handler's handleChange when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonEventTask7 extends SafeTask {
    private JsonEventHandler target;
    private JSONObject json;
    private Object first;
    private Object second;

    JsonEventTask7(JsonEventHandler handler, JSONObject json, Object first, Object second) {
        this.target = handler;
        this.json = json;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.target.handleChange(this.json, this.first, this.second);
    }
}
