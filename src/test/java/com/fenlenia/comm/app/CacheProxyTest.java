/*
 * Checks that CacheProxy returns null without a context, returns the same HttpProxyCacheServer on
 * repeated calls, and that this server's URL for a video is one a player can use.
 */
package com.fenlenia.comm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.danikula.videocache.HttpProxyCacheServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheProxyTest {

    @Test
    public void oneProxyHandsPlayersAPlayableUrl() {
        assertNull(CacheProxy.INSTANCE.getProxy(null));
        HttpProxyCacheServer proxy = CacheProxy.INSTANCE.getProxy(RuntimeEnvironment.getApplication());
        assertSame(proxy, CacheProxy.INSTANCE.getProxy(RuntimeEnvironment.getApplication()));

        String url = "https://web.app.example/video/intro.mp4";
        // For a file that is not cached, the test expects the address back unchanged.
        assertEquals(url, proxy.getProxyUrl(url));
    }
}
