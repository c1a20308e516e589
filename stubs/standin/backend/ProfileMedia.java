// Stand-in for the app's own backend: what a profile shows besides its texts: the user's photos and their likes, the self-introduction (public once the operators approve it) and the video cover's page (the operators' example, her cover and its review), kept per user and answered with /user/get.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An introduction (60 characters or more, with photos or a video the user uploaded) waits for the
 * operators' review (status 3) until {@link Backend#approveIntroduction} passes it (1); only a passed
 * one shows to others. A video cover likewise waits ("N") until {@link Backend#approveVideoCover}.
 */
final class ProfileMedia {
    private static final Map<State, ProfileMedia> BY_STATE = new WeakHashMap<>();
    /** The operators' example of a video cover. */
    static final String EXAMPLE_VIDEO = "https://web.app.example/files/ops/video-cover-example.mp4";

    private record Intro(String text, List<String> media, int mediaType, long videoTime, int status) {
    }

    private final Map<Long, List<String>> photos = new HashMap<>();
    /** User id to who liked their photos. */
    private final Map<Long, Set<Long>> photoLikes = new HashMap<>();
    private final Map<Long, Intro> intros = new HashMap<>();
    /** The video cover URLs the operators passed. */
    private final Set<String> passedCovers = new HashSet<>();

    static synchronized ProfileMedia of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new ProfileMedia());
    }

    static void register() {
        user("/photoLike/likeOrCancel", ProfileMedia::likePhotos);
        user("/user/saveUserIntroduceSelf", ProfileMedia::saveIntro);
        user("/user/video/previewDemo", (s, me, p) -> ok(of(s).cover(s, me)));
        user("/user/video/deleteVideo", (s, me, p) -> {
            if (Feed.of(s).coverOf(me) == null) return fail("F_NOT_FOUND", "视频封面不存在", null);
            Feed.of(s).removeCover(me);
            return ok(null);
        });
        // The photos a user puts on their profile (files they uploaded).
        Api.Handler set = Api.TABLE.get("/user/set").handler();
        user("/user/set", (s, me, p) -> {
            if (p.has("photoList") && p.get("photoList").isJsonArray()) {
                List<String> list = new ArrayList<>();
                for (JsonElement e : p.getAsJsonArray("photoList")) {
                    if (!Mine.of(s).uploadedBy(e.getAsString(), me)) return fail("F_ILLEGAL_PARAMS", "照片未上传", null);
                    list.add(e.getAsString());
                }
                of(s).photos.put(me.id, list);
            }
            return set.answer(s, me, p);
        });
        Api.Handler get = Api.TABLE.get("/user/get").handler();
        user("/user/get", (s, me, p) -> {
            Map<String, Object> r = get.answer(s, me, p);
            if (r.get("data") instanceof Map) {
                long theirId = p.has("theirId") ? p.get("theirId").getAsLong() : 0;
                of(s).profile(s, me, theirId == 0 ? me : s.byId.get(theirId), (Map<String, Object>) r.get("data"));
            }
            return r;
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** What /user/get adds for the viewer: the owner's photos with their likes, the introduction and the video cover. */
    private void profile(State s, State.User viewer, State.User owner, Map<String, Object> info) {
        Set<Long> likers = photoLikes.getOrDefault(owner.id, Set.of());
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("photoList", photos.getOrDefault(owner.id, List.of()));
        detail.put("photoLike", likers.contains(viewer.id));
        detail.put("photoLikeNum", likers.size());
        info.put("detail", detail);
        Intro intro = intros.get(owner.id);
        if (intro != null && (owner == viewer || intro.status == 1)) {
            Map<String, Object> self = new LinkedHashMap<>();
            self.put("text", intro.text);
            self.put("status", intro.status);
            self.put("mediaType", intro.mediaType);
            self.put("videoTime", intro.videoTime);
            List<Object> media = new ArrayList<>();
            for (String url : intro.media) media.add(Map.of("url", url));
            self.put("mediaInfoList", media);
            info.put("userIntroduceSelf", self);
        }
        Map<String, Object> cover = cover(s, owner);
        if (owner == viewer || "Y".equals(cover.get("status"))) info.put("videoCover", cover);
    }

    /** Likes (like true) or takes back the caller's like of the user's photos. */
    private static Map<String, Object> likePhotos(State s, State.User me, JsonObject p) {
        State.User owner = s.byId.get(p.has("targetUserId") ? p.get("targetUserId").getAsLong() : 0L);
        if (owner == null || owner == me) return fail("F_ILLEGAL_PARAMS", "用户不存在", null);
        Set<Long> likers = of(s).photoLikes.computeIfAbsent(owner.id, k -> new LinkedHashSet<>());
        if (p.has("like") && p.get("like").getAsBoolean()) likers.add(me.id);
        else likers.remove(me.id);
        return ok(null);
    }

    /** An introduction goes to review; an empty one clears a reviewed one at once. */
    private static Map<String, Object> saveIntro(State s, State.User me, JsonObject p) {
        ProfileMedia pm = of(s);
        String text = str(p, "text").trim();
        List<String> media = new ArrayList<>();
        if (p.has("media") && p.get("media").isJsonArray()) p.getAsJsonArray("media").forEach(e -> media.add(e.getAsString()));
        if (text.isEmpty() && media.isEmpty()) {
            pm.intros.remove(me.id);
            return ok(null);
        }
        if (text.length() < 60) return fail("F_ILLEGAL_PARAMS", "自我介绍最少60字哦~", null);
        if (media.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请上传展示自我的照片/视频", null);
        for (String url : media)
            if (!Mine.of(s).uploadedBy(url, me) && !pm.introMedia(me).contains(url)) return fail("F_ILLEGAL_PARAMS", "文件未上传", null);
        int type = p.has("mediaType") ? p.get("mediaType").getAsInt() : 0;
        long videoTime = p.has("videoTime") && !p.get("videoTime").isJsonNull() ? p.get("videoTime").getAsLong() : 0;
        pm.intros.put(me.id, new Intro(text, media, type, videoTime, 3));
        return ok(null);
    }

    private List<String> introMedia(State.User u) {
        Intro intro = intros.get(u.id);
        return intro == null ? List.of() : intro.media;
    }

    /** The operators pass the user's introduction under review; false when none waits. */
    boolean approveIntro(long userId) {
        Intro intro = intros.get(userId);
        if (intro == null || intro.status != 3) return false;
        intros.put(userId, new Intro(intro.text, intro.media, intro.mediaType, intro.videoTime, 1));
        return true;
    }

    /** The operators pass the user's present video cover; false when they have none. */
    boolean approveCover(State s, State.User u) {
        String url = Feed.of(s).coverOf(u);
        return url != null && passedCovers.add(url);
    }

    /** The video cover page: the operators' example, the user's cover and whether it passed (Y) or waits (N). */
    private Map<String, Object> cover(State s, State.User u) {
        String url = Feed.of(s).coverOf(u);
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("previewVideoUrl", EXAMPLE_VIDEO);
        cover.put("videoUrl", url == null ? "" : url);
        cover.put("status", url == null ? "" : passedCovers.contains(url) ? "Y" : "N");
        return cover;
    }
}
