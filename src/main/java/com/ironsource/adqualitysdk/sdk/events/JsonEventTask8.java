/*
 * Runnable task that holds a handler, a JSONObject and two values, and passes them to the
 * handler's handleAction when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonEventTask8 extends SafeTask {
    private JsonEventHandler owner;
    private JSONObject arg1;
    private Object arg2;
    private Object arg3;

    JsonEventTask8(JsonEventHandler handler, JSONObject jsonObject, Object obj, Object obj2) {
        this.owner = handler;
        this.arg1 = jsonObject;
        this.arg2 = obj;
        this.arg3 = obj2;
    }

    @Override
    public final void run() {
        this.owner.handleAction(this.arg1, this.arg2, this.arg3);
    }
}
