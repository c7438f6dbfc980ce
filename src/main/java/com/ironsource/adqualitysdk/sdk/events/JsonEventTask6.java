/*
 * Runnable task that holds a handler, a JSONObject and three values, and passes them unchanged to
 * the handler's handleResponse when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonEventTask6 extends SafeTask {
    private JsonEventHandler target;
    private JSONObject json;
    private Object first;
    private Object second;
    private Object third;

    JsonEventTask6(JsonEventHandler handler, JSONObject json, Object first, Object second, Object third) {
        this.target = handler;
        this.json = json;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        this.target.handleResponse(this.json, this.first, this.second, this.third);
    }
}
