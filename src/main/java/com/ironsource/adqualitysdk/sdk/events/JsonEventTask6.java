package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonEventTask6 extends SafeTask {
    private JsonEventHandler target;
    private JSONObject json;
    private Object first;
    private Object second;
    private Object third;

    JsonEventTask6(JsonEventHandler handler, JSONObject keyName, Object onSuccess, Object onError, Object onSkipped) {
        this.target = handler;
        this.json = keyName;
        this.first = onSuccess;
        this.second = onError;
        this.third = onSkipped;
    }

    @Override
    public final void run() {
        this.target.handleResponse(this.json, this.first, this.second, this.third);
    }
}
