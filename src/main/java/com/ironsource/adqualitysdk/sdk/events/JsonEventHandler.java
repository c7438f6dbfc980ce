package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

/**
 * Receives eight kinds of JSON-carried calls, each with the JSON object and two or three untyped
 * arguments. The test shows each JsonEventTask variant calling one of these, in posting order,
 * once the main looper runs.
 */
interface JsonEventHandler {
    void handleEvent(JSONObject json, Object first, Object second, Object third);

    void handleUpdate(JSONObject json, Object first, Object second, Object third);

    void handleResult(JSONObject json, Object first, Object second);

    void handleCallback(JSONObject json, Object first, Object second);

    void handleRequest(JSONObject json, Object first, Object second);

    /**
     * Like handleEvent and handleUpdate, this one takes three extra arguments. The others take
     * two.
     */
    void handleResponse(JSONObject json, Object first, Object second, Object third);

    void handleChange(JSONObject json, Object first, Object second);

    void handleAction(JSONObject json, Object first, Object second);
}
