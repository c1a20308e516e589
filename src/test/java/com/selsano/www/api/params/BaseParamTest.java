/*
 * Checks the JSON request envelope that `BaseParam` builds around a call's own parameters. Session
 * and device values are written to MMKV first. The envelope, serialised with Gson, must carry the
 * call parameters under `params` next to the stored token, user id, Android id and version code.
 * It must also carry the channel from `AppChannelManager`, the device model and release, empty
 * strings for identifiers never stored, and a send time taken no earlier than the test began.
 */
package com.selsano.www.api.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseParamTest {

    @Test
    public void envelopeCarriesTheCallParamsWithTheStoredSessionAndDevice() {
        // MMKV must be initialised before any `MMKVUtils` write, or there is no store to write to.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // User-scoped values (token, uid) and app-scoped ones (Android id, version code) are
        // written through different calls, matching the keys the envelope reads.
        MMKVUtils.encodeUser("mmkv_access_token", "token-1");
        MMKVUtils.encodeUser("mmkv_uid", 42L);
        MMKVUtils.encodeApp("mmkv_android_id", "android-1");
        MMKVUtils.encodeApp("mmkv_app_version_code", 247L);
        // Captured before construction so the envelope's `time` can be bounded from below.
        long before = System.currentTimeMillis();

        JsonObject json = new Gson().toJsonTree(new BaseParam<>(new TaskReceiveParam("sign"))).getAsJsonObject();

        // The wrapped parameter object is nested under `params`; its own fields do not appear at
        // the top level.
        assertEquals("sign", json.getAsJsonObject("params").get("jobName").getAsString());
        assertEquals("token-1", json.get("accessToken").getAsString());
        assertEquals(42L, json.get("userId").getAsLong());
        assertEquals("android", json.get("platform").getAsString());
        String channel = AppChannelManager.getInstance().getAppChannel();
        assertEquals(channel, json.get("channel").getAsString());
        // Both channel fields are expected to hold the same value.
        assertEquals(channel, json.get("subChannel").getAsString());
        // Built as model followed by release in parentheses, for example "Pixel(13)" for model
        // "Pixel" and release "13".
        assertEquals(Build.MODEL + "(" + Build.VERSION.RELEASE + ")", json.get("device").getAsString());
        assertEquals("android-1", json.get("androidId").getAsString());
        assertEquals(247L, json.get("version").getAsLong());
        // identifiers never stored are sent empty, not left out
        assertEquals("", json.get("imei").getAsString());
        assertEquals("", json.get("deviceId").getAsString());
        assertTrue(json.get("time").getAsLong() >= before);
    }
}
