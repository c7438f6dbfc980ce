package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonEventTask7 extends SafeTask {
    private JsonEventHandler target;
    private JSONObject json;
    private Object first;
    private Object second;

    JsonEventTask7(JsonEventHandler handler, JSONObject keyName, Object onSuccess, Object onError) {
        this.target = handler;
        this.json = keyName;
        this.first = onSuccess;
        this.second = onError;
    }

    @Override
    public final void run() {
        this.target.handleChange(this.json, this.first, this.second);
    }
}
