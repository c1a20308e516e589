// Stand-in for the app's own backend: the app config (gray mode, live tab, youth mode), the splash ad, the published version and its APK, and each user's youth mode, from the operators' settings and the users' own requests.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * What the operators set (gray mode, the live tab, the youth service page, the splash ad, the
 * published version, the youth videos) comes only through Backend's test hooks; files they publish
 * are served under https://web.app.example/files/ops/.
 */
final class AppConfig {
    private static final Map<State, AppConfig> BY_STATE = new WeakHashMap<>();
    private static final String FILES = "/files/ops/";

    private record Version(String name, long code, String tips, boolean force, String url) {
    }

    /** A user's youth mode: the password it was turned on with, and its type ("def": a password the user chose). */
    private record Youth(String password, String type) {
    }

    boolean gray, hideLiveTab;
    String youthServiceUrl = "";
    private Map<String, Object> splash;
    private Version version;
    final List<Map<String, Object>> youthVideos = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The operators' placeholder pictures published so far: name to URL. */
    private final Map<String, String> arts = new HashMap<>();
    private final Map<Long, Youth> youth = new HashMap<>();

    static synchronized AppConfig of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new AppConfig());
    }

    static void register() {
        Api.TABLE.put("/misc/app/cfg", new Api.Endpoint(true, AppConfig::config));
        user("/banner/app/start", (s, me, p) -> {
            Map<String, Object> banner = new HashMap<>();
            banner.put("banner", of(s).splash);
            return ok(banner);
        });
        user("/misc/version", AppConfig::version);
        user("/misc/version/new", AppConfig::version);
        user("/youth/set", AppConfig::setYouth);
        user("/youth/youthModeIndex", (s, me, p) -> ok(of(s).youthVideos));
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** A file the operators published, by its path on the web host; null for any other path. */
    byte[] file(String path) {
        return files.get(path);
    }

    String publish(String name, byte[] bytes) {
        String path = FILES + files.size() + "/" + name;
        files.put(path, bytes);
        return "https://web.app.example" + path;
    }

    /** The operators' picture of that name, published when first named: one solid shape of the colour, a disc if square, else a box. */
    String art(String name, int width, int height, int color) {
        return arts.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < width; x++)
                for (int y = 0; y < height; y++)
                    if (width != height || Math.hypot(x - (width - 1) / 2.0, y - (height - 1) / 2.0) < width / 2.0) img.setRGB(x, y, color);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return publish(n, out.toByteArray());
        });
    }

    void splash(String title, byte[] image, String deeplink) {
        if (image == null) {
            splash = null;
            return;
        }
        splash = new LinkedHashMap<>();
        splash.put("title", title);
        splash.put("image", publish("start.png", image));
        splash.put("deeplink", deeplink);
    }

    void version(String name, long code, String tips, boolean force, byte[] apk) {
        version = name == null ? null : new Version(name, code, tips, force, publish("app-" + name + ".apk", apk));
    }

    private static Map<String, Object> config(State s, State.User me, JsonObject p) {
        AppConfig c = of(s);
        Youth y = me == null ? null : c.youth.get(me.id);
        Map<String, Object> cfg = new LinkedHashMap<>();
        cfg.put("isGray", c.gray);
        cfg.put("hideLiveTab", c.hideLiveTab);
        cfg.put("isYouth", y != null);
        cfg.put("youthType", y != null ? y.type : "def");
        cfg.put("wechatServiceUrl", c.youthServiceUrl);
        return ok(cfg);
    }

    /** An update is offered while the published version's code is above the calling app's. */
    private static Map<String, Object> version(State s, State.User me, JsonObject p) {
        Version v = of(s).version;
        JsonObject envelope = Api.envelope;
        long app = envelope.has("version") ? envelope.get("version").getAsLong() : 0;
        if (v == null || v.code <= app) return ok(Map.of("isUpdate", false));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isUpdate", true);
        m.put("isForce", v.force);
        m.put("versionName", v.name);
        m.put("updateTips", v.tips);
        m.put("downloadUrl", v.url);
        return ok(m);
    }

    /** Status 1 turns the mode on with a password; 0 turns it off only with that same password. */
    private static Map<String, Object> setYouth(State s, State.User me, JsonObject p) {
        Map<Long, Youth> all = of(s).youth;
        String password = str(p, "password");
        boolean on = p.has("status") && p.get("status").getAsInt() == 1;
        if (password.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请输入密码", null);
        Youth now = all.get(me.id);
        if (on) {
            if (now != null) return fail("F_YOUTH_ON", "青少年模式已开启", null);
            // The app turns it on with "nonage_auth" when a minor starts real-name auth.
            all.put(me.id, new Youth(password, password.equals("nonage_auth") ? "nonage" : "def"));
        } else {
            if (now == null) return fail("F_YOUTH_OFF", "青少年模式未开启", null);
            if (!now.password.equals(password)) return fail("F_PASSWORD", "密码错误", null);
            all.remove(me.id);
        }
        return ok(null);
    }
}
