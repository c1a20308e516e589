// Stand-in for the app's own backend and its MQTT broker (neither can be had here): HTTPS on a loopback address of this machine, answers computed from the requests and its own in-memory state.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's fixed hosts reach it through the run's settings: jdk.net.hosts.file names the hosts file
 * written here, javax.net.ssl.trustStore the trust store made here with keytool. Each start takes its
 * own 127.x.y.z address, so port 443 (we run as root) and the broker's 1883 never clash between runs.
 */
public final class Backend {
    public static final String[] HOSTS = {"config-host.example", "api.app.example", "web.app.example",
            "api.service-host.example", "web.service-host.example"};
    static final String PASSWORD = "standin";
    private static Backend sCurrent;

    final String address;
    final State state = new State(this);
    private final HttpsServer https;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    final Server broker = new Server();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    volatile String callPlatform = "TRTC";
    volatile long ringMs = 60_000;
    volatile long heartbeatTimeoutMs = 15_000;
    /** Files served by path: what users uploaded to a presigned URL (the operators' files are AppConfig's). */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private Backend(File dir) throws Exception {
        ThreadLocalRandom r = ThreadLocalRandom.current();
        address = "127." + r.nextInt(1, 255) + "." + r.nextInt(1, 255) + "." + r.nextInt(1, 255);
        dir.mkdirs();
        Files.writeString(new File(dir, "hosts").toPath(),
                "127.0.0.1 localhost\n" + address + " " + String.join(" ", HOSTS) + "\n");
        File keys = new File(dir, "server.p12");
        makeCertificate(dir, keys);

        // Robolectric puts Conscrypt first among the JVM's providers; the server keeps to the JDK's own.
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(keys)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS sets up its curve list once, from the first provider that offers EC;
        // Conscrypt cannot describe every curve, so that first set-up runs with it set aside.
        Provider[] providers = Security.getProviders();
        for (Provider p : providers) if (p.getName().equals("Conscrypt")) Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine();
        } finally {
            for (int i = 0; i < providers.length; i++)
                if (providers[i].getName().equals("Conscrypt")) Security.insertProviderAt(providers[i], i + 1);
        }
        https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(workers);
        https.start();

