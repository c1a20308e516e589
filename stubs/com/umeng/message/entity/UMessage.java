// Stand-in for Umeng push UMessage (not served by any registry): written from this app's calls.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    private final Map<String, String> extra = new HashMap<>();
    private JSONObject raw;

    public Map<String, String> getExtra() {
        return extra;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
