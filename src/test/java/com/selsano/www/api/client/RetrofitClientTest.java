/*
 * Checks two paths of the request pipeline. A service interface whose method carries the
 * `BaseUrlName` header marker is built first, then the base API URL is changed. The marked call
 * must still reach a local HTTP server at the new URL, and the marker header must not arrive
 * there. A request without the marker must pass through `CallFactoryProxy` to the wrapped factory
 * as the very same request, with `getNewUrl` never called.
 */
package com.selsano.www.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.selsano.www.api.BaseResponse;
import com.selsano.www.api.adapter.CallFactoryProxy;
import com.selsano.www.manager.BaseUrlManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitClientTest {

    interface Api {
        /**
         * The marker header that selects the base URL by name; requests without it take the other
         * test's path.
         */
        @Headers("BaseUrlName:url")
        @GET("/mate/index")
        Call<BaseResponse<Object, Object>> marked();
    }

    @Test
    public void markedRequestGoesToTheBaseUrlSetAfterTheClientWasBuilt() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records path and marker header per request; "null" in the expected entry proves the
            // header was stripped before sending.
            seen.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("BaseUrlName"));
            byte[] body = "{\"code\":\"S_OK\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // built while the base URL is still the default one
            Api api = RetrofitClient.getInstance().getService2(Api.class);
            // Set only after the service exists, so the test fails if the URL was fixed when the
            // client was built.
            BaseUrlManager.setBaseApiUrl("http://127.0.0.1:" + server.getAddress().getPort());

            assertEquals("S_OK", api.marked().execute().body().getCode());
            assertEquals(List.of("/mate/index null"), seen);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void requestWithoutTheMarkerIsLeftAlone() {
        List<Request> sent = new ArrayList<>();
        // The wrapped factory only records what reaches it; returning null is enough because the
        // test never uses the call.
        CallFactoryProxy proxy = new CallFactoryProxy(request -> {
            sent.add(request);
            return null;
        }) {
            @Override
            protected HttpUrl getNewUrl(String domainName, Request request) {
                // Throwing here fails the test if an unmarked request is ever sent down the
                // rewrite path.
                throw new AssertionError("not marked");
            }
        };
        Request plain = new Request.Builder().url("https://api.app.example/user/info").build();
        proxy.newCall(plain);
        assertEquals(plain, sent.get(0));
        assertNull(sent.get(0).header("BaseUrlName"));
    }
}