        Properties p = new Properties();
        p.setProperty("host", address);
        p.setProperty("port", "1883");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        broker.startServer(new MemoryConfig(p), null, null, state::checkMqttLogin, null);
    }

    /** keytool makes a self-signed certificate for the app's hosts and a trust store holding only it. */
    private static void makeCertificate(File dir, File keys) throws Exception {
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        File cert = new File(dir, "server.crt");
        keys.delete();
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=standin backend", "-ext", san.toString(), "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "standin", "-keystore", keys.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        new File(dir, "truststore.p12").delete();
        run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", new File(dir, "truststore.p12").getPath(), "-storepass", PASSWORD);
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + ": " + out);
    }

    public static synchronized Backend start(File dir) throws Exception {
        if (sCurrent == null) sCurrent = new Backend(dir);
        return sCurrent;
    }

    public static synchronized Backend current() {
        return sCurrent;
    }

    public static void stop() {
        Backend b = current();
        if (b == null) return;
        // The broker goes first, and without the lock: the parts hear of the connections it closes
        // while current() still answers them.
        b.broker.stopServer();
        b.https.stop(0);
        b.workers.shutdown();
        synchronized (Backend.class) {
            if (sCurrent == b) sCurrent = null;
        }
    }

    /** The broker URL the login answers hand out. */
    public String mqttUrl() {
        return "tcp://" + address + ":1883";
    }

    /** Paths the app has called, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The RTC platform ("TRTC" or "AGORA") the server hands out for calls dialled from now on. */
    public void callPlatform(String platform) {
        callPlatform = platform;
    }

    /** How long a call dialled from now on rings unanswered before the server times it out (60 s unless a test sets it). */
    public void ringMs(long ms) {
        ringMs = ms;
    }

    /** How long a connected call's side may send no heartbeat before the server ends the call (15 s, three of the app's 5 s beats, unless a test sets it). */
    public void heartbeatTimeoutMs(long ms) {
        heartbeatTimeoutMs = ms;
    }

    /** The operators' online-reward steps: the minutes online each of the three needs (5, 15, 30 unless a test sets others). */
    public void onlineRewardMinutes(int first, int second, int third) {
        synchronized (state) {
            Rewards.of(state).minutes = new int[]{first, second, third};
        }
    }

    /** The SMS code last sent to a phone number, as the phone's owner would read it. */
    public String smsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** Recharge and VIP orders opened and not paid yet, oldest first. */
    public List<String> unpaidOrders() {
        synchronized (state) {
            return Mine.of(state).unpaidOrders();
        }
    }

    /** The payment provider's notice that an order was paid: only this credits its coins or VIP days. */
    public boolean paid(String transId) {
        synchronized (state) {
            Wallet.of(state).paid(transId);
            return Mine.of(state).paid(transId);
        }
    }

    /** The operators' approval of a user's real-name auth: only this certifies her. */
    public boolean approveAuth(long userId) {
        synchronized (state) {
            State.User u = state.byId.get(userId);
            if (u == null) return false;
            u.certified = true;
            Conversations.notice(u, "实名认证", "你的实名认证已通过审核");
            return true;
        }
    }

    /** The operators' approval of the greeting templates and quick replies a user has waiting. */
    public void approveTemplates(long userId) {
        synchronized (state) {
            Templates.of(state).approve(userId);
        }
    }

    /** The operators' approval of a love story both partners agreed to: only this publishes it. */
    public boolean approveStory(long storyId) {
        synchronized (state) {
            return Stories.of(state).approve(storyId);
        }
    }

    /** The operators' approval of the self-introduction a user has under review: only this makes it public. */
    public boolean approveIntroduction(long userId) {
        synchronized (state) {
            return ProfileMedia.of(state).approveIntro(userId);
        }
    }

    /** The operators' approval of a user's present video cover: only this passes it. */
    public boolean approveVideoCover(long userId) {
        synchronized (state) {
            State.User u = state.byId.get(userId);
            return u != null && ProfileMedia.of(state).approveCover(state, u);
        }
    }

    /** The operators' app settings: gray mode, the live tab hidden, the youth mode service page. */
    public void appConfig(boolean gray, boolean hideLiveTab, String youthServiceUrl) {
        synchronized (state) {
            AppConfig c = AppConfig.of(state);
            c.gray = gray;
            c.hideLiveTab = hideLiveTab;
            c.youthServiceUrl = youthServiceUrl;
        }
    }

    /** The operators' splash ad (its image file, a deeplink or ""); a null image takes it down. */
    public void splashAd(String title, byte[] image, String deeplink) {
        synchronized (state) {
            AppConfig.of(state).splash(title, image, deeplink);
        }
    }

    /** The URL of the operators' picture of that name (one solid shape of the colour), for the popups a test sends. */
    public String opsPicture(String name, int width, int height, int color) {
        synchronized (state) {
            return AppConfig.of(state).art(name, width, height, color);
        }
    }

    /** The operators publish a build: apps with a lower version code are offered its APK; a null name withdraws it. */
    public void publishVersion(String name, long code, String tips, boolean force, byte[] apk) {
        synchronized (state) {
            AppConfig.of(state).version(name, code, tips, force, apk);
        }
    }

    /** A video the operators add to the youth mode list. */
    public void youthVideo(String title, String cover, String video) {
        synchronized (state) {
            AppConfig.of(state).youthVideos.add(Map.of("title", title, "cover", cover, "video", video));
        }
    }

    /** The operators' top-of-screen popup (TOP_POPUP) to a user: its title, text, confirm button and the link that button follows. */
    public void topPopup(long userId, String title, String content, String confirm, String deeplink) {
        synchronized (state) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("title", title);
            body.put("content", content);
            body.put("confirmBtn", confirm);
            body.put("cancelBtn", "取消");
            body.put("deeplink", deeplink);
            body.put("second", 5);
            Call.push(state.byId.get(userId), "TOP_POPUP", null, body);
        }
    }

    /**
     * An operators' or the server's own message of any type to a user's personal topic, with the fields the
     * operators choose; fromUserId names the chat it belongs to (0: from no user).
     */
    public void serverMessage(long toUserId, long fromUserId, String type, Map<String, Object> body) {
        synchronized (state) {
            ServerPopups.sent(state, state.byId.get(toUserId), type, body);
            VideoSubsidy.sent(state, state.byId.get(toUserId), type);
            Call.push(state.byId.get(toUserId), type, fromUserId == 0 ? null : state.byId.get(fromUserId), body);
        }
    }

    /** The operators subsidise the man's video calls with the woman: her row on his home list carries the video guide until VIDEO_SUBSIDY_END is sent to him. */
    public void videoSubsidy(long manId, long womanId) {
        synchronized (state) {
            VideoSubsidy.grant(state, manId, womanId);
        }
    }

    /** The rating word a user gave in the assessment popup of that id, or null. */
    public String rating(long userId, long assessId) {
        synchronized (state) {
            return Prompts.of(state).ratings.getOrDefault(userId, Map.of()).get(assessId);
        }
    }

    /** How many reports users have filed against this user. */
    public int reportsAgainst(long userId) {
        synchronized (state) {
            return (int) Mine.of(state).reports.stream().filter(r -> Long.valueOf(userId).equals(r.get("reported"))).count();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        calls.add(path);
        byte[] file = files.get(path);
        if (file == null) {
            synchronized (state) {
                file = AppConfig.of(state).file(path);
            }
        }
        if (file != null || path.equals("/upload") && "PUT".equals(ex.getRequestMethod())) {
            if (file == null) {
                String query = ex.getRequestURI().getQuery(), to;
                synchronized (state) {
                    to = Mine.of(state).uploadPath(query == null ? "" : query.replaceFirst("^key=", ""));
                }
                if (to != null) files.put(to, ex.getRequestBody().readAllBytes());
            }
            ex.sendResponseHeaders(200, file == null ? -1 : file.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (file != null) out.write(file);
            }
            return;
        }
        JsonObject body = new JsonObject();
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(in);
            if (e.isJsonObject()) body = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // GET requests and empty bodies carry no envelope.
        }
        Api.Endpoint endpoint = Api.TABLE.get(path);
        Map<String, Object> answer = endpoint == null ? null : Api.answer(state, endpoint, body);
        byte[] bytes = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The carrier's token for a phone number, as one-key login's SDK hands it to the app; the server redeems it once. */
    public String carrierToken(String phone) {
        synchronized (state) {
            return Account.of(state).carrierToken(phone);
        }
    }

    /** The auth code WeChat hands the app for a WeChat account (openid) that agreed; the server redeems it once. */
    public String wechatCode(String openid) {
        synchronized (state) {
            return Account.of(state).wechatCode(openid);
        }
    }

    /** NetEase's token for a passed liveness check, as its SDK hands it to the app; the server redeems it once. */
    public String livenessToken() {
        synchronized (state) {
            return Account.of(state).livenessToken();
        }
    }

    /** The users of a running call who have reported joining its RTC channel. */
    public List<Long> inChannel(long callId) {
        synchronized (state) {
            return CallMore.of(state).inChannel(callId);
        }
    }

    /** The operators require the user's recharge auth: their recharges are refused until they pass it. */
    public void requireChargeAuth(long userId) {
        synchronized (state) {
            Wallet.of(state).requireAuth(userId);
        }
    }
}
